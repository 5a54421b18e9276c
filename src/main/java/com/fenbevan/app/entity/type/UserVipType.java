/*
 * Codes VIP users as 1 and regular users as 2, read through getValue.
 */
package com.fenbevan.app.entity.type;

public enum UserVipType {
    /**
     * vip用户
     */
    VIP(1),

    /**
     * 普通用户
     */
    UNVIP(2);

    private final int value;

    UserVipType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
