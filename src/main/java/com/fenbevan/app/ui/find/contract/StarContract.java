/*
 * Declares roles for a paged list of people: the model loads a page by number, the view receives
 * PersonBean lists, and the presenter's getpage starts a load.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.PersonBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface StarContract {
    interface Model extends BaseModel {
        void getPage(int page,HttpRequestBack hrk);
    }

    interface View extends BaseView {
        void rerurnlistdata(List<PersonBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getpage();
    }
}
