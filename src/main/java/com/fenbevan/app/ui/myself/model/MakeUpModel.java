/*
 * Requests the user's class list from the DOMAIN API with no parameters; the call is enqueued and
 * the caller's HttpRequestBack goes to a CallbackAdapter, so the method returns before any result
 * exists.
 */
package com.fenbevan.app.ui.myself.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.MakeUpContract;

/**
 * ClassName: MakeUpModel
 */
public class MakeUpModel implements MakeUpContract.Model {
    @Override
    public void getClassList(HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN)
                .getClassList()
                .enqueue(new CallbackAdapter(httpRequestBack));
    }
}
