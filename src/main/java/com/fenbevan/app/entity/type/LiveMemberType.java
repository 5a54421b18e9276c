/*
 * Gives signed-in and not-signed-in members the int codes 1 and 2, read through getValue.
 */
package com.fenbevan.app.entity.type;

public enum LiveMemberType {
    /**
     * 已签到
     */
    SIGN(1),
    /**
     * 未签到
     */
    NOSIGN(2);

    private final int value;

    LiveMemberType(int val){
        this.value = val;
    }

    public int getValue() { return value; }
}
