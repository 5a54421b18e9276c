/*
 * Mutable holder for a top-level course category, with its sub-categories held in cwCataList.
 */
package com.fenbevan.app.entity.model;

import com.fenbevan.app.entity.bean.CwCataBean;

import java.util.List;

/**
 * 课程分类分组（一级分类及其子分类）
 */
public class CwCateModel {
    private Integer id;
    private String name;
    private Integer cpid;
    private Integer pid;
    /**
     * setCwCataList stores the caller's list reference, so later changes to that list show through
     * getCwCataList.
     */
    private List<CwCataBean> cwCataList;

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

    public void setCpid(Integer cpid) {
        this.cpid = cpid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public List<CwCataBean> getCwCataList() {
        return cwCataList;
    }

    public void setCwCataList(List<CwCataBean> cwCataList) {
        this.cwCataList = cwCataList;
    }
}
