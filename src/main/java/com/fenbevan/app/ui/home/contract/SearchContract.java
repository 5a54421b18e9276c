/*
 * Declares the search screen's MVP contract. The View supplies the query text and a type, and it
 * receives course or live lists. The Model fetches either list by page number and type string. The
 * Presenter exposes paging state through refresh, load-more, hasMore and isRefresh.
 */
package com.fenbevan.app.ui.home.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {
        String getSearchContent();

        Integer getType();


        void rerurnlistdata(List<CourseBean> court);

        void returnlivelist(List<LiveBean> list);


    }

    interface Model extends BaseModel {

        void getCourseList(Integer pageNum, String type, HttpRequestBack httpRequestBack);

        void getLiveList(Integer pageNum, String type, HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean hasMore();

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

    }
}
