/*
 * Loads the signed-in user's detail. getDetail shows loading and passes the role and user id from
 * Session to the model. On success it parses the JSON into UserDetail and hands the detail to the
 * student or teacher view method according to the role.
 */
package com.fenbevan.app.ui.infomanage.presenter;

import com.google.gson.JsonObject;
import com.fenbevan.app.entity.model.UserDetail;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.infomanage.contract.InfoContract;
import com.fenbevan.app.util.Session;

/**
 * 个人信息 Presenter：按 Session 中的身份和用户 id 获取详情
 */
public class InfoPresenter extends InfoContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
        // Each time the presenter starts, it loads the detail once.
        getDetail();
    }

    @Override
    public void getDetail() {
        mView.startLoading();
        mModel.getDetail(Session.newInstance().user.getClassIdentify(), Session.newInstance().user.getUserId(), new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... objects) {
                // The view may be gone by the time the response arrives; a null view drops the
                // result.
                if (mView != null) {
                    mView.stopLoading();
                    JsonObject object = (JsonObject) objects[0];
                    // A null body is treated as a server error.
                    if (object == null) {
                        mView.showError(PlaceHolderType.SERVER_ERROR);
                    } else {
                        UserDetail userDetail = gson.fromJson(object, UserDetail.class);
                        if (userDetail.getRole() == RoleType.STUDENT.getValue()) {
                            mView.returnStudentInfo(userDetail.getDetail());
                        } else {
                            mView.returnTeacherInfo(userDetail.getDetail());
                        }
                    }
                }
            }

            @Override
            public void hrbFailure(Object... objects) {
                // A failure is passed to the base class's handleFailMsg, using the first argument
                // as the message.
                handleFailMsg((String) objects[0]);
            }
        });
    }
}
