/*
 * Fetches a live notice through the live detail endpoint, with page number and page size both
 * fixed at 1, so the paged part of the request stays at a single item. CallbackAdapter relays the
 * result.
 */
package com.fenbevan.app.ui.live.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.LiveNoticeContract;

public class LiveNoticeModel implements LiveNoticeContract.Model {

    @Override
    public void getdata(Integer id,HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getLiveDetail(id,1,1).enqueue(new CallbackAdapter(httpRequestBack));
    }

}
