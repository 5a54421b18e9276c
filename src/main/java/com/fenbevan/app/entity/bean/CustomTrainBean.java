/*
 * Builds the content of a shared training or activity message by copying fields from one of two
 * detail beans.
 */
package com.fenbevan.app.entity.bean;

/**
 * 聊天分享培训/活动时的消息内容（以 JSON 放入 ChatMessagebean.content）
 */
public class CustomTrainBean {
    private Integer recid;//培训id
    private String name;
    private String intro;
    private String url;

    /**
     * 培训详情
     */
    public CustomTrainBean(IntrolBean introlBean) {
        // Copies id, title, intro and page url from the training detail; introlBean must not be
        // null.
        recid = introlBean.getId();
        name = introlBean.getTitle();
        intro = introlBean.getInstro();
        url = introlBean.getHtmlUrl();
    }

    /**
     * 公开活动详情
     */
    public CustomTrainBean(PublicActionDetailBean.BodyBean.IntrolBean introlBean) {
        // recid is not set here, so it stays null for messages built from an activity.
        name = introlBean.getTitle();
        intro = introlBean.getInstro();
        url = introlBean.getShareUrl();
    }

    public Integer getRecid() {
        return recid;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }
}
