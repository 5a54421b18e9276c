/*
 * Loads the live details once when started and hands the parsed LiveBean to the view.
 * getLiveNotice shows the loading state before the request and stops it on success. On failure the
 * message goes to handleFailMsg. There is no paging.
 */
package com.fenbevan.app.ui.live.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.LiveNoticeContract;

public class LiveNoticePresenter extends LiveNoticeContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        getLiveNotice();
    }

    @Override
    public void getLiveNotice() {
        mView.startLoading();
        mModel.getdata(mView.getLiveId(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... t) {
                if (mView != null) {
                    mView.stopLoading();
                    Gson g = new Gson();
                    // The first callback argument is the JSON body, which maps whole onto a
                    // LiveBean.
                    JsonObject json = (JsonObject) t[0];
                    LiveBean mLiveDetailBean = g.fromJson(json, LiveBean.class);
                    mView.setdata(mLiveDetailBean);
                }
            }

            @Override
            public void hrbFailure(Object... t) {
                if (mView != null)
                    handleFailMsg((String) t[0]);
            }
        });
    }
}
