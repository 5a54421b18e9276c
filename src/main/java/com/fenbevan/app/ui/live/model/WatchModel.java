/*
 * Requests one page of the live friend list for a room id and page number from the DOMAIN API. It
 * passes a fixed 15 as the third argument and relays the result through CallbackAdapter to the
 * caller's HttpRequestBack.
 */
package com.fenbevan.app.ui.live.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.WatchContract;

public class WatchModel implements WatchContract.Model {

    @Override
    public void getFriendList(Integer crid, Integer pageNum, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getLiveFriend(crid,pageNum,15).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
