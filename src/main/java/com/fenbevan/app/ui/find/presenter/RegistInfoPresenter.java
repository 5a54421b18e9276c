/*
 * Sends the view's sign-up body to the model and reports back: success calls showSuccess, and
 * failure shows the first callback argument as a message.
 */
package com.fenbevan.app.ui.find.presenter;

import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.RegistInfoContract;

public class RegistInfoPresenter extends RegistInfoContract.Presenter {
    @Override
    public void signUp() {
        mModel.signUp(mView.getBody(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                if (mView != null) {
                    mView.showSuccess();
                }
            }

            @Override
            public void hrbFailure(Object... args) {
                // The reply arrives later, so the view is checked for null before use.
                if (mView != null) {
                    mView.showMeaasge((String) args[0]);
                }
            }
        });
    }
}
