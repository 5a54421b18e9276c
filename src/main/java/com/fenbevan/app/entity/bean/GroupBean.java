/*
 * Holds a group with an id, name, type and an extra id, all readable and settable, and is
 * Serializable so it can be passed as a whole.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;

/**
 * 群组（type 为 ChatType，extraRid 为环信群 id）
 */
public class GroupBean implements Serializable {
    private Integer crid;
    private String name;
    /**
     * Boxed Integer, so comparing it with an int unboxes it and throws when it is null.
     */
    private Integer type;
    private String extraRid;

    public Integer getCrid() {
        return crid;
    }

    public void setCrid(Integer crid) {
        this.crid = crid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getExtraRid() {
        return extraRid;
    }

    public void setExtraRid(String extraRid) {
        this.extraRid = extraRid;
    }
}
