/*
 * Lists courses a user may choose, each as an int id and a name, reached through
 * getBody().getCourseList().
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 可选课程
 */
public class CourseName {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class CourseListBean {
            /**
             * int, so an absent id reads as 0 and cannot be told apart from a real 0.
             */
            private int courseId;
            private String courseName;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
