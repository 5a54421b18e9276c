/*
 * Fetches a training detail by id from the DOMAIN API service; enqueue runs the call
 * asynchronously and CallbackAdapter forwards the reply to the given HttpRequestBack.
 */
package com.fenbevan.app.ui.find.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.find.contract.TrainDetailContract;

public class TrainDetailModel implements TrainDetailContract.Model {
    @Override
    public void getDetail(Integer id, HttpRequestBack hrk) {
        Api.getDefault(ApiType.DOMAIN).getTrainDetail(id).enqueue(new CallbackAdapter(hrk));
    }
}
