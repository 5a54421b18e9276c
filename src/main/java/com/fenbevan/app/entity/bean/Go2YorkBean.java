/*
 * Describes a course booking: body holds one ClassnameBean and one CourseListBean, each a single
 * object rather than a list. The two types carry the same twelve fields, from tchId to idcardinfo,
 * and CourseListBean adds a result string. They share no base type, so code written for one cannot
 * take the other without copying fields.
 */
package com.fenbevan.app.entity.bean;

/**
 * 约课信息
 */
public class Go2YorkBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ClassnameBean classname;
        /**
         * Named like a list but typed as a single CourseListBean, so it holds one entry.
         */
        private CourseListBean courseList;

        public ClassnameBean getClassname() {
            return classname;
        }

        public CourseListBean getCourseList() {
            return courseList;
        }

        public static class ClassnameBean {
            private int tchId;
            private String courseName;
            private String time;
            /**
             * daytime is an int while time and concreteTime are strings; nothing here derives one
             * from another.
             */
            private int daytime;
            private String tchName;
            private String concreteTime;
            private String courseAddr;
            private String tchgroup;
            /**
             * aftertax and pretax are doubles, so sums can carry binary rounding errors; for
             * example 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double aftertax;
            private double pretax;
            /**
             * idcard and idcardinfo are plain strings, and no format is checked here.
             */
            private String idcard;
            private String idcardinfo;

            public int getTchId() {
                return tchId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTime() {
                return time;
            }

            public int getDaytime() {
                return daytime;
            }

            public String getTchName() {
                return tchName;
            }

            public String getConcreteTime() {
                return concreteTime;
            }

            public String getCourseAddr() {
                return courseAddr;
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

        public static class CourseListBean {
            private int tchId;
            private String courseName;
            private String time;
            private int daytime;
            private String tchName;
            private String concreteTime;
            private String courseAddr;
            private String tchgroup;
            /**
             * Reads as 0.0 when absent, the same as a real zero amount.
             */
            private double aftertax;
            private double pretax;
            private String idcard;
            private String idcardinfo;
            /**
             * Exists only on this type, not on ClassnameBean.
             */
            private String result;

            public int getTchId() {
                return tchId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTime() {
                return time;
            }

            public int getDaytime() {
                return daytime;
            }

            public String getTchName() {
                return tchName;
            }

            public String getConcreteTime() {
                return concreteTime;
            }

            public String getCourseAddr() {
                return courseAddr;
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

            public String getResult() {
                return result;
            }
        }
    }
}
