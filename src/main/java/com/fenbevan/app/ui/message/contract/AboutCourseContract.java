/*
 * Defines the MVP contract for the course-booking request list. The model sends agree, refuse and
 * list requests, and each result comes back through an HttpRequestBack callback. The presenter
 * handles paging with refresh and load-more, and the view receives the list as AboutCourseBean
 * items.
 */
package com.fenbevan.app.ui.message.contract;

import android.widget.TextView;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.AboutCourseBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface AboutCourseContract {
    interface View extends BaseView {
        void returnMessagesList(List<AboutCourseBean> mList);
    }

    interface Model extends BaseModel {
        void agreeCourse(Integer id, Integer type, HttpRequestBack httpRequestBack);

        void refuseCourse(Integer id, HttpRequestBack httpRequestBack);

        void getMessageList(HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes the row's status and ignore TextViews along with the ids, so the presenter is
         * handed the views of the row being acted on.
         */
        public abstract void agreeCourse(TextView tvStatus, TextView tvIgnore, Integer id, Integer type);

        public abstract void refuseCourse(TextView tvStatus, TextView tvIgnore, Integer id);

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();

        public abstract int getCount();
    }
}
