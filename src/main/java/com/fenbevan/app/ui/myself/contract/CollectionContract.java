/*
 * Declares the view, model and presenter roles for the favorites list under my courses. The model
 * fetches a page of favorites and sets a course's collect state, each reporting through an
 * HttpRequestBack callback instead of a return value. The view receives course lists, and a
 * confirmation naming the course whose collection was cancelled.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * 我的课程->我的收藏
 */

public interface CollectionContract {
    interface View extends BaseView {

        void returnCollectionList(List<CourseBean> beans);

        void cancelSuc(CourseBean bean);
    }

    interface Model extends BaseModel {
        void getCollectionList(Integer page, HttpRequestBack back);

        void setCollect(Integer courseId, HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();

        public abstract void cancelCollect(CourseBean courseBean);

    }

}
