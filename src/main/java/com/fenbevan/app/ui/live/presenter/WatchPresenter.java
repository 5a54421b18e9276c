/*
 * Pages through a friend list for the id the view supplies. onRefresh creates a new PageBean and
 * loads from the first page. onLoadMore asks for the next page using the pageBean left by the last
 * reply. Each successful reply replaces pageBean with the friendList page from the server and
 * passes its result to the view.
 */
package com.fenbevan.app.ui.live.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.WatchContract;

public class WatchPresenter extends WatchContract.Presenter {
    private PageBean<FriendBean> pageBean;

    @Override
    public void getFriendList(Integer crid) {
        // When hasNextPage is false no request is made, and the loading state is left unchanged.
        if (pageBean.hasNextPage()) {
            mModel.getFriendList(crid, pageBean.nextPage(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... t) {
                    if (mView != null) {
                        mView.stopLoading();
                        Gson g=new Gson();
                        JsonObject json = (JsonObject) t[0];
                        pageBean = g.fromJson(json.get("friendList"), new TypeToken<PageBean<FriendBean>>() {
                        }.getType());
                        mView.setdate(pageBean.getResult());
                    }
                }

                @Override
                public void hrbFailure(Object... t) {
                    if (mView != null) {
                        // A failure only stops the loading indicator; no message is shown.
                        mView.stopLoading();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        pageBean = new PageBean<>();
        getFriendList(mView.getId());
    }

    @Override
    public void onLoadMore() {
        getFriendList(mView.getId());
    }

}
