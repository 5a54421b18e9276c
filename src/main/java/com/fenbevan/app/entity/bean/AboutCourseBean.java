/*
 * Bean holding a course count, a time string, an interval and a list of CourseInfo entries, set
 * and read only through plain getters and setters.
 */
package com.fenbevan.app.entity.bean;

import com.fenbevan.app.entity.model.CourseInfo;

import java.util.List;

public class AboutCourseBean {

    /**
     * countCourse : 1
     * time : 2016-11-08
     * interval : 0
     * courseinfo : [{"classid":43,"classname":"安徽上海11","timeslot":1,"start":600,"starttime":"10:00","end":660,"endtime":"11:00","isfull":0,"status":3,"headimgurl":"","teachername":"老师","courseid":44,"coursename":"补课","teacherid":1,"num":0}]
     */

    private Integer countCourse;
    private String time;
    private Integer interval;
    private List<CourseInfo> courseinfo;

    /**
     * Integer rather than int, so this returns null when the count was never set, and unboxing
     * that into an int throws NullPointerException.
     */
    public Integer getCountCourse() {
        return countCourse;
    }

    public void setCountCourse(Integer countCourse) {
        this.countCourse = countCourse;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<CourseInfo> getCourseinfo() {
        return courseinfo;
    }

    public void setCourseinfo(List<CourseInfo> courseinfo) {
        this.courseinfo = courseinfo;
    }

}
