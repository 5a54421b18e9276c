/*
 * Holds the contact list as one list of EaseUser entries, read and replaced only through its
 * getter and setter.
 */
package com.fenbevan.app.entity.model;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 通讯录
 */

public class AddressList {
    private List<EaseUser> relation;

    public List<EaseUser> getRelation() {
        return relation;
    }

    public void setRelation(List<EaseUser> relation) {
        this.relation = relation;
    }
}
