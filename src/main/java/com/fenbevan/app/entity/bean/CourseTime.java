/*
 * Carries selectable course times: an int success flag, a message, and a body with a list of time
 * entries. Each entry keeps time read-only, but callers can overwrite daytime, concreteTime and
 * courseTime through setters after the values arrive.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 课程可选时间
 */
public class CourseTime {
    /**
     * An int, unlike the boolean success in CountBean, so callers compare it with a number.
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
        private List<CourseTimeBean> courseTime;

        public List<CourseTimeBean> getCourseTime() {
            return courseTime;
        }

        public static class CourseTimeBean {
            private String time;
            private int daytime;
            private String concreteTime;
            /**
             * Has the same name as BodyBean's courseTime list, but is a plain String holding one
             * entry's value.
             */
            private String courseTime;

            public String getTime() {
                return time;
            }

            public int getDaytime() {
                return daytime;
            }

            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }

            public String getConcreteTime() {
                return concreteTime;
            }

            public void setConcreteTime(String concreteTime) {
                this.concreteTime = concreteTime;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }
        }
    }
}
