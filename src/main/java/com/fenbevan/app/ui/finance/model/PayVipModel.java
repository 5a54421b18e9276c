/*
 * Implements the membership payment model: each method builds a request on the DOMAIN API client
 * and enqueues it. It returns right away, and a CallbackAdapter passes the outcome on to the
 * caller's HttpRequestBack.
 */
package com.fenbevan.app.ui.finance.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.contract.PayVipContract;

public class PayVipModel implements PayVipContract.Model {
    @Override
    public void getVipInfo(HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).info().enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void createorder(double fee, int sel, HttpRequestBack httpRequestBack) {
        // sel is passed on as the order type; the recharge and single-item models use this same
        // createorder endpoint.
        Api.getDefault(ApiType.DOMAIN).createorder(fee, sel).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void checkAlipayPay(String orderContent, String sign, String order, String fee, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).checkpay(orderContent, sign, order, fee).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void buy(Integer viid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).buy(viid).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void getDetail(int usrid, Integer role, HttpRequestBack httpRequestBack) {
        // Only usrid reaches the detail request; the role argument does not change it.
        Api.getDefault(ApiType.DOMAIN).detail(usrid).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
