/*
 * Holds a result envelope of body, msg and an int success code. The body carries one
 * TchtimeListBean with three String ids, plus a list of TchtimeList0922Bean time entries. Values
 * are only stored and returned, without parsing or checks. The nested object and the list both
 * start as null.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class RecommendTimeBean {

    private BodyBean body;
    private String msg;
    private int success;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public static class BodyBean {

        /**
         * A single object, unlike the list beside it. The ids inside it are Strings, so a caller
         * needing numeric comparison must convert them first.
         */
        private TchtimeListBean tchtimeList;
        /**
         * The getter returns the stored list itself, so edits made through it change this bean.
         */
        private List<TchtimeList0922Bean> tchtimeList0922;

        public TchtimeListBean getTchtimeList() {
            return tchtimeList;
        }

        public void setTchtimeList(TchtimeListBean tchtimeList) {
            this.tchtimeList = tchtimeList;
        }

        public List<TchtimeList0922Bean> getTchtimeList0922() {
            return tchtimeList0922;
        }

        public void setTchtimeList0922(List<TchtimeList0922Bean> tchtimeList0922) {
            this.tchtimeList0922 = tchtimeList0922;
        }

        public static class TchtimeListBean {

            private String courseId;
            private String joinAppoint;
            private String tchId;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getJoinAppoint() {
                return joinAppoint;
            }

            public void setJoinAppoint(String joinAppoint) {
                this.joinAppoint = joinAppoint;
            }

            public String getTchId() {
                return tchId;
            }

            public void setTchId(String tchId) {
                this.tchId = tchId;
            }
        }

        /**
         * One time entry. daytime is an int, while time and concreteTime are Strings kept as set,
         * with no parsing and no consistency check between the three.
         */
        public static class TchtimeList0922Bean {

            /**
             * Reads 0 until set, so an unset value cannot be told apart from an explicit 0.
             */
            private int daytime;
            private String time;
            private String concreteTime;

            public String getConcreteTime() {
                return concreteTime;
            }

            public void setConcreteTime(String concreteTime) {
                this.concreteTime = concreteTime;
            }

            public int getDaytime() {
                return daytime;
            }

            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
