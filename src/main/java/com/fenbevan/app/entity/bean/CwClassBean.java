/*
 * Holds one group choice as a boxed id and a name.
 */
package com.fenbevan.app.entity.bean;

/**
 * 补课可选班组
 */
public class CwClassBean {
    private Integer gid;
    private String gname;

    public Integer getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }
}
