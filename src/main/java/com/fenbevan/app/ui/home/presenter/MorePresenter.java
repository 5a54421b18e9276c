/*
 * Passes the friend ID to the model and, on success, shows a fixed confirmation text on the view.
 */
package com.fenbevan.app.ui.home.presenter;

import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.home.contract.MoreContract;

public class MorePresenter extends MoreContract.Presenter {

    @Override
    public void applyForFriend(Integer friendID) {
        mModel.applyForFriend(friendID, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                // The view may be gone by the time the response arrives, so it is checked before
                // use.
                if (mView!=null){
                    mView.showSuc("已发送请求");
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

            }
        });
    }

}
