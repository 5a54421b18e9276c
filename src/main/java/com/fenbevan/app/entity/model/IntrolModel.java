/*
 * Holds an IntrolBean under introl together with three strings, endtime, prefix and htmlUrl, each
 * with a plain getter and setter.
 */
package com.fenbevan.app.entity.model;

import com.fenbevan.app.entity.bean.IntrolBean;

public class IntrolModel {
    private IntrolBean introl;
    /**
     * Stored as a String, so no date parsing or format check happens here.
     */
    private String endtime;
    private String prefix;
    private String htmlUrl;

    public IntrolBean getIntrol() {
        return introl;
    }

    public void setIntrol(IntrolBean introl) {
        this.introl = introl;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
