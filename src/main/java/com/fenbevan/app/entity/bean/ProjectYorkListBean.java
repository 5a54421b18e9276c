/*
 * Parses the list of successful course bookings: a message plus body entries. Each entry has
 * class, course and teacher names, a success day and time, a row number and a status code.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课成功列表
 */
public class ProjectYorkListBean {

    private String msg;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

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
             * Comes from the server on each row. A caller paging by it takes the last entry's
             * value, and an empty list leaves nothing to continue from.
             */
            private int rownum;//行号，下一页从这里开始
            private String className;
            private String courseName;
            /**
             * An int, while successTime beside it is a String.
             */
            private int successDay;
            private String successTime;
            private String teachName;
            private int courseStatus;//0未约 1已邀请 2老师同意 3老师拒绝 4成功 7你已拒绝

            public int getRownum() {
                return rownum;
            }

            public String getClassName() {
                return className;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getSuccessDay() {
                return successDay;
            }

            public String getSuccessTime() {
                return successTime;
            }

            public String getTeachName() {
                return teachName;
            }

            public int getCourseStatus() {
                return courseStatus;
            }
        }
    }
}
