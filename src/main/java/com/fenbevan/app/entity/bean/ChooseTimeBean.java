/*
 * Carries an int status, a message and body.controllercheckmtime, a list of selectable slots that
 * each pair a course time string with an int day period. Unlike most beans here, the slot fields
 * have setters, so callers can build or adjust slots after parsing.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 可选上课时间
 */
public class ChooseTimeBean {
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
        private List<ControllercheckmtimeBean> controllercheckmtime;

        public List<ControllercheckmtimeBean> getControllercheckmtime() {
            return controllercheckmtime;
        }

        public static class ControllercheckmtimeBean {
            private String courseTime;
            /**
             * daytime is an int here but a string in ApplyForFriendBean and BeachCourseListBean,
             * so moving a slot between them needs a conversion.
             */
            private int daytime;

            public String getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public int getDaytime() {
                return daytime;
            }

            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }
        }
    }
}
