/*
 * Models a teacher's schedule response whose body holds the user's own plan entries. It also
 * declares nested Serializable types for class courses, make-up courses, own plans and pay
 * records. Only OwnPlanBean has setters, so it alone can be built or edited by the client; the
 * others are read after parsing. The outer bean and BodyBean are not Serializable, so only the
 * nested items can go through Java serialization.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 教师课表(日程)
 */
public class NewScheduleBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Null when the body has no ownPlan key; this is the only list BodyBean holds.
         */
        private List<OwnPlanBean> ownPlan;//我的日程

        public List<OwnPlanBean> getOwnPlan() {
            return ownPlan;
        }

        /**
         * 班级课程
         */
        public static class CoursesBean implements Serializable {

            private String courseName;
            private String dayTime;
            private int intervals;//1上午 2下午 3晚上 4全天
            private String address;

            public String getCourseName() {
                return courseName;
            }

            public String getDayTime() {
                return dayTime;
            }

            public int getIntervals() {
                return intervals;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * 补课
         */
        public static class MakeCoursesDeBean implements Serializable {

            private String courseName;
            private String dayTime;
            private int intervals;//1上午 2下午 3晚上 4全天
            private String address;

            public String getCourseName() {
                return courseName;
            }

            public String getDayTime() {
                return dayTime;
            }

            public int getIntervals() {
                return intervals;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * 自己添加的日程
         */
        public static class OwnPlanBean implements Serializable {

            private String name;
            /**
             * Has no setter, unlike the other plan fields, so it keeps whatever parsing gave it,
             * and stays null on a bean created with new.
             */
            private String time;
            private String address;
            private String memo;//备注
            /**
             * Hour and minute are Strings, so "9" and "09" differ as values; pad or parse them
             * before comparing times.
             */
            private String hour;
            private String minute;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }
        }

        /**
         * 课酬
         */
        public static class TeachDollarBean implements Serializable {

            private String provideTime;//发放时间
            /**
             * Whole-number amounts; the before and after pair is received, not computed here.
             */
            private int beforeDollar;//税前
            private int afterDollar;//税后

            public String getProvideTime() {
                return provideTime;
            }

            public int getBeforeDollar() {
                return beforeDollar;
            }

            public int getAfterDollar() {
                return afterDollar;
            }
        }
    }
}
