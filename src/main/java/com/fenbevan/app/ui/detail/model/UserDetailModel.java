/*
 * Sends user profile and friend requests to the DOMAIN API, enqueuing each call asynchronously
 * with the caller's HttpRequestBack wrapped in a CallbackAdapter.
 */
package com.fenbevan.app.ui.detail.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.contract.UserDetailContract;

public class UserDetailModel implements UserDetailContract.Model{

    @Override
    public void getDetail(int userid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).detail(userid).enqueue(new CallbackAdapter(httpRequestBack));

    }

    @Override
    public void acceptFriend(int id, int friendid, int applyStatus, com.fenbevan.app.net.api.HttpRequestBack HttpRequestBack) {
        // Answers an existing friend application: id names the application, friendid the other
        // user, and applyStatus the reply passed through from the presenter.
        Api.getDefault(ApiType.DOMAIN).replyForFriend(id, friendid, applyStatus).enqueue(new CallbackAdapter(HttpRequestBack));
    }

    @Override
    public void applyForFriend(int friendid, com.fenbevan.app.net.api.HttpRequestBack httpRequestBack) {
        // Sends a new friend application to the user given by friendid.
        Api.getDefault(ApiType.DOMAIN).applyForFriend(friendid).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
