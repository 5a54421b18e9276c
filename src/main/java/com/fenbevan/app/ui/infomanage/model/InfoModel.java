package com.fenbevan.app.ui.infomanage.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.infomanage.contract.InfoContract;

/**
 * 个人信息 Model
 */
public class InfoModel implements InfoContract.Model {

    @Override
    public void getDetail(int role, Integer userId, HttpRequestBack callback) {
        // Only the user id is sent; the role picks the view in the presenter.
        Api.getDefault(ApiType.DOMAIN).detail(userId).enqueue(new CallbackAdapter(callback));
    }
}
