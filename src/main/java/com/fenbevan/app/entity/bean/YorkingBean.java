/*
 * Describes a booking in progress under body. Course holds class and course names; courseList
 * holds a single course record with address, class times, creation time and a url; yueKeJingChen
 * lists progress steps. Each step records a role, a status, an avatar, both a director and a
 * teacher name, times, a reason and a creation time. All nested classes are static and
 * independent, so course and courseList are two separate objects even though both carry className
 * and courseName.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 约课进行中：课程信息和约课进程
 */
public class YorkingBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private CourseBean course;
        /**
         * Despite its name this field holds a single CourseListBean, not a list.
         */
        private CourseListBean courseList;
        private List<YueKeJingChenBean> yueKeJingChen;//约课进程

        public CourseBean getCourse() {
            return course;
        }

        public CourseListBean getCourseList() {
            return courseList;
        }

        public List<YueKeJingChenBean> getYueKeJingChen() {
            return yueKeJingChen;
        }

        public static class CourseBean {

            private String className;
            private String courseName;

            public String getClassName() {
                return className;
            }

            public String getCourseName() {
                return courseName;
            }
        }

        public static class CourseListBean {

            private String className;
            private String courseName;
            private String courseAddr;
            private String daytimes;//上课时间
            private String createTime;
            private String url;

            public String getClassName() {
                return className;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseAddr() {
                return courseAddr;
            }

            public String getDaytimes() {
                return daytimes;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class YueKeJingChenBean {

            /**
             * An int, so an unfilled role reads 0, the teacher code.
             */
            private int role;//1 机构 0 老师
            private int tchstatus;//约课状态
            private String compressimg;//头像
            /**
             * Both names are carried whatever the role; nothing here selects one.
             */
            private String directorName;
            private String tchName;
            /**
             * Returned raw; "a,b" split on commas gives two time entries, and the class does no
             * splitting itself.
             */
            private String daytime;//时间，逗号分隔
            private String result;//原因
            private String createTime;

            public int getRole() {
                return role;
            }

            public int getTchstatus() {
                return tchstatus;
            }

            public String getCompressimg() {
                return compressimg;
            }

            public String getDirectorName() {
                return directorName;
            }

            public String getTchName() {
                return tchName;
            }

            public String getDaytime() {
                return daytime;
            }

            public String getResult() {
                return result;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
