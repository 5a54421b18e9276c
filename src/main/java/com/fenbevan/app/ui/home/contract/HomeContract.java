/*
 * Declares the home screen's MVP contract. The Model issues index, friend-request and
 * recommendation requests and reports each result through an HttpRequestBack callback. The View
 * receives banners, index lists and a success message. The Presenter base is typed on that Model
 * and View.
 */
package com.fenbevan.app.ui.home.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.BannerBean;
import com.fenbevan.app.entity.model.IndexModel;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface HomeContract {

    interface Model extends BaseModel {
        void getIndex(HttpRequestBack hRBack);

        void applyForFriend(Integer friendID, HttpRequestBack httpRequestBack);

        void getRecommendCWList(HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {
        void initHeaderView(List<BannerBean> bannerList);

        void showSuccess(String mString);

        void returnResultData(List<IndexModel> res) ;

        void returnRecommendData(List<IndexModel> body);
    }

    /**
     * Binds BasePresenter's type parameters so that subclasses work with this Model and this View.
     */
    abstract class Presenter extends BasePresenter<Model,HomeContract.View> {
        public abstract void applyForFriend(Integer friendID);
        public abstract void onRefresh();

    }
}
