/*
 * List row for a class. Server fields are read-only except type, and showTitle is a per-row
 * display flag that callers set.
 */
package com.fenbevan.app.entity.bean;

/**
 * 班级（列表项，type 为 ClassType）
 */
public class ClassBean {
    /**
     * Boxed Integer, so it reads null when absent.
     */
    private Integer id;
    private String name;
    private String gname;
    private int status;//3 为申请中
    private int type;
    /**
     * Defaults to false until setShowTitle is called for the row.
     */
    private boolean showTitle;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGname() {
        return gname;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
