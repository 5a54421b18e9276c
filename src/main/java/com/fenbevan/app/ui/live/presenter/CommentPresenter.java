/*
 * Loads comments one page at a time for the ccrid the view supplies, and posts new comments.
 * pageBean holds the paging state. onRefresh replaces it with a fresh PageBean and loads from the
 * start, while onLoadMore asks for the next page. Each successful reply then replaces pageBean
 * with the page the server returned, so hasNextPage and nextPage follow that page. isRefresh
 * records which of the two started the last load, so the view can tell whether the list replaces
 * or extends the shown one.
 */
package com.fenbevan.app.ui.live.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CommentBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.CommentContract;

public class CommentPresenter extends CommentContract.Presenter {
    private boolean isRefresh = false;
    private PageBean<CommentBean> pageBean;

    /**
     * pageBean must already be set when this runs, and onStart sets it through onRefresh. When no
     * page is left, no request is made and only the loading indicator stops.
     */
    public void getCommentList() {
        if (pageBean.hasNextPage()) {
            mModel.getCommentList(mView.getCcrid(), pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... t) {
                    if (mView != null) {
                        mView.stopLoading();
                        Gson g = new Gson();
                        // The first callback argument is taken as the parsed JSON body. A null
                        // body is shown as a server error instead of being parsed.
                        JsonObject json = (JsonObject) t[0];

                        if (json == null) {
                            mView.showError(PlaceHolderType.SERVER_ERROR);
                        } else {
                            pageBean = g.fromJson(json.get("pagelist"), new TypeToken<PageBean<CommentBean>>() {
                            }.getType());
                            // A total of zero shows the no-data placeholder instead of passing an
                            // empty list to the view.
                            if (pageBean.getTotal() == 0) {
                                mView.showError(PlaceHolderType.NODATA);
                            } else {
                                mView.returnCommentList(pageBean.getResult());
                            }
                        }
                    }
                }

                @Override
                public void hrbFailure(Object... t) {
                    // Every callback checks mView first, since the view may be gone by the time
                    // the network reply arrives.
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
    public void onRefresh() {
        pageBean = new PageBean<>();
        isRefresh = true;
        getCommentList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getCommentList();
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
    public void onStart() {
        super.onStart();
        onRefresh();
    }

    @Override
    public void toComment(String text) {
        mModel.comment(mView.getCcrid(), text, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... t) {
                if (mView != null) {
                    mView.showMeaasge(mContext.getString(R.string.toast_comment_success));
                    // A successful post reloads from the first page, so the new comment appears in
                    // a freshly loaded list.
                    onRefresh();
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
