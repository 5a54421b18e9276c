/*
 * Declares roles for a paged training information list: the model fetches a page filtered by a
 * type value, the view receives TrainInfoBean lists, and the presenter offers refresh, load-more
 * and paging state.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.TrainInfoBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface TrainInfoContract {

    interface model extends BaseModel {
        /**
         * Order is type then page; both are Integer, so swapping them still compiles and silently
         * sends the wrong values.
         */
        void getinfodata(Integer type,Integer page,HttpRequestBack hrk);
    }

    interface view extends BaseView {
        void returninfolist(List<TrainInfoBean> list);

    }

    abstract class Presenter extends BasePresenter<model, view> {
        public abstract void onRefresh();//刷新
        public abstract void onLoadMore();//加载更多
        public abstract boolean hasMore();
        public abstract boolean isRefresh();
    }
}
