/*
 * Mutable bean for one application message: image, name, date and group fields plus numeric ids,
 * each with a plain getter and setter and no other logic.
 */
package com.fenbevan.app.entity.bean;

/**
 * 申请消息
 */
public class ApplyMsgBean {
    private String compressimg;
    private String headimg;
    private String date;
    private int applyid;
    /**
     * role and status are Integer, so they stay null until set, while applyid, userid, gid and
     * cgid are int and read 0 when never set; check role and status for null before unboxing them.
     */
    private Integer role;
    private String name;
    private int userid;
    private Integer status;
    private String imaccount;
    /**
     * gid, gpname and cgid are stored independently: each setter writes only its own field and
     * nothing here keeps them consistent with one another.
     */
    private int gid;
    private String gpname;
    private int cgid;

    public String getCompressimg() {
        return compressimg;
    }

    public void setCompressimg(String compressimg) {
        this.compressimg = compressimg;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getApplyid() {
        return applyid;
    }

    public void setApplyid(int applyid) {
        this.applyid = applyid;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public String getGpname() {
        return gpname;
    }

    public void setGpname(String gpname) {
        this.gpname = gpname;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getCgid() {
        return cgid;
    }

    public void setCgid(int cgid) {
        this.cgid = cgid;
    }
}
