/*
 * Payment methods, each with the integer code that getValue returns; ALIPAY, code 1, is the only
 * constant.
 */
package com.fenbevan.app.entity.type;

/**
 * 支付方式（创建订单时的 sel 参数）
 */
public enum PayType {
    /**
     * 支付宝
     */
    ALIPAY(1);

    private final int value;

    PayType(int val){
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
