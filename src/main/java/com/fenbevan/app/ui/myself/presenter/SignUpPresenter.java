/*
 * Pages through the user's sign-up records: onStart calls onRefresh, which resets pageBean and
 * fetches, and onLoadMore fetches the next page with the same cursor. Each successful reply parses
 * the pagelist field into a new PageBean that replaces the cursor before stopLoading runs.
 * isRefresh records whether the current fetch came from a refresh or a load-more, for the view to
 * read.
 */
package com.fenbevan.app.ui.myself.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.bean.SignUpBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.SignUpContract;

/**
 * ClassName: SignUpPresenter
 */
public class SignUpPresenter extends SignUpContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }


    /**
     * Paging cursor shared by getSignUpList and hasMore; getSignUpList dereferences it, so
     * onRefresh must run before the first onLoadMore.
     */
    private PageBean pageBean;
    private boolean isRefresh = false;

    @Override
    public void onRefresh() {
        pageBean = new PageBean();
        isRefresh = true;
        getSignUpList();
    }

    private void getSignUpList() {
        if (pageBean.hasNextPage()) {
            mModel.getSignUpList(pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    if (mView != null) {
                        JsonObject data = (JsonObject) obj[0];
                        // A null body gives the empty-collection placeholder and total 0 gives the
                        // no-data one; in every branch stopLoading still runs below.
                        if (data == null)
                            mView.showError(PlaceHolderType.EMPTY_COLLECTION);
                        else {
                            // Uses the inherited gson field; the TypeToken makes the result list
                            // hold SignUpBean items.
                            pageBean = gson.fromJson(data.get("pagelist"), new TypeToken<PageBean<SignUpBean>>() {
                            }.getType());
                            if (pageBean.getTotal() == 0)
                                mView.showError(PlaceHolderType.NODATA);
                            else
                                mView.returnSignUpList(pageBean.getResult());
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
    public void onLoadMore() {
        isRefresh = false;
        getSignUpList();
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }
}
