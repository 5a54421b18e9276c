/*
 * Declares the MVP pieces for a live notice screen. The View supplies the id through getLiveId and
 * receives a LiveBean through setdata. The Model fetches that data by id through a callback, and
 * the Presenter exposes getLiveNotice as the trigger.
 */
package com.fenbevan.app.ui.live.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface LiveNoticeContract {

    interface Model extends BaseModel {
        void getdata(Integer id, HttpRequestBack httpRequestBack);
    }

    interface View extends BaseView {

        int getLiveId();

        void setdata(LiveBean liveBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getLiveNotice();

    }
}
