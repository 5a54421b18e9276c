/*
 * Paged booking invitations under body.controllertime. Each row carries a row number, booking id,
 * course id, course and class names, address, teacher name and manager name.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课邀请(课程表)
 */
public class YorkInviteBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ControllertimeBean> controllertime;

        public List<ControllertimeBean> getControllertime() {
            return controllertime;
        }

        public static class ControllertimeBean {

            /**
             * Row numbers are ints, so an unfilled one reads 0.
             */
            private int rownum;//行号，下一页从这里开始
            /**
             * An int here, matching TeacherYorkBean but not YorkConditionBean, where it is a
             * string.
             */
            private int joinAppoint;//约课id
            private int courseId;
            private String courseName;
            private String className;
            private String courseAddr;
            private String teachName;
            /**
             * mangerName is used as spelled; the same name appears in YorkInviteSuccessBean.
             */
            private String mangerName;

            public int getRownum() {
                return rownum;
            }

            public int getJoinAppoint() {
                return joinAppoint;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getClassName() {
                return className;
            }

            public String getCourseAddr() {
                return courseAddr;
            }

            public String getTeachName() {
                return teachName;
            }

            public String getMangerName() {
                return mangerName;
            }
        }
    }
}
