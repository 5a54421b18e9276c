/*
 * Declares the MVP pieces for the courseware comment screen. The Model issues the list and post
 * requests with callbacks, and the View supplies the ccrid and receives each page of comments. The
 * Presenter drives refresh, load-more and posting, and reports whether more pages exist and
 * whether the current load is a refresh.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface CommentContract {

    interface Model extends BaseModel {
        void getCommentList(Integer ccrid, Integer pageNum, HttpRequestBack httpRequestBack);

        void comment(Integer ccrid, String comment, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        int getCcrid();

        void returnCommentList(List<CommentBean> commentList);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract void toComment(String comment);

        public abstract boolean hasMore();

        public abstract boolean isRefresh();

    }
}
