/*
 * Maps each order kind to a fixed int code, 1 to 4 in declaration order, exposed through getValue.
 */
package com.fenbevan.app.entity.type;

public enum ApOrderType {
    /**
     * 充值
     */
    RECHARGE(1),
    /**
     * 直播
     */
    LIVE(2),
    /**
     * 课程
     */
    CW(3),
    /**
     * 会员
     */
    VIP(4);

    private final int value;

    ApOrderType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
