/*
 * A serializable record of many optional values: ids, a title, a fee, an address, file details,
 * URLs, and a few counts and time strings, each with a plain getter and setter. Fields are
 * declared in two blocks with accessors between them, which Java allows without any effect on
 * behaviour. The Integer and Double fields can be null, while the int fields read 0 when never
 * set.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;
import java.util.Date;

public class IntrolBean implements Serializable {
    /**
     * endtime, a Date, and endTime, a String, are separate fields that differ only by case. They
     * have separate accessors, getEndtime and getEndTime, and setting one never updates the other.
     */
    private Date endtime;

    private Integer id;

    private String title;

    private String endTime;//完成时间

    /**
     * int fields such as restrictPer and perNum read 0 when never set, which cannot be told apart
     * from an explicit 0, unlike the nullable Integer id and ecid.
     */
    private int restrictPer;//限制人数

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRestrictPer() {
        return restrictPer;
    }

    public void setRestrictPer(int restrictPer) {
        this.restrictPer = restrictPer;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrainCost() {
        return trainCost;
    }

    public void setTrainCost(String trainCost) {
        this.trainCost = trainCost;
    }

    public int getPerNum() {
        return perNum;
    }

    public void setPerNum(int perNum) {
        this.perNum = perNum;
    }

    private String allTime;//总学习时间

    private int perNum;//报名人数

    private String trainCost;//培训费用

    private int status;//状态

    private Integer ecid;

    /**
     * A boxed Double that may be null, so unboxing it for arithmetic or a double comparison throws
     * NullPointerException when unset.
     */
    private Double fee;

    private String instro;

    private String address;

    private String filename;

    private String file;

    private String htmlUrl;

    private String h5UrlDetail;

    private String suffix;

    public String getH5UrlDetail() {
        return h5UrlDetail;
    }

    public void setH5UrlDetail(String h5UrlDetail) {
        this.h5UrlDetail = h5UrlDetail;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getEcid() {
        return ecid;
    }

    public void setEcid(Integer ecid) {
        this.ecid = ecid;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getInstro() {
        return instro;
    }

    public void setInstro(String instro) {
        this.instro = instro;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    /**
     * Lists only the fields from endtime through suffix; endTime, restrictPer, allTime, perNum,
     * trainCost and status do not appear in the output. Null values print as the word null.
     */
    @Override
    public String toString() {
        return "IntrolBean{" +
                "endtime=" + endtime +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", ecid=" + ecid +
                ", fee=" + fee +
                ", instro='" + instro + '\'' +
                ", address='" + address + '\'' +
                ", filename='" + filename + '\'' +
                ", file='" + file + '\'' +
                ", htmlUrl='" + htmlUrl + '\'' +
                ", h5UrlDetail='" + h5UrlDetail + '\'' +
                ", suffix='" + suffix + '\'' +
                '}';
    }
}
