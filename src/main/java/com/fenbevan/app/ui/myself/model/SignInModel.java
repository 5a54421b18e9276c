/*
 * Wraps the two sign-in queries on the DOMAIN API: a paged list filtered by status, and the sign
 * records of one group id. Neither returns a value; each enqueues its request and passes the
 * caller's HttpRequestBack through a CallbackAdapter, leaving the presenter to choose which query
 * to run and to handle the reply.
 */
package com.fenbevan.app.ui.myself.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.SignInContract;

/**
 * ClassName: SignInModel
 */
public class SignInModel implements SignInContract.Model {
    @Override
    public void getSignInList(Integer pageNum, Integer status, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN)
                .getSignInList(pageNum,status)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void getUserGroupSign(Integer gid, HttpRequestBack httpRequestBack) {
         Api.getDefault(ApiType.DOMAIN)
                .getUserGroupSign(gid)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }
}
