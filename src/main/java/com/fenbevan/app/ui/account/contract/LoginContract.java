/*
 * Declares the login screen's roles: the model fetches a public key and sends a login with user
 * name and verification code, each reporting through HttpRequestBack. The view supplies both
 * values and an empty-field check, and the presenter takes them to log in.
 */
package com.fenbevan.app.ui.account.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface LoginContract {
    interface Model extends BaseModel {
        /**
         * 获取密钥
         */
        void getPublicKey(HttpRequestBack back);

        /**
         * 登录
         */
        void login(String userNmae, String verCode, HttpRequestBack back);

    }

    /**
     * checkNull returns a boolean result of the empty-field check.
     */
    interface View extends BaseView {
        /**
         * 检查是否为空
         */
        boolean checkNull();

        String getUserName();

        String getVerCode();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String userName, String VerCode);
    }
}
