/*
 * Builds a course or live-room record from one of four source beans: each constructor copies name
 * and intro and stamps sender name and head image from the current Session user. Which id gets set
 * depends on the source: the live and room-detail sources fill lrid, a course fills ccrid, and the
 * lookback-detail source also writes its id into lrid. isPlaying is derived from liveStatus, which
 * only the LiveBean constructor fills.
 */
package com.fenbevan.app.entity.bean;

import com.fenbevan.app.util.Session;

import java.io.Serializable;

public class CustomCourseBean implements Serializable {

    /**
     * userid and role are set by no constructor, so they stay 0 and null until their setters run.
     */
    private int userid;
    private Integer role;
    private int ccrid;
    private String intro;

    /**
     * 发送人的姓名
     */
    private String senderName;
    /**
     * 发送人的头像
     */
    private String senderHeadurl;
    /**
     * 课室的id
     */
    private int lrid;

    /**
     * 直播状态
     */
    private Integer liveStatus;

    /**
     * 是否从历史精彩回放进入
     */
    private boolean isLookBack;

    private String name;

    private boolean playing;

    public boolean isLookBack() {
        return isLookBack;
    }

    public void setLookBack(boolean lookBack) {
        isLookBack = lookBack;
    }

    public CustomCourseBean(LiveBean liveBean) {
        name = liveBean.getName();
        lrid = liveBean.getId();
        intro = liveBean.getIntro();
        liveStatus = liveBean.getLiveStatus();
        // Sender fields are captured at construction, so a later change to the Session user is not
        // reflected here.
        senderName = Session.newInstance().user.getAccount();
        senderHeadurl = Session.newInstance().user.getCompressimg();
    }

    public CustomCourseBean(CourseBean courseBean) {
        name = courseBean.getName();
        ccrid = courseBean.getCcrid();
        intro = courseBean.getIntro();
        senderName = Session.newInstance().user.getAccount();
        senderHeadurl = Session.newInstance().user.getCompressimg();
    }

    /**
     * 带id的构造函数,直播
     */
    public CustomCourseBean(LookBackDetail.BodyBean.RoomDetailBean roomDetailBean, int lrid, boolean isLookBack) {
        // Leaves liveStatus null and ccrid 0, so isPlaying is false for beans built this way
        // whatever the room's state.
        this.name = roomDetailBean.getName();
        this.intro = roomDetailBean.getIntro();
        senderName = Session.newInstance().user.getAccount();
        senderHeadurl = Session.newInstance().user.getCompressimg();
        this.lrid = lrid;
        this.isLookBack = isLookBack;
    }

    /**
     * 带id的构造函数，回放
     */
    public CustomCourseBean(LookBackDetail.BodyBean.LookBackDetailBean lookBackDetailBean, int ccrid, boolean isLookBack) {
        // The ccrid argument is stored in lrid, and intro is a fixed text instead of a value from
        // the detail bean, so getCcrid() returns 0 for beans built here.
        this.name = lookBackDetailBean.getVideoName();
        intro = "精彩音频";
        senderName = Session.newInstance().user.getAccount();
        senderHeadurl = Session.newInstance().user.getCompressimg();
        this.lrid = ccrid;
        this.isLookBack = isLookBack;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public int getCcrid() {
        return ccrid;
    }

    public void setCcrid(int ccrid) {
        this.ccrid = ccrid;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSenderHeadurl() {
        return senderHeadurl;
    }

    public void setSenderHeadurl(String senderHeadurl) {
        this.senderHeadurl = senderHeadurl;
    }


    public int getLrid() {
        return lrid;
    }

    public void setLrid(int lrid) {
        this.lrid = lrid;
    }

    public Integer getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * True only for liveStatus 1 or 3: 1 gives true, 2 gives false, and null short-circuits to
     * false before any unboxing.
     */
    public boolean isPlaying() {
        return liveStatus != null && (liveStatus == 1 || liveStatus == 3);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
