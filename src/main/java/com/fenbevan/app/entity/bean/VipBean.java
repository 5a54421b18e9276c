/*
 * Holds one membership option: identifiers, a name, a date, a day limit, a discount, two prices, a
 * checked flag and a limitStr text. The int vifee and the double fee are set separately, and
 * nothing here computes fee from vifee and discount.
 */
package com.fenbevan.app.entity.bean;

 public class VipBean {

    private String date;        //购买日期
    private String name;        //名字
    private int viid;           //id
    private int userid;         //uid
    private int cpid;
    /**
     * limittime is an int count and limitStr a separate string; setting one does not update the
     * other.
     */
    private int limittime;      //限制天数
    private int discount;       //折扣
    private int vifee;          //价格
    private double fee;         //实际支付
    private String limitStr;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getVifee() {
        return vifee;
    }

    public void setVifee(int vifee) {
        this.vifee = vifee;
    }

    public int getCpid() {
        return cpid;
    }

    public void setCpid(int cpid) {
        this.cpid = cpid;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViid() {
        return viid;
    }

    public void setViid(int viid) {
        this.viid = viid;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getLimittime() {
        return limittime;
    }

    public void setLimittime(int limittime) {
        this.limittime = limittime;
    }

    /**
     * checked starts false and changes only through setChecked; nothing here clears other
     * instances, so keeping a single option checked is up to the caller.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLimitStr() {
        return limitStr;
    }

    public void setLimitStr(String limitStr) {
        this.limitStr = limitStr;
    }
}
