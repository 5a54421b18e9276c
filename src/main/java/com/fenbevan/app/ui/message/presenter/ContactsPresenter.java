/*
 * Builds the contact list from one server response that holds both class groups and friends,
 * saving each entry to the local database as it goes. getContactsList shows loading first and
 * gives the view one EaseUser list, with classes followed by friends. getApplyCount counts
 * unhandled friend and group applications. It uses its own ApplyMsgModel instance rather than the
 * contract's model, so it reads the same application list that the application screen fetches.
 */
package com.fenbevan.app.ui.message.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.model.ApplyMsgList;
import com.fenbevan.app.entity.model.Contacts;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.ReplyType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ContactsContract;
import com.fenbevan.app.ui.message.model.ApplyMsgModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends ContactsContract.Presenter {

    /**
     * Created here, so this presenter works with two models: mModel for contacts and this one for
     * applications.
     */
    private ApplyMsgModel mApplyMsgModel = new ApplyMsgModel();

    @Override
    public void getContactsList() {

        // Called without a null check, so getContactsList needs an attached view. The callbacks
        // below still check.
        mView.startLoading();
        mModel.getContactList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    Gson gson = new Gson();
                    List<EaseUser> datas = new ArrayList<>();
                    //返回的json字符串中包含群组和好友
                    Contacts contacts = gson.fromJson(String.valueOf(objects[0]),Contacts.class);
                    for (EaseUser user:contacts.getGroupList()) {
                        // Each class group is also saved as a GroupBean with the user's id as crid
                        // and its extra id copied across, so the groups table holds the classes
                        // shown here.
                        user.setType(ChatType.CLASS.getValue());

                        GroupBean groupBean = new GroupBean();
                        groupBean.setName(user.getName());
                        groupBean.setType(ChatType.CLASS.getValue());
                        groupBean.setCrid(user.getId());
                        groupBean.setExtraRid(user.getExtragid());
                        DemoDBManager.getInstance().saveGroup(groupBean);

                        datas.add(user);
                    }
                    for (EaseUser user:contacts.getFriendList()) {
                        // friendid is copied into the id field before saving, so the stored and
                        // displayed contact both carry it as id.
                        user.setId(user.getFriendid());
                        DemoDBManager.getInstance().saveContact(user);
                        datas.add(user);
                    }
                    mView.returnContactsList(datas);
                }
            }

            @Override
            public void hrbFailure(Object... objects) {

                if (mView!=null){
                    mView.stopLoading();
                    mView.showMeaasge((String) objects[0]);
                }
            }
        });

    }

    @Override
    public void getApplyCount() {

        mApplyMsgModel.getMessageList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {

                if (mView!=null){
                    Gson gson = new Gson();
                    JsonObject jsonObject = (JsonObject) objects[0];
                    if (jsonObject==null){
                        // A missing payload counts as zero pending applications rather than an
                        // error.
                        mView.returnApplyCount(0);
                    }else {
                        ApplyMsgList mDatas = gson.fromJson(jsonObject,ApplyMsgList.class);

                        // Only entries whose status equals the undealt reply value are counted.
                        // For example, 3 friend applications with 2 undealt, plus 1 undealt group
                        // application, give a count of 3.
                        Integer count = 0;
                        if (mDatas.getFriend()!=null&&mDatas.getFriend().size()>0){
                            for (ApplyMsgBean friends:mDatas.getFriend()) {
                                if (friends.getStatus()==ReplyType.Reply.UNDEAL.getValue()){
                                    count += 1;
                                }
                            }
                        }
                        if (mDatas.getGroup()!=null&&mDatas.getGroup().size()>0){
                            for (ApplyMsgBean groups:mDatas.getGroup()) {
                                if (groups.getStatus()==ReplyType.Reply.UNDEAL.getValue()){
                                    count += 1;
                                }
                            }
                        }
                        mView.returnApplyCount(count);
                    }
                }

            }

            @Override
            public void hrbFailure(Object... objects) {


            }
        });
    }
}
