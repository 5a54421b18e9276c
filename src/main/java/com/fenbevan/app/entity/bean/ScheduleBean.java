/*
 * A Serializable pair of a date string and a day-part code for a course session; the code is an
 * Integer, null when the response omits it.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;

/**
 * 课程时间安排
 */
public class ScheduleBean implements Serializable {

    private String days;//日期
    private Integer acinterval;//1早上 2下午 3晚上

    public String getDays() {
        return days;
    }

    public Integer getAcinterval() {
        return acinterval;
    }
}
