/*
 * Defines the MVP contract for creating a group chat or inviting friends to one. The presenter
 * takes EaseUser selections while the model works with lists of Integer ids, so users must be
 * mapped to ids between them. The view supplies getCrid and is told of the new GroupBean or of a
 * finished invite.
 */
package com.fenbevan.app.ui.message.contract;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface CreateChatRoomContract {
    interface View extends BaseView {

        void returnFriendList(List<EaseUser> contactsList);


        void createGroupSuccess(GroupBean groupBean);

        void inviteFriendSuccess();

        Integer getCrid();
    }

    interface Model extends BaseModel {
        void getFriendList(Integer id, HttpRequestBack httpRequestBack);

        void createChatRoom(List<Integer> ids, HttpRequestBack httpRequestBack);

        void inviteFriend(int id, List<Integer> ids, HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void createChatRoom(String name, List<EaseUser> contacts);

        public abstract void inviteFriend(List<EaseUser> contacts);
    }
}
