/*
 * Ties the common list's presenter, model and view together. The view asks the presenter to
 * refresh or to load more, and the presenter fetches pages through the model's callback-based
 * getDatas. The view receives rows through returnDatas and checks hasMore and isRefresh to decide
 * how to apply them.
 */
package com.fenbevan.app.ui.common;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * Fragment 视图的契约接口
 */

public interface CommonListContract {

    /**
     * Presenter
     */
    abstract class Presenter extends BasePresenter<model, view> {

        public abstract void onRefresh();

        public abstract void onLoadMore();

        //是否有更多的数据
        public abstract boolean hasMore();

        //是否刷新
        public abstract boolean isRefresh();

    }

    /**
     * Model
     */
    interface model extends BaseModel {

        //网络获取服务器数据
        void getDatas(Integer start, Integer limit, HttpRequestBack callback);
    }

    /**
     * View
     */
    interface view extends BaseView {

        //更新数据
        void returnDatas(List<CommonBean> list);

    }
}
