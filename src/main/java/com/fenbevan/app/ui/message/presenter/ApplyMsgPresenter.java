/*
 * Drives the application-message screen. It fetches pending friend and group applications, merges
 * them into one list for the view and sends accept or ignore replies. While the list is built,
 * each friend applicant is copied into an EaseUser record and saved to the local contact database,
 * and afterwards the unread count for friend-type push messages is cleared. The reply and ignore
 * methods receive the row's two TextViews and update them directly from the callback. On success
 * the row is locked into its final state; on failure both buttons are enabled again so the user
 * can retry.
 */
package com.fenbevan.app.ui.message.presenter;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.core.jpush.msg.MessageType;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.entity.model.ApplyMsgList;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ApplyMsgContract;

import java.util.ArrayList;
import java.util.List;

public class ApplyMsgPresenter extends ApplyMsgContract.Presenter {

    @Override
    public void getMessageList() {

        mModel.getMessageList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                 if (mView!=null){
                     mView.stopLoading();
                     Gson gson = new Gson();
                     JsonObject jsonObject = (JsonObject) objects[0];
                     if (objects==null || jsonObject==null){
                         mView.showError(PlaceHolderType.SERVER_ERROR);
                     }else {
                         ApplyMsgList mDatas = gson.fromJson(jsonObject,ApplyMsgList.class);
                         if (mDatas != null) {
                             // Group applications go first and friend applications after them. For
                             // example, 2 group and 3 friend entries give indices 0-1 for groups
                             // and 2-4 for friends.
                             List<ApplyMsgBean> listDatas = new ArrayList<>();
                             if (mDatas.getGroup() != null) {
                                 for (ApplyMsgBean bean : mDatas.getGroup()) {
                                     listDatas.add(bean);
                                 }
                             }
                             if (mDatas.getFriend() != null) {
                                 for (ApplyMsgBean bean : mDatas.getFriend()) {
                                     // Only the account, id, name, role and image fields are
                                     // copied into the stored contact. The application bean itself
                                     // is what goes into the displayed list.
                                     EaseUser user = new EaseUser();
                                     user.setImaccount(bean.getImaccount());
                                     user.setId(bean.getUserid());
                                     user.setName(bean.getName());
                                     user.setRole(bean.getRole());
                                     user.setHeadimg(bean.getHeadimg());
                                     user.setCompressimg(bean.getCompressimg());
                                     DemoDBManager.getInstance().saveContact(user);
                                     listDatas.add(bean);
                                 }
                             }
                             // The unread friend push count is cleared only after a non-null parse
                             // has reached the view. A failed or empty response leaves that count
                             // untouched.
                             mView.returnMessagesList(listDatas);
                             //清空好友类推送消息的未读数
                             DemoDBManager.getInstance().clearPushMsgUnreadCountByType(MessageType.FRIEND.getValue());
                         }
                     }
                 }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    // Failures go through the base class handler rather than a direct toast,
                    // unlike the reply and ignore methods below.
                    handleFailMsg((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void replyForFriend(Integer applyid, Integer friendid, Integer status,TextView tvStatus,TextView tvIgnore) {

        // status is passed to the model unchanged. The success branch shows the added label
        // whatever status was sent.
        mModel.replyForFriend(applyid, friendid, status, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    // An accepted row shows the added label on a disabled status button, and its
                    // ignore button is hidden, so the row cannot be answered twice.
                    tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_added));
                    tvStatus.setEnabled(false);
                    tvIgnore.setVisibility(View.GONE);
                    mView.showMeaasge(mContext.getResources().getString(R.string.toast_reply_friend));
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    // Both buttons are enabled again on failure so the row can be answered again.
                    tvStatus.setEnabled(true);
                    tvIgnore.setEnabled(true);
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void ignoreFriend(Integer applyid, TextView tvStatus, TextView tvIgnore) {

        mModel.ignoreFriendMsg(applyid, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    // An ignored row loses its accept button, and the ignore button becomes a
                    // disabled label with the same text as the toast.
                    tvStatus.setVisibility(View.GONE);
                    tvIgnore.setText("已忽略");
                    tvIgnore.setEnabled(false);
                    mView.showMeaasge("已忽略");
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    tvIgnore.setEnabled(true);
                    tvStatus.setEnabled(true);
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void replyForGroup(Integer applyid, Integer status, TextView tvStatus, TextView tvIgnore) {

        // Works like replyForFriend but for group applications and without a friend id. Success
        // reuses the friend-reply toast string.
        mModel.replyForGroup(applyid, status, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_added));
                    tvStatus.setEnabled(false);
                    tvIgnore.setVisibility(View.GONE);
                    mView.showMeaasge(mContext.getResources().getString(R.string.toast_reply_friend));
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    tvStatus.setEnabled(true);
                    tvIgnore.setEnabled(true);
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }

    @Override
    public void ignoreGroup(Integer applyid, TextView tvStatus, TextView tvIgnore) {

        // Works like ignoreFriend but goes through the model's group ignore call.
        mModel.ignoreGroupMsg(applyid, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    tvStatus.setVisibility(View.GONE);
                    tvIgnore.setText("已忽略");
                    tvIgnore.setEnabled(false);
                    mView.showMeaasge("已忽略");
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    tvIgnore.setEnabled(true);
                    tvStatus.setEnabled(true);
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });
    }
}
