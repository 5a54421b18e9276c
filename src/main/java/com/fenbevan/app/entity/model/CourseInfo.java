/*
 * Read-only holder pairing the person who booked (name, phone and a numeric time) with the booked
 * Course. Course is a nested holder for the course's start and end times as strings, a numeric
 * creation time, and descriptive text. Both classes expose getters only.
 */
package com.fenbevan.app.entity.model;

/**
 * 约课信息：约课人及所约课程
 */
public class CourseInfo {
    private String name;
    private String phone;
    private long time;
    private Course course;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }

    public Course getCourse() {
        return course;
    }

    /**
     * Static nested, so it needs no outer CourseInfo instance. It is reached through getCourse,
     * which returns null while the course field was never set.
     */
    public static class Course {
        private String starttime;
        private String endtime;
        private long createtime;
        private String name;
        private String address;
        private String tchgroup;
        private String memo;

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTchgroup() {
            return tchgroup;
        }

        public String getMemo() {
            return memo;
        }
    }
}
