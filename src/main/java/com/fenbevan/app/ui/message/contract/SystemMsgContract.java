/*
 * Defines the MVP contract for system messages: the model fetches SystemMsgBean lists through an
 * HttpRequestBack callback, the view receives them, and the presenter handles refresh, load-more
 * and the isRefresh and hasMore state.
 */
package com.fenbevan.app.ui.message.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.SystemMsgBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface SystemMsgContract {
    interface View extends BaseView {
        void returnMessageList(List<SystemMsgBean> mList);
    }

    interface Model extends BaseModel {
        void getMessageList(HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean isRefresh();

        public abstract boolean hasMore();
    }
}
