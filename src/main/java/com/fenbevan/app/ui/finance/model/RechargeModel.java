/*
 * Implements the recharge model with two asynchronous requests on the DOMAIN API client: one
 * creates an order and one verifies the payment result. Each delivers its outcome to the caller's
 * HttpRequestBack through a CallbackAdapter.
 */
package com.fenbevan.app.ui.finance.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.contract.RechargeContract;

public class RechargeModel implements RechargeContract.Model {

    @Override
    public void createorder(double fee, int sel, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).createorder(fee, sel).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void checkAlipayPay(String orderContent, String sign, String order, String fee, HttpRequestBack httpRequestBack) {
        // The arguments reach checkpay in this order: order content, sign, order number, fee.
        Api.getDefault(ApiType.DOMAIN).checkpay(orderContent, sign, order, fee).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
