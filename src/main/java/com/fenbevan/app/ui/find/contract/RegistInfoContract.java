/*
 * Declares the training sign-up roles: the view supplies the filled SignUpBody and is told of
 * success, the model submits it with the reply delivered through HttpRequestBack, and the
 * presenter links them.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.model.SignUpBody;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface RegistInfoContract {

    interface view extends BaseView {
        SignUpBody getBody();
        void showSuccess();
    }

    interface model extends BaseModel{
        void signUp(SignUpBody signUpBody ,HttpRequestBack httpRequestBack);
    }

    abstract class Presenter extends BasePresenter<model,view>{
        public abstract void  signUp();

    }
}
