/*
 * Declares roles for a teacher detail screen: the presenter's getData takes an id, the model
 * fetches it asynchronously through HttpRequestBack, and the view is notified through returnData,
 * which carries no payload.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface StarTeacherDetailContract {
    /** 定义Presenter、Model、View所需要的方法 */

    /**P层的抽象方法*/
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void getData(Integer id);
    }

    /**M层的抽象方法*/
    interface Model extends BaseModel{
     void getData(Integer id, HttpRequestBack httpRequestBack);
    }

    /**v层的抽象方法*/
    interface View extends BaseView{
        void returnData();
    }
}
