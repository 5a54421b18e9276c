/*
 * Holds one label name, read through its getter.
 */
package com.fenbevan.app.entity.bean;

/**
 * 直播的标签
 */
public class Label {

    private String name;

    public String getName() {
        return name;
    }
}
