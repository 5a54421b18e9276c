/*
 * Loads a user's profile for the detail screen and sends or answers friend requests. onStart
 * triggers getDetail, which shows loading, fetches the profile by the view's user id, copies its
 * core fields into an EaseUser saved through DemoDBManager, and then shows a student or teacher
 * layout by role. addFriend and acceptFriend send their request, then show a success message or
 * pass the failure text to handleFailMsg.
 */
package com.fenbevan.app.ui.detail.presenter;

import com.google.gson.JsonObject;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.model.UserDetail;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.contract.UserDetailContract;

public class UserDetailPresenter extends UserDetailContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // The profile is reloaded each time the presenter starts, after the base class's own start
        // work.
        getDetail();
    }

    @Override
    public void getDetail() {
        mView.startLoading();
        mModel.getDetail(mView.getUserid(), new com.fenbevan.app.net.api.HttpRequestBack() {

            @Override
            public void hrbSuccess(Object... objects) {
                if(mView!=null){
                    mView.stopLoading();
                    // The reply is cast directly to JsonObject and parsed with gson's JsonObject
                    // overload; a null reply shows the server-error placeholder instead.
                    JsonObject object = (JsonObject)objects[0];
                    if(object==null){
                        mView.showError(PlaceHolderType.SERVER_ERROR);
                    }else {
                        UserDetail userDetail = gson.fromJson(object, UserDetail.class);
                        // Caches the user as a local contact; id, IM account, images and name come
                        // from the nested detail object, while role and friend type are read from
                        // UserDetail itself.
                        EaseUser easeUser = new EaseUser();
                        easeUser.setId(userDetail.getDetail().getId());
                        easeUser.setImaccount(userDetail.getDetail().getImaccount());
                        easeUser.setCompressimg(userDetail.getDetail().getCompressimg());
                        easeUser.setHeadimg(userDetail.getDetail().getHeadimg());
                        easeUser.setName(userDetail.getDetail().getName());
                        easeUser.setRole(userDetail.getRole());
                        easeUser.setType(userDetail.getFriendtype());
                        DemoDBManager.getInstance().saveContact(easeUser);          // 保存到数据库
                        // Only the student role gets the student layout; every other role value
                        // gets the teacher layout.
                        if(userDetail.getRole()== RoleType.STUDENT.getValue()){
                            mView.returnStudentInfo(userDetail);
                        }else {
                            mView.returnTeacherInfo(userDetail);
                        }
                    }
                }

            }

            @Override
            public void hrbFailure(Object... objects) {
                if(mView!=null){
                    // The failure branch does not call stopLoading; it passes the error text
                    // straight to handleFailMsg.
                    handleFailMsg((String)objects[0]);
                }
            }
        });

    }

    @Override
    public void addFriend() {
        mModel.applyForFriend(mView.getUserid(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if(mView!=null){
                    mView.showMeaasge("已发送请求");
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if(mView!=null){
                    handleFailMsg((String)objects[0]);
                    // After the failure message, the view is told that the request failed.
                    mView.addFriendErr();
                }
            }
        });
    }

    @Override
    public void acceptFriend(int applyid, int status) {
        // The application id and reply status come from the caller, while the other user is always
        // the one shown on this screen.
        mModel.acceptFriend(applyid, mView.getUserid(), status, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                if(mView!=null){
                    mView.showMeaasge("已添加");
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                if(mView!=null){
                    handleFailMsg((String)objects[0]);
                }
            }
        });

    }
}
