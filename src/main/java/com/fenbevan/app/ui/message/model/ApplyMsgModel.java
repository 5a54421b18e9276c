/*
 * Wraps the DOMAIN API calls for application messages: fetching the list, and replying to or
 * ignoring friend and group applications. Each method enqueues one asynchronous call and reports
 * to the given callback through a CallbackAdapter.
 */
package com.fenbevan.app.ui.message.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ApplyMsgContract;

public class ApplyMsgModel implements ApplyMsgContract.Model {
    @Override
    public void getMessageList(HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).getApplyMsg().enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void replyForFriend(Integer applyid, Integer friendid, Integer status, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).replyForFriend(applyid, friendid, status).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void ignoreFriendMsg(Integer applyid, HttpRequestBack hrk) {
        Api.getDefault(ApiType.DOMAIN).ignoreFriend(applyid).enqueue(new CallbackAdapter(hrk));
    }

    @Override
    public void replyForGroup(Integer applyid, Integer status, HttpRequestBack httpRequestBack) {
        // Unlike the friend reply, a group reply sends only the application id and the status,
        // with no member id.
        Api.getDefault(ApiType.DOMAIN).replyForGroup(applyid, status).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void ignoreGroupMsg(Integer applyid, HttpRequestBack hrk) {
        Api.getDefault(ApiType.DOMAIN).ignoreGroup(applyid).enqueue(new CallbackAdapter(hrk));
    }

}
