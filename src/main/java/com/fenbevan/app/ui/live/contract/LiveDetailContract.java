/*
 * Declares the MVP pieces for the live room detail screen. The Model fetches detail by id, page
 * number and page size, records entering and leaving the room, collects the live and posts
 * comments, and answers each request through HttpRequestBack. The View supplies the id and
 * receives the LiveBean and the comment lists. The Presenter pages with onRefresh and onLoadMore
 * and exposes isRefresh and hasMore.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface LiveDetailContract {

    interface Model extends BaseModel {
        void getdata(Integer id, Integer pagenum, Integer pagesize, HttpRequestBack httpRequestBack);

        void collectLive(Integer id, Integer sta, HttpRequestBack httpRequestBack);

        void inRoom(Integer id, HttpRequestBack httpRequestBack);

        void outRoom(Integer id, HttpRequestBack httpRequestBack);

        void sendComment(Integer id, String comment, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        int getId();

        void setdata(LiveBean liveBean);

        void returncomment(List<CommentBean> comment);

        void showCollectSuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean isRefresh();

        public abstract boolean hasMore();

        public abstract void onRefresh();

        public abstract void onLoadMore();

        public abstract void inRoom();

        public abstract void outRoom();

        public abstract void collect(Integer state, Integer id);

        public abstract void sendComment(Integer id, String comment);
    }

}
