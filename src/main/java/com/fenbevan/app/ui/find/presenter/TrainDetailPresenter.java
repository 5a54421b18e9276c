/*
 * Fetches a training detail by id and hands the parsed IntrolModel to the detail activity. It
 * extends BasePresenter with the concrete TrainDetailModel and TrainInfoDetailActivity types
 * instead of contract interfaces, and implements the contract's plain Presenter interface.
 */
package com.fenbevan.app.ui.find.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenbevan.app.base.BasePresenter;
import com.fenbevan.app.entity.model.IntrolModel;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.TrainDetailContract;
import com.fenbevan.app.ui.find.model.TrainDetailModel;
import com.fenbevan.app.ui.find.traininfo.TrainInfoDetailActivity;

public class TrainDetailPresenter extends BasePresenter<TrainDetailModel,TrainInfoDetailActivity> implements TrainDetailContract.Presenter{
    @Override
    public void getDetail(Integer id) {
        mModel.getDetail(id, new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                if (mView != null) {
                    Gson mGson=new Gson();
                    JsonObject mObject = (JsonObject)args[0];
                    // The reply object is turned back into a JSON string and parsed into
                    // IntrolModel with a new Gson instance.
                    IntrolModel mIntrolBean = mGson.fromJson(mObject.toString(), IntrolModel.class);
                    mView.returnDetail(mIntrolBean);
                }
            }

            @Override
            public void hrbFailure(Object... args) {
                // The first callback argument is the failure text, passed to the shared
                // handleFailMsg.
                handleFailMsg((String) args[0]);
            }
        });

    }
}
