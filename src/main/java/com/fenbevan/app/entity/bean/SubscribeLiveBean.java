/*
 * Carries one live-stream subscription flag at body.subScribe; an unfilled value reads as 0,
 * meaning not subscribed.
 */
package com.fenbevan.app.entity.bean;

/**
 * 预约直播
 */
public class SubscribeLiveBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int subScribe;//0 未预约 1 已预约

        public int getSubScribe() {
            return subScribe;
        }
    }
}
