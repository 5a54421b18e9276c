/*
 * Declares roles for a person list screen; getpage takes a page number, the view receives
 * PersonBean lists, and the model declares no methods.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.PersonBean;

import java.util.List;

public interface TeacherIntrContract {
    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void getpage(int page);
    }
    interface Model extends BaseModel{

    }
    interface View extends BaseView{
        void rerurnlistdata(List<PersonBean> list);
    }

}
