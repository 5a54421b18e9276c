/*
 * Requests one page of the user's sign-up records from the DOMAIN API by page number, enqueuing
 * the call and routing the reply to the caller's HttpRequestBack through a CallbackAdapter.
 */
package com.fenbevan.app.ui.myself.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.SignUpContract;

/**
 * ClassName: SignUpModel
 */
public class SignUpModel implements SignUpContract.Model {
    @Override
    public void getSignUpList(Integer page, HttpRequestBack httpRequestBack) {
                Api.getDefault(ApiType.DOMAIN)
                .signUpList(page)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }
}
