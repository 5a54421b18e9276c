/*
 * Holds a response whose body contains a list of teacher time entries. Each entry has course and
 * teacher ids, a day value, a time string, a concrete time string, a status and a name. The root
 * and body only wrap and return these values; nothing is computed or checked.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class GetTeacherTimeBean {

    private BodyBean body;
    private String msg;
    /**
     * An int flag, while body stays null until set.
     */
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
         * The field name starts with a capital T. A mapper that matches JSON keys to field names,
         * as Gson does by default, therefore needs the key TchAnwserTime exactly, while the
         * accessors use the usual getTchAnwserTime form.
         */
        private List<TchAnwserTimeBean> TchAnwserTime;

        public List<TchAnwserTimeBean> getTchAnwserTime() {
            return TchAnwserTime;
        }

        public void setTchAnwserTime(List<TchAnwserTimeBean> TchAnwserTime) {
            this.TchAnwserTime = TchAnwserTime;
        }

        public static class TchAnwserTimeBean {

            private String concreteTime;
            private int courseId;
            private int daytime;
            private int tchId;
            private String time;
            /**
             * A String, not an int like the ids, so status comparisons must use equals rather than
             * ==.
             */
            private String tchstatus ;
            private String  tchName;

            public String getTchstatus() {
                return tchstatus;
            }

            public void setTchstatus(String tchstatus) {
                this.tchstatus = tchstatus;
            }

            public String getTchName() {
                return tchName;
            }

            public void setTchName(String tchName) {
                this.tchName = tchName;
            }

            public String getConcreteTime() {
                return concreteTime;
            }

            public void setConcreteTime(String concreteTime) {
                this.concreteTime = concreteTime;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getDaytime() {
                return daytime;
            }

            public void setDaytime(int daytime) {
                this.daytime = daytime;
            }

            public int getTchId() {
                return tchId;
            }

            public void setTchId(int tchId) {
                this.tchId = tchId;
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
