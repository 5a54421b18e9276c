/*
 * Defines the MVP contract for the conversation list. The model returns conversations paired with
 * a Long key synchronously and also fetches a message list through HttpRequestBack. The view
 * receives the EMConversation list plus a show or hide flag through changeView.
 */
package com.fenbevan.app.ui.message.contract;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {
        void changeView(boolean isShow);

        void returnMessageList(List<EMConversation> mList);

    }

    interface Model extends BaseModel {
        List<Pair<Long, EMConversation>> loadConversationList();

        void getMsgList(HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getConversationList();

    }
}
