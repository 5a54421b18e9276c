/*
 * Loads the friend list for the view's crid when the presenter starts, saves each friend to the
 * local contact database and hands the list to the view. It also creates a group chat from the
 * selected friends, or invites them into the current crid. Selected friends' friendid strings are
 * parsed into Integer ids before either request is sent. Each callback first checks that mView is
 * non-null, then stops the loading indicator and reports success or the failure message in
 * values[0].
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.model.Contacts;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.CreateChatRoomContract;
import com.fenbevan.app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateChatRoomPresenter extends CreateChatRoomContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // The request is keyed by the view's crid, the same value inviteFriend later sends, and
        // both outcomes stop the loading indicator.
        mModel.getFriendList(mView.getCrid(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... values) {
                if (mView != null) {
                    mView.stopLoading();

                    Gson gson = new Gson();

                    // values[0] is turned into text with String.valueOf and parsed as a Contacts
                    // object, whose friend list drives both the database writes and the view
                    // update.
                    Contacts contacts = gson.fromJson(String.valueOf(values[0]), Contacts.class);

                    for (EaseUser user : contacts.getFriendList()) {
                        // The friend id is copied into the id field before saving, so the stored
                        // contact carries friendid as its id.
                        user.setId(user.getFriendid());
                        LogUtils.loge("Friendid: "+ user.getFriendid());
                        DemoDBManager.getInstance().saveContact(user);
                    }

                    mView.returnFriendList(contacts.getFriendList());
                }
            }

            @Override
            public void hrbFailure(Object... values) {
                if (mView != null) {
                    mView.stopLoading();
                    mView.showMeaasge(((String) values[0]));
                }
            }
        });

    }

    @Override
    public void createChatRoom(String name, List<EaseUser> selectedList) {
        List<Integer> ids = new ArrayList<>();
        for (int i=0; i< selectedList.size(); i++){
            // Integer.valueOf throws NumberFormatException for a non-numeric friendid; "42"
            // becomes 42, and an empty selection sends an empty id list.
            ids.add(Integer.valueOf(selectedList.get(i).getFriendid()));
        }

        mModel.createChatRoom(ids, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... values) {
                if (mView != null) {
                    mView.stopLoading();
                    Gson gson = new Gson();
                    GroupBean group = gson.fromJson(String.valueOf(values[0]), GroupBean.class);

                    // The parsed group is marked with the GROUP chat type before it is stored and
                    // passed to the view.
                    group.setType(ChatType.GROUP.getValue());

                    DemoDBManager.getInstance().saveGroup(group);

                    mView.createGroupSuccess(group);
                }
            }

            @Override
            public void hrbFailure(Object... values) {
                if (mView != null) {
                    mView.stopLoading();
                    mView.showMeaasge((String) values[0]);
                }
            }
        });
    }

    @Override
    public void inviteFriend(List<EaseUser> selectedList) {
        List<Integer> ids = new ArrayList<>();
        for (int i=0; i< selectedList.size(); i++){
            ids.add(Integer.valueOf(selectedList.get(i).getFriendid()));
        }

        // The same crid used to load the friend list identifies the chat room the ids are invited
        // into.
        mModel.inviteFriend(mView.getCrid(),ids, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... values) {
                if (mView != null) {
                    mView.stopLoading();
                    mView.inviteFriendSuccess();
                }
            }

            @Override
            public void hrbFailure(Object... values) {
                if (mView != null) {
                    mView.stopLoading();
                    mView.showMeaasge((String) values[0]);
                }
            }
        });
    }
}
