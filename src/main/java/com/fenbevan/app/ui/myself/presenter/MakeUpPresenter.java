/*
 * Loads the user's class list for the view: onStart and onRefresh both call getClassList, which
 * has no paging and parses the reply's group field into a list of CwClassBean. A null body or an
 * empty list shows the no-data placeholder; otherwise the whole list goes to the view. Both the
 * success and failure paths stop the view's loading indicator first.
 */
package com.fenbevan.app.ui.myself.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fenbevan.app.entity.bean.CwClassBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.MakeUpContract;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MakeUpPresenter
 */
public class MakeUpPresenter extends MakeUpContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        getClassList();
    }

    public void getClassList() {
        mModel.getClassList(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... obj) {
                if (mView != null) {
                    mView.stopLoading();
                    JsonObject data = (JsonObject) obj[0];
                    if (data == null)
                        mView.showError(PlaceHolderType.NODATA);
                    else {
                        // gson here is the inherited field, not a local instance; the TypeToken
                        // keeps the element type, so the list holds CwClassBean objects rather
                        // than generic maps.
                        List<CwClassBean> list = gson.fromJson(data.get("group"), new TypeToken<ArrayList<CwClassBean>>() {
                        }.getType());
                        if (list.size() > 0)
                            mView.returnClassList(list);
                        else
                           mView.showError(PlaceHolderType.NODATA);
                    }
                }
            }

            @Override
            public void hrbFailure(Object... obj) {
                if (mView != null) {
                    mView.stopLoading();
                    // obj[0] is turned into text with toString rather than cast to String.
                    handleFailMsg(obj[0].toString());
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        getClassList();
    }
}
