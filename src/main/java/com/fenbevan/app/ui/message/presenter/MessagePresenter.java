/*
 * Asks the model for the ordered conversations. If a view is still attached, it stops the view's
 * loading indicator and passes the list on; on failure it only stops the indicator.
 */
package com.fenbevan.app.ui.message.presenter;

import com.hyphenate.chat.EMConversation;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.MessageContract;

import java.util.List;

/**
 * 会话列表 Presenter：取本地会话交给界面
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getConversationList() {
        mModel.getMsgList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if (mView != null) {
                    mView.stopLoading();
                    // The cast relies on the model putting the List<EMConversation> first in the
                    // callback arguments.
                    mView.returnMessageList((List<EMConversation>) objects[0]);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if (mView != null) {
                    mView.stopLoading();
                }
            }
        });
    }
}
