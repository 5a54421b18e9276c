/*
 * Defines the MVP contract for searching classes. The view supplies the query through
 * getSearchContent, and the model searches by that text and a page number. The model also sends
 * group join applications, with results coming back through HttpRequestBack, and the view receives
 * classes through returnClassList.
 */
package com.fenbevan.app.ui.message.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.ClassBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface ClassListContract {
    interface View extends BaseView {
        void returnClassList(List<ClassBean> mList);

        String getSearchContent();
    }

    interface Model extends BaseModel {
        void searchClassList(String searchContent, int page, HttpRequestBack httpRequestBack);

        void applyForGroup(Integer id, HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean isRefresh();

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean hasMore();

        /**
         * ClassHolder calls this with the class id when its join button is tapped.
         */
        public abstract void applyForGroup(Integer id);
    }
}
