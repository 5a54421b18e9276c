/*
 * Pages through the viewing history and clears it. onStart refreshes, and refresh and load-more
 * share getWatchList, which fetches the next page while the cursor reports one and replaces
 * pageBean with the page parsed from viewHistory. A null body shows the server-error placeholder
 * and an empty history shows the empty-watch-record one. cleanHistory asks the model to wipe the
 * current user's history and, on success, calls onRefresh so the list reloads from a fresh cursor.
 */
package com.fenbevan.app.ui.myself.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.WatchContract;

/**
 * ClassName: WatchPresenter
 */
public class WatchPresenter extends WatchContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    /**
     * Null until onRefresh runs; getWatchList reads it, so onRefresh must come first.
     */
    private PageBean<CourseBean> pageBean;
    private boolean isRefresh = false;

    public void getWatchList() {
        if (pageBean.hasNextPage()) {
            mModel.getWatchList(pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        JsonObject data = (JsonObject) obj[0];
                        if (data == null)
                            mView.showError(PlaceHolderType.SERVER_ERROR);
                        else {
                            pageBean = gson.fromJson(data.get("viewHistory"), new TypeToken<PageBean<CourseBean>>() {
                            }.getType());
                            // Total 0 means the user has no history, which gets its own
                            // placeholder rather than the generic no-data one.
                            if (pageBean.getTotal() == 0)
                                mView.showError(PlaceHolderType.EMPTY_WATCH_RECORD);
                            else
                                mView.returnWatchList(pageBean.getResult());
                        }
                        // 分页信息更新后再结束加载，底部才能按新页判断是否到底
                        mView.stopLoading();
                    }
                }

                @Override
                public void hrbFailure(Object... obj) {
                    if (mView != null) {
                        handleFailMsg((String) obj[0]);
                    }
                }
            });
        } else {
            if (mView != null)
                mView.stopLoading();
        }
    }


    @Override
    public void onRefresh() {
        // A raw new PageBean assigned to the typed field restarts paging before the fetch.
        pageBean = new PageBean();
        isRefresh = true;
        getWatchList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getWatchList();
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public void cleanHistory() {
        mModel.cleanHistory(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... obj) {
                // Success reloads the list rather than clearing it locally; onRefresh has no mView
                // check of its own, but getWatchList's callback checks mView before using it.
                onRefresh();
            }

            @Override
            public void hrbFailure(Object... obj) {
                // On failure the current list stays as shown, and only the message is passed on.
                if (mView != null) {
                    handleFailMsg((String) obj[0]);
                }
            }
        });
    }
}
