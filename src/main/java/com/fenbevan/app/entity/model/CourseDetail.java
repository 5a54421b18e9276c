/*
 * Read-only holder for one course booking: time and day-part code, course name, address, teaching
 * group, memo and who booked it. It exposes getters only, so nothing in this class changes the
 * fields.
 */
package com.fenbevan.app.entity.model;

/**
 * 约课详情
 */
public class CourseDetail {
    private String time;
    private int acinterval;//1上午 2下午 3晚上
    private String name;
    private String address;
    private String tchgroup;
    private String memo;
    private String acname;//约课人

    public String getTime() {
        return time;
    }

    public int getAcinterval() {
        return acinterval;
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

    public String getAcname() {
        return acname;
    }
}
