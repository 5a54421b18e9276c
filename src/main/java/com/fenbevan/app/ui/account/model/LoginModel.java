/*
 * Fetches the server's RSA public key through the domain API and uses it to encrypt a login
 * password. getPublicKey enqueues an asynchronous request and reports either the response body or
 * a failure message to the callback it is given. login chains onto it with an inner callback. That
 * callback encrypts the password with the returned random value and key, and passes any failure on
 * to the caller's callback.
 */
package com.fenbevan.app.ui.account.model;

import com.fenbevan.app.entity.model.EncryptModel;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.account.contract.LoginContract;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.RSAUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel implements LoginContract.Model {
    @Override
    public void getPublicKey( final HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getrsapublickey().enqueue(new Callback<EncryptModel>() {
            @Override
            public void onResponse(Call<EncryptModel> call, Response<EncryptModel> response) {
                LogUtils.loge(call.request().url().url().toString());
                // A successful status with an empty body still counts as a failure, so hrbSuccess
                // only ever receives a non-null EncryptModel.
                if (response.isSuccessful() && response.body() != null) {
                    httpRequestBack.hrbSuccess(response.body());
                } else {
                    httpRequestBack.hrbFailure("服务器忙，请稍后重试……");
                }
            }

            @Override
            public void onFailure(Call<EncryptModel> call, Throwable t) {
                LogUtils.loge(call.request().url().url().toString());
                // A RuntimeException passes on its own message; any other throwable, such as a
                // network IOException, becomes the fixed busy message.
                if (t instanceof RuntimeException){
                    httpRequestBack.hrbFailure(((RuntimeException)t).getMessage());
                }else{
                    httpRequestBack.hrbFailure("服务器忙，请稍后重试……");
                }

            }
        });

    }

    @Override
    public void login(String phone, final String password,final HttpRequestBack hrb) {
        getPublicKey(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                // getPublicKey passes the body as the only argument, so objects[0] is the
                // EncryptModel.
                EncryptModel encryptModel=(EncryptModel) objects[0];
                try {
                    String encryptPsw=RSAUtils.encryptPsw(password,encryptModel.getRandom(),encryptModel.getRsapublickey());
                } catch (Exception e) {
                    // An encryption error goes through this callback's own hrbFailure, which
                    // forwards the message to hrb.
                    hrbFailure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                hrb.hrbFailure(objects[0]);
            }
        });
    }
}
