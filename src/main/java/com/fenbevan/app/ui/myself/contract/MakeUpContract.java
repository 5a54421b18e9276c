/*
 * Declares the view, model and presenter roles for the make-up class screen under my courses. The
 * model fetches the whole class list with no page argument, so the presenter offers only a
 * refresh.
 */
package com.fenbevan.app.ui.myself.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.CwClassBean;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

/**
 * 我的课程->补课
 */

public interface MakeUpContract {

    interface View extends BaseView {

        void returnClassList(List<CwClassBean> beans);

    }

    interface Model extends BaseModel {
        void getClassList(HttpRequestBack back);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void onRefresh();

    }

}
