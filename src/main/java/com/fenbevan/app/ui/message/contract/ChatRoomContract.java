/*
 * Defines the MVP contract for the chat room list: the model fetches GroupBean lists through an
 * HttpRequestBack callback, the view receives them, and the presenter exposes refresh, load-more
 * and the isRefresh and hasMore flags for paging.
 */
package com.fenbevan.app.ui.message.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface ChatRoomContract {
    interface View extends BaseView {
        void returnChatRoomsList(List<GroupBean> mList);
    }

    interface Model extends BaseModel {
        void getChatRoomList(HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean isRefresh();

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean hasMore();
    }
}
