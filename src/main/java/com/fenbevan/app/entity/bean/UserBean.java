/*
 * Holds one user's profile, role, wallet and membership values. Its defaults make a new instance
 * usable before anything is set: role starts at the value of RoleType.VISITOR, and wallet starts
 * as a fresh WalletBean. userid, tchId, role, vipStatus and classIdentify are Integer and can be
 * null, while sex and isAdmin are ints that read 0 when unset. Accessors only store and return;
 * none checks or derives a value.
 */
package com.fenbevan.app.entity.bean;

import com.fenbevan.app.entity.type.RoleType;

public class UserBean {

    private Integer userid;     //用户id
    private String account;     //账号
    private String headimg;     //头像
    private String compressimg;     //头像
    private String imaccount;   //环信账号
    private String impassword;  //环信密码
    /**
     * A fresh UserBean reports the visitor role value until setRole changes it; setRole(null) is
     * accepted and makes getRole return null.
     */
    private Integer role = RoleType.VISITOR.getValue();
    /**
     * Created eagerly so getWallet is non-null on a new instance; only setWallet(null) can make it
     * null.
     */
    private WalletBean wallet = new WalletBean();
    /**
     * The field is vipendTime but the accessors are getVipendtime and setVipendtime, so
     * property-based access sees vipendtime.
     */
    private String vipendTime;
    private Integer vipStatus;

    private double andDeposit;

    /**
     * 教师id（学员使用）
     */
    private Integer tchId;

    /**
     * The boolean fields isLastApproval and isApproval get accessors
     * isLastApproval/setLastApproval and isApproval/setApproval, so their bean property names are
     * lastApproval and approval.
     */
    private boolean isLastApproval;

    private boolean isApproval;
    /**
     * 职务
     */
    private String job;

    /**
     * count is a String, not a number, and is stored as given.
     */
    private String count;
    /**
     * 班级名称
     */
    private String className;
    /**
     * 所属单位
     */
    private String workunit;
    /**
     * 性别
     */
    private int sex;

    /**
     * 是否是管理员
     */
    private int isAdmin;

    /**
     * classIdentify is an Integer and returns null until set.
     */
    private Integer classIdentify;

    /**
     * vipTime and vipEnd are declared below these accessors; Java resolves fields anywhere in the
     * class, so the order has no effect.
     */
    public double getVipTime() {
        return vipTime;
    }

    public void setVipTime(double vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    private double vipTime;
    private String vipEnd;

    public double getAndDeposit() {
        return andDeposit;
    }

    public void setAndDeposit(double andDeposit) {
        this.andDeposit = andDeposit;
    }

    public Integer getTchId() {
        return tchId;
    }

    public void setTchId(Integer tchId) {
        this.tchId = tchId;
    }

    public boolean isLastApproval() {
        return isLastApproval;
    }

    public void setLastApproval(boolean lastApproval) {
        isLastApproval = lastApproval;
    }

    public boolean isApproval() {
        return isApproval;
    }

    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsAdmin() {

        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Integer getClassIdentify() {
        return classIdentify;
    }

    public void setClassIdentify(Integer classIdentify) {
        this.classIdentify = classIdentify;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getImpassword() {
        return impassword;
    }

    public void setImpassword(String impassword) {
        this.impassword = impassword;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public void setCompressimg(String compressimg) {
        this.compressimg = compressimg;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(Integer vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVipendtime() {
        return vipendTime;
    }

    public void setVipendtime(String vipendtime) {
        this.vipendTime = vipendtime;
    }
}
