/*
 * Carries an int status, a message and a list of time slots. Only the inner slot type is
 * Serializable, so slot entries can travel in an Intent while the outer wrappers cannot.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 申请/约课类接口的返回
 */
public class ApplyForFriendBean {
    /**
     * success is an int code here, not a boolean as in AliPayBean, so callers compare it against a
     * number.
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
        private List<ListtimeBean> listtime;

        public List<ListtimeBean> getListtime() {
            return listtime;
        }

        /**
         * 可约时间段，作为 Intent 参数传递
         */
        public static class ListtimeBean implements Serializable {
            /**
             * The period codes are kept as a string, so compare with "1" to "4" rather than with
             * ints.
             */
            private String daytime;//1上午 2下午 3晚上 4全天
            private String time;
            private String concreteTime;

            public String getDaytime() {
                return daytime;
            }

            public String getTime() {
                return time;
            }

            public String getConcreteTime() {
                return concreteTime;
            }
        }
    }
}
