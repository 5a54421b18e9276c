/*
 * Pages through contact search results for the view's search text. onRefresh replaces pageBean
 * with a fresh one and then fetches, while onLoadMore fetches the next page of the current
 * pageBean. pageBean starts null, so onRefresh must run before onLoadMore or hasMore. Each
 * successful response replaces pageBean with the server's page data, saves each user to the
 * contact database and returns the page's users to the view.
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.SearchFriendContract;

public class SearchFriendPresenter extends SearchFriendContract.Presenter {

    private PageBean<EaseUser> pageBean;
    private boolean isRefresh = false;

    public void getDatas() {
        // With no next page left, no request is sent and only the loading indicator is stopped.
        if (pageBean.hasNextPage()){
            mModel.searchContactsList(mView.getSearchContent(),pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... values) {
                    if (mView != null) {
                        JsonObject res = ((JsonObject) values[0]);
                        if (res == null) {
                            mView.showError(PlaceHolderType.SERVER_ERROR);
                        } else {
                            // pageBean is replaced by the server's "pageList", so the next
                            // hasNextPage and nextPage calls use the page numbers the server
                            // returned.
                            pageBean = gson.fromJson(res.get("pageList"), new TypeToken<PageBean<EaseUser>>() {
                            }.getType());
                            // A total of zero shows the no-data placeholder instead of an empty
                            // list.
                            if(pageBean.getTotal() == 0){
                                mView.showError(PlaceHolderType.NODATA);
                            } else {
                                for (EaseUser user : pageBean.getResult()) {
                                    // The usrid is copied into the id field before the user is
                                    // saved.
                                    user.setId(user.getUsrid());
                                    DemoDBManager.getInstance().saveContact(user);
                                }

                                mView.returnContactsList(pageBean.getResult());
                            }

                        }
                        // 分页信息更新后再结束加载，底部才能按新页判断是否到底
                        mView.stopLoading();
                    }
                }

                @Override
                public void hrbFailure(Object... values) {
                    if (mView != null) {
                        handleFailMsg((String) values[0]);
                    }
                }
            });
        } else  {
            if(mView != null) {
                mView.stopLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        pageBean = new PageBean<>();
        // The flag records that this fetch started from a refresh; onLoadMore clears it, and
        // isRefresh reports it.
        isRefresh = true;
        getDatas();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getDatas();
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public boolean hasMore() {
        // Delegates to the inherited hasMore check using the current page state.
        return hasMore(pageBean);
    }
}
