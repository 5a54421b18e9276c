/*
 * Paged list of a teacher's successful bookings under body.controllertime. Each row has a row
 * number, class, course, address, a success day and time, a manager name and a course status.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 老师约课邀请成功列表
 */
public class YorkInviteSuccessBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ControllertimeBean> controllertime;

        public List<ControllertimeBean> getControllertime() {
            return controllertime;
        }

        /**
         * Shares the name ControllertimeBean with YorkInviteBean's row class but has different
         * fields; the two are distinct types and must be referred to through their outer class.
         */
        public static class ControllertimeBean {

            private int rownum;//行号，下一页从这里开始
            private String className;
            private String courseName;
            private String courseAddr;
            /**
             * The day is an int while the time is a string; both are returned unchanged.
             */
            private int successDay;
            private String successTime;
            private String mangerName;
            private int courseStatus;

            public int getRownum() {
                return rownum;
            }

            public String getClassName() {
                return className;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseAddr() {
                return courseAddr;
            }

            public int getSuccessDay() {
                return successDay;
            }

            public String getSuccessTime() {
                return successTime;
            }

            public String getMangerName() {
                return mangerName;
            }

            public int getCourseStatus() {
                return courseStatus;
            }
        }
    }
}
