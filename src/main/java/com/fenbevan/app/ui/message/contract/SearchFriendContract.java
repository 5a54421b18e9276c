/*
 * Defines the MVP contract for searching users. The view supplies the query text and can start a
 * search itself through doSearch. The model searches by text and page number with results via
 * HttpRequestBack, and the presenter manages refresh and load-more paging.
 */
package com.fenbevan.app.ui.message.contract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface SearchFriendContract {
    interface View extends BaseView {
        void returnContactsList(List<EaseUser> contactsList);

        String getSearchContent();

        void doSearch();
    }

    interface Model extends BaseModel {
        void searchContactsList(String searchContent, int page, HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean isRefresh();

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract boolean hasMore();
    }
}
