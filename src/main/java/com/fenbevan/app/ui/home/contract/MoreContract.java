/*
 * Declares a small MVP contract for sending a friend request: the Presenter takes a friend ID and
 * hands it to the Model with an HttpRequestBack, and the View gets a success text through showSuc.
 */
package com.fenbevan.app.ui.home.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface MoreContract {


    interface View extends BaseView {

        void showSuc(String suc);

    }


    interface Model extends BaseModel {

        void applyForFriend(Integer friendID, HttpRequestBack httpRequestBack);


    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void applyForFriend(Integer friendID);

    }

}
