/*
 * Defines the MVP contract for friend and group join requests. The model sends replies and ignores
 * and fetches the list, with results through HttpRequestBack. The presenter methods that
 * ApplyMsgHolder calls also take the row's status and ignore TextViews. Friend and group requests
 * use separate calls because a friend reply also carries a relation value.
 */
package com.fenbevan.app.ui.message.contract;

import android.widget.TextView;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface ApplyMsgContract {
    interface View extends BaseView {
        void returnMessagesList(List<ApplyMsgBean> mList);
    }

    interface Model extends BaseModel {
        void replyForGroup(Integer id, Integer type, HttpRequestBack httpRequestBack);

        /**
         * ApplyMsgHolder passes the applicant's getUserid() as relation and a ReplyType value as
         * type.
         */
        void replyForFriend(Integer id, Integer relation, Integer type, HttpRequestBack httpRequestBack);

        void getMessageList(HttpRequestBack httpRequestBack);

        void ignoreGroupMsg(Integer id, HttpRequestBack httpRequestBack);

        void ignoreFriendMsg(Integer id, HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void replyForGroup(Integer id, Integer type, TextView tvStatus, TextView tvIgnore);

        public abstract void replyForFriend(Integer id, Integer relation, Integer type, TextView tvStatus, TextView tvIgnore);

        public abstract void ignoreGroup(Integer id, TextView tvStatus, TextView tvIgnore);

        public abstract void ignoreFriend(Integer id, TextView tvStatus, TextView tvIgnore);

        public abstract void getMessageList();

    }
}
