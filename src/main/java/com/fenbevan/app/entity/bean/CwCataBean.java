/*
 * Describes a course category with an id, a name, two further ids pid and cpid, and a checked
 * flag; id, name and checked can be set, while pid and cpid are only read.
 */
package com.fenbevan.app.entity.bean;

/**
 * 课程分类
 */
public class CwCataBean {
    private Integer id;
    private String name;
    private Integer pid;
    private Integer cpid;
    /**
     * Local selection state, false until setChecked(true) is called.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getCpid() {
        return cpid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
