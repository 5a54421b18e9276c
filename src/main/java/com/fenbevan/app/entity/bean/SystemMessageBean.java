/*
 * Holds a three-level result. The outer object carries a msg string, an int success value and a
 * BodyBean. The body carries a list of NotifiesBean entries, and each entry may carry its own list
 * of NotifyAssBean entries. No method checks or converts anything: getters hand back exactly what
 * the setters stored, unset references stay null and success stays 0.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

public class SystemMessageBean {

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

    /**
     * Wraps a single list; getNotifies returns null until setNotifies is called, so callers must
     * check before iterating.
     */
    public static class BodyBean {
        private List<NotifiesBean> notifies;

        public List<NotifiesBean> getNotifies() {
            return notifies;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through getNotifies.
         */
        public void setNotifies(List<NotifiesBean> notifies) {
            this.notifies = notifies;
        }

        /**
         * Entry with an int notifyid that reads 0 when never set, a notitime string, and the same
         * notiimg, notiname and notiurl trio that NotifyAssBean repeats one level down.
         */
        public static class NotifiesBean {
            private String notitime;
            private int notifyid;

            public String getNotitime() {
                return notitime;
            }

            public void setNotitime(String notitime) {
                this.notitime = notitime;
            }

            public int getNotifyid() {
                return notifyid;
            }

            public void setNotifyid(int notifyid) {
                this.notifyid = notifyid;
            }

            private String notiimg;
            private String notiname;
            private String notiurl;
            /**
             * Nested entries of the same three-string shape; the field is null, not an empty list,
             * when never set.
             */
            private List<NotifyAssBean> notifyAss;

            public String getNotiimg() {
                return notiimg;
            }

            public void setNotiimg(String notiimg) {
                this.notiimg = notiimg;
            }

            public String getNotiname() {
                return notiname;
            }

            public void setNotiname(String notiname) {
                this.notiname = notiname;
            }

            public String getNotiurl() {
                return notiurl;
            }

            public void setNotiurl(String notiurl) {
                this.notiurl = notiurl;
            }

            public List<NotifyAssBean> getNotifyAss() {
                return notifyAss;
            }

            public void setNotifyAss(List<NotifyAssBean> notifyAss) {
                this.notifyAss = notifyAss;
            }

            /**
             * Leaf level with only the three strings and no list of its own, so the nesting stops
             * here.
             */
            public static class NotifyAssBean {

                private String notiimg;
                private String notiname;
                private String notiurl;

                public String getNotiimg() {
                    return notiimg;
                }

                public void setNotiimg(String notiimg) {
                    this.notiimg = notiimg;
                }

                public String getNotiname() {
                    return notiname;
                }

                public void setNotiname(String notiname) {
                    this.notiname = notiname;
                }

                public String getNotiurl() {
                    return notiurl;
                }

                public void setNotiurl(String notiurl) {
                    this.notiurl = notiurl;
                }
            }
        }
    }
}
