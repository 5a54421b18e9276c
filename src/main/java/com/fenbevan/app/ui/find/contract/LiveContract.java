/*
 * Declares roles for a paged live-session list: the model fetches one page by number, the view
 * receives LiveBean lists, and the presenter offers refresh, load-more and whether more pages
 * remain.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface LiveContract {
    interface Model extends BaseModel {
        void getlivedata(Integer page,HttpRequestBack hrk);
    }

    interface View extends BaseView {
        void returnlivelist(List<LiveBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();//刷新
        public abstract void onLoadMore();//加载更多
        public abstract boolean hasMore();
        /**
         * In LivePresenter this reports whether the latest request came from onRefresh rather than
         * onLoadMore.
         */
        public abstract boolean isRefresh();
    }
}
