/*
 * Loads the member list for a group screen and handles leaving it, choosing among interest-group,
 * chat-group and class endpoints by a type code. getDetail picks its request from getType(),
 * parses the JSON reply with gson into a detail object, keeps its member list in users and hands
 * that list to the view. exit instead picks its endpoint from the view's getGroupType(). Failure
 * callbacks stop the loading indicator and show the error text.
 */
package com.fenbevan.app.ui.detail.presenter;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.entity.model.GroupDetail;
import com.fenbevan.app.entity.model.SingleInterestBean;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.contract.GroupDetailContract;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailPresenter extends GroupDetailContract.Presenter {

    /**
     * Starts empty and is replaced by the list from each successful load.
     */
    private List<EaseUser> users = new ArrayList<>();


    @Override
    public void getDetail() {
        // type 4: interest group, type 1 (ChatType.GROUP): chat group, otherwise: class
        if(getType()==4){
            // The interest group is fetched by the view's string extra id, not by the integer
            // group id.
            mModel.getInterestDetail(mView.getExtragid(), new HttpRequestBack() {

                @Override
                public void hrbSuccess(Object... objects) {
                    // The reply arrives asynchronously, so the view is checked for null before it
                    // is touched.
                    if(mView!=null){
                        mView.stopLoading();
                        // objects[0] is turned into a string and parsed as JSON; interest-group
                        // members come from getGroupSingle rather than getMembers.
                        SingleInterestBean detail = gson.fromJson(String.valueOf(objects[0]), SingleInterestBean.class);
                        users = detail.getGroupSingle();
                        mView.returnMemberList(users);
                    }
                }

                @Override
                public void hrbFailure(Object... objects) {
                    if(mView!=null){
                        mView.stopLoading();
                        // The first callback argument is cast to String and shown as the error
                        // text.
                        mView.showMeaasge((String)objects[0]);
                    }
                }
            });
        }else if(getType()==ChatType.GROUP.getValue()){
            mModel.getGroupDetail(mView.getGroupId(), new HttpRequestBack() {

                @Override
                public void hrbSuccess(Object... objects) {
                    if(mView!=null){
                        mView.stopLoading();
                        // Chat groups and classes share the GroupDetail shape and read their
                        // members from getMembers.
                        GroupDetail detail = gson.fromJson(String.valueOf(objects[0]), GroupDetail.class);
                        users = detail.getMembers();
                        mView.returnMemberList(users);
                    }

                }

                @Override
                public void hrbFailure(Object... objects) {
                    if(mView!=null){
                        mView.stopLoading();
                        mView.showMeaasge((String)objects[0]);
                    }
                }
            });

        }else {
            // Every type other than 4 and 1 is loaded as a class.
            mModel.getClassDetail(mView.getGroupId(), new HttpRequestBack() {

                @Override
                public void hrbSuccess(Object... objects) {
                    if(mView!=null){
                        mView.stopLoading();
                        GroupDetail detail = gson.fromJson(String.valueOf(objects[0]), GroupDetail.class);
                        users = detail.getMembers();
                        mView.returnMemberList(users);
                    }
                }

                @Override
                public void hrbFailure(Object... objects) {
                    if(mView!=null){
                        mView.stopLoading();
                        mView.showMeaasge((String)objects[0]);
                    }
                }
            });

        }
    }

    @Override
    public void exit() {
        // exit branches on mView.getGroupType() rather than getType(): a chat group leaves through
        // exitFromGroup, and any other type, 4 included, goes to exitFromClass.
        if(mView.getGroupType()==ChatType.GROUP.getValue()){
            mModel.exitFromGroup(mView.getGroupId(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {
                    mView.stopLoading();
                    // exitSuccess is called only after the server accepts the exit; on failure the
                    // screen stays and shows the message.
                    mView.exitSuccess();
                }

                @Override
                public void hrbFailure(Object... objects) {
                    mView.stopLoading();
                    mView.showMeaasge((String)objects[0]);
                }
            });
        }else {
            mModel.exitFromClass(mView.getGroupId(), new HttpRequestBack() {
                @Override
                public void hrbSuccess(Object... objects) {
                    mView.stopLoading();
                    mView.exitSuccess();
                }

                @Override
                public void hrbFailure(Object... objects) {
                    mView.stopLoading();
                    mView.showMeaasge((String)objects[0]);

                }
            });
        }

    }
}
