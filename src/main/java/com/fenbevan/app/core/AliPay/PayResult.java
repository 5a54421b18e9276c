/*
 * Copies the resultStatus, result, order and fee entries of a payment result map into read-only
 * fields. A null map leaves all four fields null, and any missing key leaves its field null.
 */
package com.fenbevan.app.core.AliPay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果的解析；order、fee 为调用方附加的订单号和金额
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String order;
    private String fee;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        order = rawResult.get("order");
        fee = rawResult.get("fee");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getOrder() {
        return order;
    }

    public String getFee() {
        return fee;
    }
}
