/*
 * Holds only the order number, which reads null if never filled.
 */
package com.fenbevan.app.entity.bean;

/**
 * 下单返回的订单号
 */
public class TradeBean {

    private String trade_no;

    public String getTrade_no() {
        return trade_no;
    }
}
