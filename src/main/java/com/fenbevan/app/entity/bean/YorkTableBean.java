/*
 * Paged booking timetable: a message plus body.gcourse, each row holding a row number, id, status
 * code, teacher name and course name.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课课表
 */
public class YorkTableBean {

    private String msg;
    private BodyBean body;

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<GcourseBean> gcourse;

        public List<GcourseBean> getGcourse() {
            return gcourse;
        }

        public static class GcourseBean {

            private int rownum;//行号，下一页从这里开始
            private int id;
            /**
             * The listed codes are powers of two. The getter returns the raw int, and an unfilled
             * value reads 0, matching none of them.
             */
            private int courStatus;//1已邀请 2已同意 4成功 ...
            private String usrname;//老师
            private String courseName;

            public int getRownum() {
                return rownum;
            }

            public int getId() {
                return id;
            }

            public int getCourStatus() {
                return courStatus;
            }

            public String getUsrname() {
                return usrname;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
