/*
 * Pairs a success flag with a play address string; value is null when the response omits it.
 */
package com.fenbevan.app.entity.bean;

/**
 * 播放地址
 */
public class PlayBean {

    private boolean success;
    private String value;//播放地址

    public boolean isSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }
}
