/*
 * Declares the roles for a paged list of purchase records: the model fetches one page at a time,
 * and the view receives the record list and exposes its IRecyclerView.
 */
package com.fenbevan.app.ui.finance.contract;

import com.fenbevan.app.base.BaseModel;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.bean.PurchaseBean;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.net.api.HttpRequestBack;

import java.util.List;

public interface PurchaseContract {

    interface Model extends BaseModel {
        void getPurchaseList(Integer page, HttpRequestBack back);
    }

    interface View extends BaseView {
        void returnPurchaseList(List<PurchaseBean> list);
        IRecyclerView getRecyclerView();
    }

    /**
     * Adds no abstract methods, so subclasses get only what BasePresenter provides.
     */
    abstract class Presenter extends BasePresenter<Model, View>{

    }
}
