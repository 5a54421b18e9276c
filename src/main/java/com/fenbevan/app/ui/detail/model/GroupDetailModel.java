/*
 * Sends group requests to the DOMAIN API: loading a chat group, a class or an interest group, and
 * leaving a group or a class. Each method enqueues its call asynchronously and passes the caller's
 * HttpRequestBack wrapped in a CallbackAdapter.
 */
package com.fenbevan.app.ui.detail.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.contract.GroupDetailContract;

public class GroupDetailModel implements GroupDetailContract.Model{


    @Override
    public void getGroupDetail(int groupid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getChatRoomDetail(groupid).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void getClassDetail(int groupid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getClassDetail(groupid).enqueue(new CallbackAdapter(httpRequestBack));

    }

    @Override
    public void exitFromGroup(int groupid, HttpRequestBack httpRequestBack) {
        // Leaving uses separate endpoints for chat groups and classes; the presenter picks one by
        // group type.
        Api.getDefault(ApiType.DOMAIN).exitFromGroup(groupid).enqueue(new CallbackAdapter(httpRequestBack));

    }

    @Override
    public void exitFromClass(int grpupid, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).exitFromClass(grpupid).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void getInterestDetail(String extragroupid, HttpRequestBack httpRequestBack) {
        // Interest groups are looked up by a string extra id instead of the integer group id used
        // by the other calls.
        Api.getDefault(ApiType.DOMAIN).getInterestDetail(extragroupid).enqueue(new CallbackAdapter(httpRequestBack));

    }
}
