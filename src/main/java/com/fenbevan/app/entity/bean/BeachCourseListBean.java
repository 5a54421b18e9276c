/*
 * Lists teacher-and-course rows for booking under body.tchAndCourseList. Each row carries course
 * and teacher ids, a place, a date, a day period, names, a group, two amounts and two identity
 * strings. No field has a setter, so rows keep their parsed values.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 批量约课的老师与课程列表
 */
public class BeachCourseListBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<TchAndCourseListBean> tchAndCourseList;

        public List<TchAndCourseListBean> getTchAndCourseList() {
            return tchAndCourseList;
        }

        public static class TchAndCourseListBean {
            private String courseAddr;
            private int courseId;
            /**
             * joinAppoint is a raw int; callers decide what its values mean.
             */
            private int joinAppoint;
            private int tchId;
            /**
             * time and daytime are strings here, while daytime in ChooseTimeBean is an int, so
             * code that moves slots between the two must convert.
             */
            private String time;//课程日期
            private String daytime;//1上午 2下午 3晚上 4全天
            /**
             * concreteTime is separate text from the coded daytime period, and this class does not
             * derive one from the other.
             */
            private String concreteTime;
            private String courseName;
            private String tchName;
            private String tchgroup;
            /**
             * Both amounts are doubles; format them before display, since values such as 0.1 + 0.2
             * print as 0.30000000000000004.
             */
            private double aftertax;//税后
            private double pretax;//税前
            /**
             * idcard and idcardinfo are two independent strings; neither is derived from the other
             * here.
             */
            private String idcard;
            private String idcardinfo;

            public String getCourseAddr() {
                return courseAddr;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getJoinAppoint() {
                return joinAppoint;
            }

            public int getTchId() {
                return tchId;
            }

            public String getTime() {
                return time;
            }

            public String getDaytime() {
                return daytime;
            }

            public String getConcreteTime() {
                return concreteTime;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTchName() {
                return tchName;
            }

            public String getTchgroup() {
                return tchgroup;
            }

            public double getAftertax() {
                return aftertax;
            }

            public double getPretax() {
                return pretax;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getIdcardinfo() {
                return idcardinfo;
            }
        }
    }
}
