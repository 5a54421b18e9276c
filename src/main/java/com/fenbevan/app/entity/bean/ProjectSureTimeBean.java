/*
 * Shared response for refreshing and revoking course bookings: an int status, a message and the
 * list of selectable times.
 */
package com.fenbevan.app.entity.bean;

import java.util.List;

/**
 * 刷新约课 / 撤销排课的返回
 */
public class ProjectSureTimeBean {

    private int success;//0 失败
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

        /**
         * The element type is reused from ApplyForFriendBean, so changing that class changes how
         * this list parses.
         */
        private List<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;//可选时间

        public List<ApplyForFriendBean.BodyBean.ListtimeBean> getListtime() {
            return listtime;
        }
    }
}
