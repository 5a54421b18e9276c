/*
 * Declares the MVP pieces for a paged friend list. The Model fetches one page by ccrid and page
 * number, and the View supplies the id and receives each list through setdate. The Presenter pages
 * with onRefresh and onLoadMore or loads a given ccrid directly.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface WatchContract {

    interface Model extends BaseModel {
        void getFriendList(Integer ccrid, Integer pageNum, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        Integer getId();

        void setdate(List<FriendBean> watch);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract void getFriendList(Integer ccrid);
    }

}
