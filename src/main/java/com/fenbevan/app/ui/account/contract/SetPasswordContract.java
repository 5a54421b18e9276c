/*
 * Declares the roles for setting a password on a phone number. The view supplies phone and
 * password and checks the password, the model sends both with a callback, and both presenter and
 * view have a complete step.
 */
package com.fenbevan.app.ui.account.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface SetPasswordContract {
    interface Model extends BaseModel {
        void setPassword(String phone, String password, HttpRequestBack back);
    }

    interface View extends BaseView {
        boolean checkPassword();

        String getPhone();

        String getPassword();

        void complete();

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void complete();
    }

}
