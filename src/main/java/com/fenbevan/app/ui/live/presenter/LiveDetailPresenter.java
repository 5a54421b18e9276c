/*
 * Drives a live detail screen. It joins the room on start and leaves it on destroy, and it loads
 * the live details together with pages of their comments, ten per request. Each getdata reply is a
 * LiveBean whose page of comments replaces pageBean, so later hasNextPage and nextPage calls
 * follow that page. The details reach the view only on the first successful reply, while the
 * comment list is handed over on every reply. Joining the room and sending a comment both end in
 * onRefresh, which restarts paging from a new PageBean.
 */
package com.fenbevan.app.ui.live.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.LiveDetailContract;

public class LiveDetailPresenter extends LiveDetailContract.Presenter {
    /**
     * Set by onRefresh and cleared by onLoadMore, so the view knows whether the list it receives
     * replaces or extends the shown one.
     */
    private boolean isRefresh = false;
    // true until the live details have been shown once
    private boolean flag = true;
    private PageBean<CommentBean> pageBean;

    @Override
    public void onStart() {
        super.onStart();
        // inRoom refreshes again once joining succeeds. onRefresh also creates the pageBean that
        // getdata needs.
        inRoom();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // The room is left before the base teardown runs. The outRoom callbacks ignore both
        // success and failure.
        outRoom();
        super.onDestroy();
    }

    public void getdata() {
        if (pageBean.hasNextPage()) {
            // Asks for the next page with a page size of 10.
            mModel.getdata(mView.getId(), pageBean.nextPage(), 10, new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... t) {
                    if (mView != null) {
                        mView.stopLoading();
                        Gson g = new Gson();
                        JsonObject json = (JsonObject) t[0];
                        // The whole body maps onto a LiveBean. Only its page-comment part is then
                        // parsed again into the typed PageBean.
                        LiveBean mLiveDetailBean = g.fromJson(json, LiveBean.class);
                        pageBean = g.fromJson(mLiveDetailBean.getPageComment(), new TypeToken<PageBean<CommentBean>>() {
                        }.getType());
                        if (flag) {
                            mView.setdata(mLiveDetailBean);
                        }
                        mView.returncomment(pageBean.getResult());
                        // Cleared after the first reply, so later pages and refreshes update only
                        // the comment list.
                        flag = false;

                    }
                }

                @Override
                public void hrbFailure(Object... t) {
                    if (mView != null)
                        handleFailMsg((String) t[0]);
                }
            });
        } else {
            if (mView != null)
                mView.stopLoading();
        }

    }

    @Override
    public void collect(Integer id, Integer sta) {
    }

    @Override
    public void inRoom() {
        mModel.inRoom(mView.getId(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... t) {
               // Joining the room reloads the first page, whatever page the load begun in
               // onStart has reached by then.
               onRefresh();
            }

            @Override
            public void hrbFailure(Object... t) {
                // A failed join shows the server's message directly, not through handleFailMsg.
                if (mView != null)
                    mView.showMeaasge((String) t[0]);
            }
        });
    }

    @Override
    public void outRoom() {
        mModel.outRoom(mView.getId(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... t) {

            }

            @Override
            public void hrbFailure(Object... t) {
            }
        });
    }

    @Override
    public void sendComment(Integer lrid, String text) {
        mModel.sendComment(lrid, text, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... t) {
                if (mView != null) {
                    // Paging restarts so the list reloads from the first page.
                    onRefresh();
                }
            }

            @Override
            public void hrbFailure(Object... t) {
                if (mView != null)
                    mView.showMeaasge((String) t[0]);
            }
        });
    }


    @Override
    public void onRefresh() {
        pageBean = new PageBean<>();
        isRefresh = true;
        getdata();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getdata();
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
