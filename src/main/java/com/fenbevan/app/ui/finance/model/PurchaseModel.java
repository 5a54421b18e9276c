/*
 * Fetches one page of purchase records from the DOMAIN API's buyRecord endpoint and enqueues the
 * call, so the page arrives later through the given HttpRequestBack.
 */
package com.fenbevan.app.ui.finance.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.finance.contract.PurchaseContract;

public class PurchaseModel implements PurchaseContract.Model {
    @Override
    public void getPurchaseList(Integer pageNum, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).buyRecord(pageNum).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
