/*
 * Declares the verification code roles. The model sends a code to a phone and checks a phone and
 * code pair, each through HttpRequestBack. The view supplies the phone, code, code type and the
 * open id, union id and nickname values, and verificationSuccessful tells it the check passed.
 */
package com.fenbevan.app.ui.account.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface VerificaitonContract {
    interface Model extends BaseModel {
        /**
         * 发送验证码
         */
        void sendVerCode(String phone, HttpRequestBack back);

        /**
         * 校验验证码
         */
        void checkVerCode(String phone, String VerCode, HttpRequestBack back);

    }

    interface View extends BaseView {
        String getPhoneNum();

        String getVerCode();

        /**
         * Returns a boxed Integer, so it can be null; a caller that unboxes it must check for null
         * first.
         */
        Integer getVerCodeType();

        String getOpenId();

        String getUnionId();

        String getNickName();

        /**
         * 验证码校验成功
         */
        void verificationSuccessful();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendVerCode();

        public abstract void checkVerCode();

    }
}
