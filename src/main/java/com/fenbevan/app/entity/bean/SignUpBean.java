/*
 * One registration record: title, address, deadline, a name field, an image and a status code, all
 * read-only.
 */
package com.fenbevan.app.entity.bean;

/**
 * 报名记录
 */
public class SignUpBean {

    private String title;
    private String address;
    private String endtime;//截止时间
    private String ectname;
    private String introlimg;//图片
    /**
     * The listed codes are distinct powers of two. The getter returns the raw int without mapping,
     * and an unset value reads as 0, which matches none of them.
     */
    private int status;//1未处理 2不合适 4合适 8待定 16未通过 32...

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getEctname() {
        return ectname;
    }

    public String getIntrolimg() {
        return introlimg;
    }

    public int getStatus() {
        return status;
    }
}
