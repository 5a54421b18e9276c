/*
 * Starts WeChat sign-in by having the model run its token request, which goes on to fetch the user
 * info, passing callbacks for the success and failure outcomes.
 */
package com.fenbevan.app.ui.account.prsenter;

import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.account.contract.WXLoginContract;

public class WXLoginPresenter extends WXLoginContract.Presenter {
    @Override
    public void doWXLogin() {
        mModel.getWeiXinToken(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

            }

            @Override
            public void hrbFailure(Object... objects) {

            }
        });
    }
}
