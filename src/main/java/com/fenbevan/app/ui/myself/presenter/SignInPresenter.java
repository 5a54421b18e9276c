/*
 * Loads sign-in records in one of two modes chosen by the view's status: -1 fetches one group's
 * records by the view's gid, and any other value fetches a paged list filtered by that status.
 * onRefresh and onLoadMore both read the status and route to the matching fetch; onRefresh first
 * sets isRefresh and replaces mPageBean so paging starts over. Only the paged path reads and
 * updates mPageBean, while the group path receives its whole list from the course field. onRefresh
 * and onLoadMore call mView without a null check, so they must run while a view is attached.
 */
package com.fenbevan.app.ui.myself.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.bean.SignInBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.SignInContract;

import java.util.ArrayList;

/**
 * ClassName: SignInPresenter
 */
public class SignInPresenter extends SignInContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
      onRefresh();
    }

    private PageBean<SignInBean> mPageBean;
    private boolean isRefresh = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        mPageBean = new PageBean<>();
        // Example: status -1 with gid 7 calls getUserGroupSign(7); status 2 calls
        // getSignInList(2), which requests whichever page mPageBean gives next.
        if (mView.getStatus() == -1) {
            getUserGroupSign(mView.getGid());
        } else {
            getSignInList(mView.getStatus());
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Load-more is gated by hasMore on the shared cursor in both modes; when it returns false
        // nothing is fetched.
        if (hasMore()) {
            if (mView.getStatus() == -1) {
                getUserGroupSign(mView.getGid());
            } else {
                getSignInList(mView.getStatus());
            }
        }
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public boolean hasMore() {
        return hasMore(mPageBean);
    }

    public void getUserGroupSign(Integer gid) {
        mModel.getUserGroupSign(gid, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... obj) {
                if (mView != null) {
                    mView.stopLoading();
                    JsonObject data = (JsonObject) obj[0];
                    if (data == null)
                        mView.showError(PlaceHolderType.EMPTY_COLLECTION);
                    else {
                        // The group reply carries a plain array under course, not a page object,
                        // so mPageBean is left unchanged here.
                        ArrayList<SignInBean> signInBeen = gson.fromJson(data.get("course"), new TypeToken<ArrayList<SignInBean>>() {
                        }.getType());
                        // An empty array shows the no-data placeholder instead of passing an empty
                        // list to the view.
                        if (signInBeen.size() <= 0)
                            mView.showError(PlaceHolderType.NODATA);
                        else {
                            mView.returnSignInList(signInBeen);
                        }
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
    }

    public void getSignInList(Integer status) {
        // If the cursor reports no next page, only stopLoading runs.
        if (mPageBean.hasNextPage()) {
            mModel.getSignInList(mPageBean.nextPage(), status, new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... obj) {
                    if (mView != null) {
                        mView.stopLoading();
                        Gson gson = new Gson();
                        JsonObject data = (JsonObject) obj[0];
                        // A null body maps to the empty-collection placeholder, the same constant
                        // the favourites screen uses.
                        if (data == null)
                            mView.showError(PlaceHolderType.EMPTY_COLLECTION);
                        else {
                            // The parsed pagelist page replaces mPageBean, so hasMore and the next
                            // load-more see the paging state of this reply.
                            mPageBean = gson.fromJson(data.get("pagelist"), new TypeToken<PageBean<SignInBean>>() {
                            }.getType());
                            if (mPageBean.getTotal() == 0)
                                mView.showError(PlaceHolderType.NODATA);
                            else
                                mView.returnSignInList(mPageBean.getResult());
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
}
