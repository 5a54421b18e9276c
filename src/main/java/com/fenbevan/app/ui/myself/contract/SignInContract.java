/*
 * Declares the view, model and presenter roles for the paged sign-in record list under my courses.
 * Unlike the other list contracts, the view is also asked for a status and a group id. The model
 * takes a status for its paged sign-in query and a group id for its group sign query. The
 * presenter exposes refresh, load more and paging state checks.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.SignInBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * 我的课程->我的签到
 */

public interface SignInContract {
    interface View extends BaseView {
        int getStatus();

        int getGid();

        void returnSignInList(List<SignInBean> beans);

    }

    interface Model extends BaseModel {
        void getSignInList(Integer page, Integer status, HttpRequestBack back);

        void getUserGroupSign(Integer gId, HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();
    }

}
