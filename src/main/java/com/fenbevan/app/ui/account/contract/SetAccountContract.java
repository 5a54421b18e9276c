/*
 * Declares the account registration roles. The model sends account, password, phone and sex with a
 * callback. The view supplies those values, checks the password and is told through
 * registerComplete when registration is done. The presenter declares register, a login by account
 * and password, and a boolean complete.
 */
package com.fenbevan.app.ui.account.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface SetAccountContract {
    interface Model extends BaseModel {
        /**
         * Sex is passed as an int code.
         */
        void register(String account, String password, String phone, int sex, HttpRequestBack back);
    }

    interface View extends BaseView {
        boolean checkPassword();

        String getAccount();

        String getPassword();

        int getSex();

        String getPhone();

        void registerComplete();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void register();

        public abstract void login(String account, String password);

        public abstract boolean complete();
    }

}
