/*
 * Sends a friend request for the given ID through the shared DOMAIN API client; the call runs
 * asynchronously and CallbackAdapter forwards the outcome to the supplied HttpRequestBack.
 */
package com.fenbevan.app.ui.home.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.home.contract.MoreContract;

public class MoreModel implements MoreContract.Model {

    @Override
    public void applyForFriend(Integer friendID, HttpRequestBack hrk) {
        Api.getDefault(ApiType.DOMAIN).applyForFriend(friendID).enqueue(new CallbackAdapter(hrk));
    }
}
