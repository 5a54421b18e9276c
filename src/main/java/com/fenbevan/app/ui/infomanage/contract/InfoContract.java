/*
 * Declares the MVP contract for the personal-info screen. The model fetches a user's detail by
 * role and id through an HttpRequestBack, and the view has separate entry points for student and
 * teacher data.
 */
package com.fenbevan.app.ui.infomanage.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.model.UserBody;
import com.fenbevan.app.net.api.HttpRequestBack;

/**
 * 个人信息界面契约类
 */

public interface InfoContract {
    /**
     * M 接口
     */

    interface Model extends BaseModel {
        /**
         * 获取用户详情
         */
        void getDetail(int role, Integer userId, HttpRequestBack callback);

    }

    interface View extends BaseView {
        /**
         * 显示学生信息界面
         * @param userBody
         */
        void returnStudentInfo(UserBody userBody);

        /**
         * 显示老师信息
         * @param userBody
         */
        void returnTeacherInfo(UserBody userBody);
    }

    /**
     * P类
     */

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes no parameters, so an implementation must obtain the role and user id for
         * Model.getDetail itself.
         */
        public abstract void getDetail();
    }
}
