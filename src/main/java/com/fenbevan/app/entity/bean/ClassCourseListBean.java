/*
 * Lists a class's courses under body.courseList, each with an int invalTime, a dayTime string and
 * a course name.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 班级课程列表
 */
public class ClassCourseListBean {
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
             * invalTime is a raw int; nothing here maps it to a state or a unit.
             */
            private int invalTime;
            /**
             * dayTime is camel-cased here while other beans use daytime, so the key differs
             * between classes.
             */
            private String dayTime;
            private String courseName;

            public int getInvalTime() {
                return invalTime;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
