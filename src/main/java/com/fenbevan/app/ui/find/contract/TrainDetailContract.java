/*
 * Declares roles for a training detail screen fetched by id; Presenter here is a plain interface
 * rather than a BasePresenter subclass, so an implementer chooses its own base class.
 */
package com.fenbevan.app.ui.find.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.model.IntrolModel;
import com.fenbevan.app.net.api.HttpRequestBack;

public interface TrainDetailContract {
    interface Model extends BaseModel{
        void getDetail(Integer id,HttpRequestBack hrk);
    }
    interface Presenter {
        void getDetail(Integer id);
    }
    interface View extends BaseView{
        void returnDetail(IntrolModel detail);
    }
}
