/*
 * Pairs a success flag with a single string result, and neither field has a setter.
 */
package com.fenbevan.app.entity.bean;

/**
 * 支付宝下单等接口的返回：value 为订单串
 */
public class AliPayBean {
    private boolean success;
    private String value;

    public boolean isSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }
}
