/*
 * Loads the live-session list page by page. onStart calls onRefresh, which replaces pageBean with
 * a fresh PageBean and marks the request as a refresh, while onLoadMore keeps the current
 * pageBean. getDatas asks the model for nextPage only while hasNextPage holds, and a successful
 * reply replaces pageBean with the parsed response, which then governs the next load. pageBean is
 * null until onRefresh runs, so onLoadMore and hasMore depend on onStart having happened first.
 */
package com.fenbevan.app.ui.find.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.LiveContract;

public class LivePresenter extends LiveContract.Presenter {
    private PageBean<LiveBean> pageBean;
    private boolean isRefresh=false;
    public void getDatas() {
        if (pageBean.hasNextPage()) {
            mModel.getlivedata(pageBean.nextPage(),new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... args) {
                    if (mView != null) {
                        mView.stopLoading();
                        // Unlike the course list, the whole reply object is parsed as the page
                        // rather than a nested member.
                        Gson gson=new Gson();
                        JsonObject json = (JsonObject)args[0];
                        if (json == null) {
                            mView.showError(PlaceHolderType.SERVER_ERROR);
                            return;
                        }
                        pageBean = gson.fromJson(json,new TypeToken<PageBean<LiveBean>>()
                        {}.getType());
                        // A zero total shows the no-data placeholder; otherwise the page's results
                        // go to the view.
                        if (pageBean.getTotal() == 0){
                            mView.showError(PlaceHolderType.NODATA);
                        } else{
                            mView.returnlivelist(pageBean.getResult());

                        }
                    }
                }
                @Override
                public void hrbFailure(Object... args) {
                    if (mView != null) {
                        handleFailMsg((String) args[0]);
                    }
                }
            });
        } else {
            // No next page means no request; only the loading indicator is stopped.
            if (mView != null) {
                mView.stopLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        pageBean=new PageBean<>();
        isRefresh=true;
        getDatas();
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        getDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }
}
