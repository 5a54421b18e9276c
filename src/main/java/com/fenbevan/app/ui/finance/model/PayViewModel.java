/*
 * Implements the single-item payment model: each method builds a request on the DOMAIN API client
 * and enqueues it. Every method returns at once, and the result reaches the given HttpRequestBack
 * through a CallbackAdapter.
 */
package com.fenbevan.app.ui.finance.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.contract.PayViewContract;

public class PayViewModel implements PayViewContract.Model {
    @Override
    public void buy(Integer ccrid, HttpRequestBack httpRequestBack) {
        // Calls the cwBuy endpoint, unlike the buy endpoint the membership model uses.
        Api.getDefault(ApiType.DOMAIN).cwBuy(ccrid).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void createorder(double fee, int sel, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).createorder(fee, sel).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void checkAlipayPay(String orderContent, String sign, String order, String fee, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).checkpay(orderContent, sign, order, fee).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
