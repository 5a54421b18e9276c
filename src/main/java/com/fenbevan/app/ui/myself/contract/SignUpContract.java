/*
 * Declares the view, model and presenter roles for the paged sign-up list under my courses. The
 * model fetches one page at a time and answers through an HttpRequestBack. The presenter exposes
 * refresh and load more, plus checks for refresh state and remaining pages.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.SignUpBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * 我的课程->我的报名
 */

public interface SignUpContract {
    interface View extends BaseView {

        void returnSignUpList(List<SignUpBean> beans);

    }

    interface Model extends BaseModel {
        void getSignUpList(Integer page, HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();
    }

}
