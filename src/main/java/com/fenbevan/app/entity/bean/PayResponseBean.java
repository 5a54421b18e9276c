/*
 * Holds the Alipay app-pay result, with the response kept as an untyped JsonObject and the
 * signature string beside it.
 */
package com.fenbevan.app.entity.bean;

import com.google.gson.JsonObject;

/**
 * 支付宝支付结果(result 字段)。alipay_trade_app_pay_response 保留原 JSON，toString() 即其 JSON 文本，交给服务器验签。
 */
public class PayResponseBean {

    private JsonObject alipay_trade_app_pay_response;
    private String sign;

    public JsonObject getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }
}
