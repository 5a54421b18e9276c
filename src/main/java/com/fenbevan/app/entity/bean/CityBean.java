/*
 * A Serializable city record with mutable id, short name and full name, so it can be built in code
 * and passed through an Intent.
 */
package com.fenbevan.app.entity.bean;

import java.io.Serializable;

/**
 * 城市
 */
public class CityBean implements Serializable {
    /**
     * The boxed id may be null; unboxing it without a check throws NullPointerException.
     */
    private Integer id;
    private String name;
    private String allname;//全称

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

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }
}
