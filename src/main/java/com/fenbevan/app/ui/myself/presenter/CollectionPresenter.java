/*
 * Drives the favourites screen. onStart triggers a refresh, and both refresh and load-more go
 * through getCollectionList, which asks the model for the next page and replaces the stored
 * PageBean with the one parsed from the reply's collectRecord field. That shared pageBean is the
 * paging cursor, so onRefresh resets it before fetching, and isRefresh records which of the two
 * started the current request, for the view to read. cancelCollect sends a course's ccrid to the
 * model and, on success, hands the same bean back to the view.
 */
package com.fenbevan.app.ui.myself.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.CollectionContract;

/**
 * ClassName: CollectionPresenter
 */
public class CollectionPresenter extends CollectionContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }


    /**
     * Raw PageBean that is reset by onRefresh and overwritten by each successful reply, so after a
     * reply its paging fields describe the last page loaded; it is null until onRefresh first
     * runs.
     */
    private PageBean pageBean;
    private boolean isRefresh = false;

    public void getCollectionList() {
        // When the cursor reports no further page, no request is made and only the loading
        // indicator is stopped.
        if (pageBean.hasNextPage()) {
            mModel.getCollectionList(pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    if (mView != null) {
                        mView.stopLoading();
                        Gson gson = new Gson();
                        JsonObject data = (JsonObject) obj[0];
                        // A null body shows the empty-favourites placeholder, while a parsed page
                        // with total 0 gets the generic no-data placeholder.
                        if (data == null)
                            mView.showError(PlaceHolderType.EMPTY_COLLECTION);
                        else {
                            // Gson builds a new PageBean typed by the TypeToken, and it replaces
                            // the cursor, so the next getCollectionList call reads the paging
                            // state of the page just received.
                            pageBean = gson.fromJson(data.get("collectRecord"), new TypeToken<PageBean<CourseBean>>() {
                            }.getType());
                            if (pageBean.getTotal() == 0)
                                mView.showError(PlaceHolderType.NODATA);
                            else
                                mView.returnCollectionList(pageBean.getResult());
                        }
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
        // A fresh PageBean restarts paging from its initial state before the fetch.
        pageBean = new PageBean();
        isRefresh = true;
        getCollectionList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getCollectionList();
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public void cancelCollect(CourseBean data) {
        // The bean is captured by the callback and passed to cancelSuc, so the view learns which
        // item the call was about.
        mModel.setCollect(data.getCcrid(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... obj) {
                if (mView != null)
                    mView.cancelSuc(data);
            }

            @Override
            public void hrbFailure(Object... obj) {
                if (mView != null)
                    mView.showMeaasge((String) obj[0]);
            }
        });
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }
}
