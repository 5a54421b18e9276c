/*
 * Paged list of booking conditions: a message plus body.pagelist. Each row carries a row number,
 * course id, booking id, start time, status, class name and head teacher.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课条件列表
 */
public class YorkConditionBean {

    private String msg;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<PagelistBean> pagelist;

        public List<PagelistBean> getPagelist() {
            return pagelist;
        }

        public static class PagelistBean {

            private int rownum;//行号，下一页从这里开始
            private int courseId;
            /**
             * Booking id as a string here but an int in YorkInviteBean and TeacherYorkBean, so
             * matching ids across them needs conversion.
             */
            private String joinAppoint;//约课id
            private String startTime;
            /**
             * Status is a string in this class, unlike the int status codes of the other booking
             * beans, so comparisons must use equals rather than ==.
             */
            private String status;
            private String className;
            private String headName;//班主任

            public int getRownum() {
                return rownum;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getJoinAppoint() {
                return joinAppoint;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatus() {
                return status;
            }

            public String getClassName() {
                return className;
            }

            public String getHeadName() {
                return headName;
            }
        }
    }
}
