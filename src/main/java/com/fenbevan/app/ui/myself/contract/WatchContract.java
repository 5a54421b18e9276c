/*
 * Declares the view, model and presenter roles for the paged watch history under my courses. The
 * model fetches a page of watched courses or clears the history, each through an HttpRequestBack.
 * The presenter adds a cleanHistory action to the usual refresh and load-more paging methods.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * 我的课程->我的观看
 */

public interface WatchContract {
    interface View extends BaseView {

        void returnWatchList(List<CourseBean> beans);
    }

    interface Model extends BaseModel {
        void getWatchList(Integer page, HttpRequestBack back);

        void cleanHistory(HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();

        public abstract void cleanHistory();

    }

}
