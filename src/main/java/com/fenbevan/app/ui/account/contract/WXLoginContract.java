/*
 * Declares the WeChat sign-in roles. The model gets a token, checks a token against an open id,
 * fetches the user's WeChat info and logs in, each reporting through HttpRequestBack. The view
 * adds nothing to BaseView, and the presenter exposes doWXLogin.
 */
package com.fenbevan.app.ui.account.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface WXLoginContract {
    interface Model extends BaseModel {
        void getWeiXinToken(HttpRequestBack back);

        void testWeiXinToken(String openId, String accessToken, HttpRequestBack back);

        void getWeiXinInfo(HttpRequestBack back);

        void wechatLogin(HttpRequestBack back);


    }

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void doWXLogin();
    }
}
