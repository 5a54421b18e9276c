/*
 * Mutable bean for one banner carousel entry, carrying image, video and link addresses, course
 * text and prices, and live timing and status. Every member is a plain getter or setter over its
 * own field except isPlaying, which computes its answer from liveStatus. Several names differ only
 * in letter case, such as startTime and starttime or endTime and endtime. These are distinct
 * fields with distinct types and accessors.
 */
package com.fenbevan.app.entity.bean;

/**
 * Banner轮播类
 */
public class BannerBean {
    /**
     * Primitive int, so an entry that never sets it reads 0 rather than null.
     */
    private int cvrid;
    private String primaryimg;//图片地址
    private String video;//视频地址
    private String tchname;//老师名字
    private int videoType;//视频种类
    private String httpurl;//网址
    private String addressUrl;//非直播跳转地址

    private String id;//编号
    private String title;//名称
    private String starttime;//开始时间
    private String endtime;//结束时间
    /**
     * type, rstype and liveStatus are boxed Integers that start as null. Assigning a getter result
     * to an int unboxes it and throws NullPointerException while the field is still unset.
     */
    private Integer type;//课程类别
    private int rsid;//资源编号
    private String introduce;//简介
    private String applicationObject;//适用人群
    private String process;//课程大纲
    private String city;//城市
    private String courseAddr;//课程地址
    private String speaker;//主讲人
    private String remind;//温馨提示
    /**
     * Numeric fee, while studentprice and notstudentprice below are kept as strings, so arithmetic
     * on those prices requires parsing first.
     */
    private double fee;
    private String studentprice;//学员价
    private String notstudentprice;//非学员价
    /**
     * Long values, separate from the String starttime/endtime fields above; they read 0 until set.
     */
    private long startTime;//直播开始时间
    private long endTime;//直播结束时间
    private Integer rstype;//资源类型

    /**
     * Initialised at construction, so getUrl and getCompressUrl return a non-null string unless a
     * setter is passed null.
     */
    private String url = "";//视频地址
    private String compressUrl = "";//视频压缩地址

    private String name;//课程名称
    private Integer liveStatus;//直播状态
    private boolean playing;//播放状态

    public int getCvrid() {
        return cvrid;
    }

    public void setCvrid(int cvrid) {
        this.cvrid = cvrid;
    }

    public String getPrimaryimg() {
        return primaryimg;
    }

    public void setPrimaryimg(String primaryimg) {
        this.primaryimg = primaryimg;
    }

    public String getTchname() {
        return tchname;
    }

    public void setTchname(String tchname) {
        this.tchname = tchname;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }


    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHttpurl() {
        return httpurl;
    }

    public void setHttpurl(String httpurl) {
        this.httpurl = httpurl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNotstudentprice() {
        return notstudentprice;
    }

    public void setNotstudentprice(String notstudentprice) {
        this.notstudentprice = notstudentprice;
    }

    public String getStudentprice() {
        return studentprice;
    }

    public void setStudentprice(String studentprice) {
        this.studentprice = studentprice;
    }

    public String getApplicationObject() {
        return applicationObject;
    }

    public void setApplicationObject(String applicationObject) {
        this.applicationObject = applicationObject;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getCourseAddr() {
        return courseAddr;
    }

    public void setCourseAddr(String courseAddr) {
        this.courseAddr = courseAddr;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * May return null when no resource type was set; compare with equals or check for null before
     * unboxing.
     */
    public Integer getRstype() {
        return rstype;
    }

    public void setRstype(Integer rstype) {
        this.rstype = rstype;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getRsid() {
        return rsid;
    }

    public void setRsid(int rsid) {
        this.rsid = rsid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    public void setCompressUrl(String compressUrl) {
        this.compressUrl = compressUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public Integer getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * True only when liveStatus holds 1 or 3. The null check runs first, because comparing a null
     * Integer with == 1 would unbox it and throw. Example: liveStatus 3 gives true, 2 gives false,
     * and null gives false.
     */
    public boolean isPlaying() {
        return liveStatus != null && (liveStatus == 1 || liveStatus == 3);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
