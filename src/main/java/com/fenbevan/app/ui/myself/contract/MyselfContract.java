/*
 * Declares the view, model and presenter roles for the me tab. The model requests user info
 * through an HttpRequestBack callback, and the view can switch its layout on a login flag or
 * redraw the user info.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

/**
 * 底部导航->我
 */

public interface MyselfContract {
    interface View extends BaseView {
        void changeView(boolean login);

        void updateInfo();
    }

    interface Model extends BaseModel {

        void updateUserInfo(HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void updateUserInfo();
    }
}
