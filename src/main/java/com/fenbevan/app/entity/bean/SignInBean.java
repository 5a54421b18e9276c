/*
 * One sign-in record: class and course names, start and end times as strings, and a status code.
 */
package com.fenbevan.app.entity.bean;

/**
 * 签到记录
 */
public class SignInBean {

    private String gname;//班级
    private String gcname;//课程
    private String starttime;
    private String endtime;
    /**
     * An unset status reads as 0, which falls in the catch-all make-up branch rather than 1 or 2.
     */
    private int status;//1未签到 2已签到 其他补课

    public String getGname() {
        return gname;
    }

    public String getGcname() {
        return gcname;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getStatus() {
        return status;
    }
}
