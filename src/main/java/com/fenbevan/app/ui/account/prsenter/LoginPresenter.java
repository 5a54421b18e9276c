/*
 * Shows the view's loading state and passes the phone number and code to the LoginManager
 * singleton; with no view attached, nothing happens.
 */
package com.fenbevan.app.ui.account.prsenter;

import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void login(String phone, String verCode) {
        if (mView != null) {
            mView.startLoading();
            LoginManager.getInstance().login(phone, verCode);
        }
    }
}
