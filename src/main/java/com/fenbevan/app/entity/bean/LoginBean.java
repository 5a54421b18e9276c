/*
 * Holds a login result: an int code, a message and, under value, the user's ids, mobile, nickname,
 * teacher data, and account and password strings, all read-only.
 */
package com.fenbevan.app.entity.bean;

/**
 * 登录返回：code 为 0 表示失败，5 表示需绑定手机
 */
public class LoginBean {
    /**
     * int, so an absent code reads as 0 and looks the same as failure.
     */
    private int code;
    private String message;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String uuid;
        private String uniqueId;
        private String mobile;
        private String nickname;
        /**
         * Declared as Object, so its shape is not fixed here; callers can only test it for null or
         * cast it.
         */
        private Object teacher;//老师信息，非老师为空
        private String imaccount;//环信账号
        private String impassword;//环信密码

        public String getUuid() {
            return uuid;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getTeacher() {
            return teacher;
        }

        public String getImaccount() {
            return imaccount;
        }

        public String getImpassword() {
            return impassword;
        }
    }
}
