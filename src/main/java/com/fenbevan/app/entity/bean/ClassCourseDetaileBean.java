/*
 * Detail of one class course: an int status and a message, plus a body of seven display strings
 * covering room, class, group, school, teacher, time and course name.
 */
package com.fenbevan.app.entity.bean;

/**
 * 班级课程详情
 */
public class ClassCourseDetaileBean {
    /**
     * getSuccess returns the int unchanged, so callers compare it with the number the server uses
     * for success.
     */
    private int success;
    private String msg;
    private BodyBean body;

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String classroom;
        private String className;
        private String tchgroup;
        private String school;
        private String teacherName;
        /**
         * time is a single preformatted string; no separate date or period field is kept, unlike
         * the booking beans.
         */
        private String time;
        private String coursename;

        public String getClassroom() {
            return classroom;
        }

        public String getClassName() {
            return className;
        }

        public String getTchgroup() {
            return tchgroup;
        }

        public String getSchool() {
            return school;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTime() {
            return time;
        }

        public String getCoursename() {
            return coursename;
        }
    }
}
