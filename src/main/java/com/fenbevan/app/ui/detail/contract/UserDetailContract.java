/*
 * Declares the roles for a user profile screen: the presenter takes the user id from the View,
 * asks the Model to fetch details or to send or answer a friend request, and hands a student or
 * teacher profile back to the View. Each Model call answers asynchronously through an
 * HttpRequestBack.
 */
package com.fenbevan.app.ui.detail.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.model.UserDetail;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface UserDetailContract {

    interface View extends BaseView{

        void returnStudentInfo(UserDetail userDetail);

        void returnTeacherInfo(UserDetail userDetail);

        int getUserid();

        /**
         * Called after a failed friend request, once the failure text has been handled.
         */
        void addFriendErr();
    }

    interface Model extends BaseModel{

        void getDetail(int userid, com.fenbevan.app.net.api.HttpRequestBack HttpRequestBack);

        void acceptFriend(int id, int friendid, int applyStatus, com.fenbevan.app.net.api.HttpRequestBack HttpRequestBack);

        void applyForFriend(int friendid, HttpRequestBack httpRequestBack);

    }

    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void getDetail();

        public abstract void addFriend();

        public abstract void acceptFriend(int applyid, int status);

    }
}
