/*
 * Submits a training sign-up: the body is flattened with getBodyMap, sent through the DOMAIN API
 * service, and the asynchronous reply is routed by CallbackAdapter to the caller's
 * HttpRequestBack.
 */
package com.fenbevan.app.ui.find.model;

import com.fenbevan.app.entity.model.SignUpBody;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.RegistInfoContract;

public class RegistInfoModel implements RegistInfoContract.model {

    @Override
    public void signUp(SignUpBody signUpBody, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).trainSignUp(signUpBody.getBodyMap()).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
