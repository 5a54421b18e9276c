/*
 * Splash screen contract: only the presenter declares a call, autoLogin; the model and view add
 * nothing.
 */
package com.fenbevan.app.ui.splash.contract;

import com.fenbevan.app.base.BaseView;

public interface SplashContract {
    interface Model {

    }

    interface Presenter {
        void autoLogin();
    }

    interface View extends BaseView {

    }
}
