/*
 * Models a user's course table: value holds a total count and a list of lessons. Each lesson has
 * ids, date, time slot, start and end times, teacher and class names, a course file link and two
 * done flags, all read-only.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 我的课表
 */
public class MyCourseTableBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        /**
         * Held apart from list; nothing here ties it to list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id, classid and teacherid are int and read as 0 when absent.
             */
            private int id;
            private int classid;
            private int teacherid;
            private String date;//日期
            /**
             * An int, so an absent slot reads as 0, the same as the morning value.
             */
            private int timeslot;//0上午 1下午 2晚上 3全天 4两天
            /**
             * starttime and endtime are strings and must be parsed before times are compared.
             */
            private String starttime;
            private String endtime;
            private String teachername;
            private String name;
            private String shortname;
            private String classroomname;
            private String headurl;
            private String pdf;//课件
            /**
             * Boolean despite the id suffix; false when absent, the same as not signed in.
             */
            private boolean signinid;//是否已签到
            private boolean evaluateid;//是否已评价

            public int getId() {
                return id;
            }

            public int getClassid() {
                return classid;
            }

            public int getTeacherid() {
                return teacherid;
            }

            public String getDate() {
                return date;
            }

            public int getTimeslot() {
                return timeslot;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getTeachername() {
                return teachername;
            }

            public String getName() {
                return name;
            }

            public String getShortname() {
                return shortname;
            }

            public String getClassroomname() {
                return classroomname;
            }

            public String getHeadurl() {
                return headurl;
            }

            public String getPdf() {
                return pdf;
            }

            public boolean getSigninid() {
                return signinid;
            }

            public boolean getEvaluateid() {
                return evaluateid;
            }
        }
    }
}
