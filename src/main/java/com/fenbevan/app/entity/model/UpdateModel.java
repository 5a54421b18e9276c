/*
 * Holds the fields of an update record: version strings, update text, store type and name,
 * download addresses, and integer notify and result flags. Every field is package-private rather
 * than private, so other classes in com.fenbevan.app.entity.model can read and write them without
 * the accessors. Thirteen of the sixteen fields are Strings, so any version comparison or date
 * handling must parse them elsewhere. Only ST_ANDROIDSTORETYPE, notifyType and result are Integer,
 * and each may be null. No getter or setter checks or converts anything.
 */
package com.fenbevan.app.entity.model;

/**
 * 更新信息
 */

public class UpdateModel {
    /**
     * Kept as a String, so comparing it with the installed version needs parsing: a plain string
     * comparison puts "1.10" before "1.9" because '1' sorts before '9'.
     */
    String SM_V;                        // 应用version,比较是否需要更新
    String SM_R;
    String SM_C;                        // 更新内容
    /**
     * Text, not a number, so parse it before any arithmetic.
     */
    String SM_B;                        // 发布次数
    String SM_VERSION_USERSHOW;         // 展现版本
    String SM_UPDATEINFO;               // 说明
    String SM_UPDATEDATE;               // 更新日期
    String ST_STORETYPE;                // 更新类型
    /**
     * Integer rather than int, so it is null when absent, and unboxing it into an int then throws
     * NullPointerException.
     */
    Integer ST_ANDROIDSTORETYPE;        // 应用商店类型
    String ST_ANDROIDSTORENAME;         // 应用商店名称
    String ST_ANDROIDSTOREAPPURL;       // 应用商店url
    String packagename;                 // 应用包名
    String SPTS_DOWNLOADURL;            // 直接下载地址
    Integer notifyType;                  // 提示类型
    /**
     * Boxed like notifyType; test it for null before comparing it with an int.
     */
    Integer result;                      // 是否需要更新
    String storepackagename;		// 商店版本

    public String getStorepackagename() {
        return storepackagename;
    }

    public void setStorepackagename(String storepackagename) {
        this.storepackagename = storepackagename;
    }

    /**
     * Returns the boxed value as it is, so the result can be null.
     */
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getSM_V() {
        return SM_V;
    }

    public void setSM_V(String SM_V) {
        this.SM_V = SM_V;
    }

    public String getSM_R() {
        return SM_R;
    }

    public void setSM_R(String SM_R) {
        this.SM_R = SM_R;
    }

    public String getSM_C() {
        return SM_C;
    }

    public void setSM_C(String SM_C) {
        this.SM_C = SM_C;
    }

    public String getSM_B() {
        return SM_B;
    }

    public void setSM_B(String SM_B) {
        this.SM_B = SM_B;
    }

    public String getSM_VERSION_USERSHOW() {
        return SM_VERSION_USERSHOW;
    }

    public void setSM_VERSION_USERSHOW(String SM_VERSION_USERSHOW) {
        this.SM_VERSION_USERSHOW = SM_VERSION_USERSHOW;
    }

    public String getSM_UPDATEINFO() {
        return SM_UPDATEINFO;
    }

    public void setSM_UPDATEINFO(String SM_UPDATEINFO) {
        this.SM_UPDATEINFO = SM_UPDATEINFO;
    }

    public String getSM_UPDATEDATE() {
        return SM_UPDATEDATE;
    }

    public void setSM_UPDATEDATE(String SM_UPDATEDATE) {
        this.SM_UPDATEDATE = SM_UPDATEDATE;
    }

    public String getST_STORETYPE() {
        return ST_STORETYPE;
    }

    public void setST_STORETYPE(String ST_STORETYPE) {
        this.ST_STORETYPE = ST_STORETYPE;
    }

    public Integer getST_ANDROIDSTORETYPE() {
        return ST_ANDROIDSTORETYPE;
    }

    public void setST_ANDROIDSTORETYPE(Integer ST_ANDROIDSTORETYPE) {
        this.ST_ANDROIDSTORETYPE = ST_ANDROIDSTORETYPE;
    }

    public String getST_ANDROIDSTORENAME() {
        return ST_ANDROIDSTORENAME;
    }

    public void setST_ANDROIDSTORENAME(String ST_ANDROIDSTORENAME) {
        this.ST_ANDROIDSTORENAME = ST_ANDROIDSTORENAME;
    }

    public String getST_ANDROIDSTOREAPPURL() {
        return ST_ANDROIDSTOREAPPURL;
    }

    public void setST_ANDROIDSTOREAPPURL(String ST_ANDROIDSTOREAPPURL) {
        this.ST_ANDROIDSTOREAPPURL = ST_ANDROIDSTOREAPPURL;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getSPTS_DOWNLOADURL() {
        return SPTS_DOWNLOADURL;
    }

    public void setSPTS_DOWNLOADURL(String SPTS_DOWNLOADURL) {
        this.SPTS_DOWNLOADURL = SPTS_DOWNLOADURL;
    }

    public Integer getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }
}
