/*
 * Holds one live item: payment and live-state codes, counts, names, image and share URLs, times, a
 * fee, a list of Label entries and a raw JSON pageComment. Besides the plain accessors it derives
 * two answers: isPlaying reads liveStatus, and needPay combines fee and status with a VIP flag the
 * caller passes in. Several fields are boxed Integer and may be null, and both derived methods
 * test for null before unboxing.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class LiveBean {
    /**
     * Nullable, and needPay treats null the same as any value other than 1.
     */
    private Integer status;//是否需要支付    0-需支付  1-不需支付
    private Integer liveStatus;//直播状态    0 未开始，1 直播中，2 直播结束    3录播中
    private Integer type;
    private boolean head;

     private int rslviid;


    private int watchnum;//点击播放量

    private int friendNumber;//模拟点击量


    private List<Label> labels;

    private String liveShareUrl;

    public String getLiveShareUrl() {
        return liveShareUrl;
    }

    public void setLiveShareUrl(String liveShareUrl) {
        this.liveShareUrl = liveShareUrl;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public int getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(int watchnum) {
        this.watchnum = watchnum;
    }

    public int getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(int friendNumber) {
        this.friendNumber = friendNumber;
    }

    /**
     * Kept as an untyped Gson JsonObject, so callers read its members by key and must handle
     * missing or differently typed entries themselves.
     */
    private JsonObject pageComment;

    public JsonObject getPageComment() {
        return pageComment;
    }

    public void setPageComment(JsonObject pageComment) {
        this.pageComment = pageComment;
    }

    private int limits;
    private int currnum;

    private String url;

    public int getLimits() {
        return limits;
    }

    public void setLimits(int limits) {
        this.limits = limits;
    }

    public int getCurrnum() {
        return currnum;
    }

    public void setCurrnum(int currnum) {
        this.currnum = currnum;
    }


    private String endtime;

    public String getTchimgurl() {
        return tchimgurl;
    }

    public void setTchimgurl(String tchimgurl) {
        this.tchimgurl = tchimgurl;
    }

    public String getTchCompressurl() {
        return tchCompressurl;
    }

    public void setTchCompressurl(String tchCompressurl) {
        this.tchCompressurl = tchCompressurl;
    }

    private String tchimgurl;
    private String tchCompressurl;
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public Integer getType() {
        return type;
    }

    /**
     * 是否为可播放的状态
     *
     * @return the playable
     */

    public boolean isPlaying() {
        // The null test must come first, because liveStatus is an Integer and comparing it to 1
        // unboxes it. For example, null gives false, 2 gives false, and 1 or 3 give true.
        return this.liveStatus != null && (liveStatus == 1 || liveStatus == 3); //直播中||录播中
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private int signupnum;
    private String imgurl;
    private String name;
    private int id;
    private String compressurl;


    private String starttime;

    public String getCompressurl() {
        return compressurl;
    }

    public void setCompressurl(String compressurl) {
        this.compressurl = compressurl;
    }

    public String getTchname() {
        return tchname;
    }

    public void setTchname(String tchname) {
        this.tchname = tchname;
    }

    private String tchname;
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public Integer getViptype() {
        return viptype;
    }

    public void setViptype(Integer viptype) {
        this.viptype = viptype;
    }

    /**
     * Stored, but needPay never reads it; the VIP decision comes in as a parameter instead.
     */
    private Integer viptype;// 是否VIP

    public int getRslviid() {
        return rslviid;
    }

    public void setRslviid(int rslviid) {
        this.rslviid = rslviid;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTchintro() {
        return tchintro;
    }

    public void setTchintro(String tchintro) {
        this.tchintro = tchintro;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    private String intro;
    private String tchintro;
    /**
     * A primitive double that needPay compares with != 0 exactly, so any nonzero value, including
     * a tiny or negative one, takes the fee branch.
     */
    private double fee;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getSignupnum() {
        return signupnum;
    }

    public void setSignupnum(int signupnum) {
        this.signupnum = signupnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 是否需要支付
     *
     * @param vip 是否VIP
     */
    public boolean needPay(boolean vip) {
        // status is checked for null before status != 1 because unboxing a null Integer would
        // throw. For example, fee 9.9 with status 0 or null enters the branch, while fee 0 or
        // status 1 skips it and returns false.
        if (fee != 0 && (status == null || status != 1)) {
            // Inside the fee branch only vip decides: fee 9.9 with status 0 gives false when vip
            // is true and true when vip is false.
            if (vip) {
                return false;
            }
            return true;
        }

        return false;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }
}
