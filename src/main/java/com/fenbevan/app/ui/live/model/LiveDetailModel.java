/*
 * Maps live room actions onto DOMAIN API calls: paged detail loading, entering and leaving the
 * room, and posting comments. Each call is enqueued asynchronously, and CallbackAdapter relays the
 * result to the caller's HttpRequestBack.
 */
package com.fenbevan.app.ui.live.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.LiveDetailContract;

public class LiveDetailModel implements LiveDetailContract.Model {
    @Override
    public void getdata(Integer id,Integer pagenum,Integer pagesize, HttpRequestBack httpRequestBack) {
        // The id, page number and page size are forwarded unchanged, because the model keeps no
        // paging state of its own.
        Api.getDefault(ApiType.DOMAIN).getLiveDetail(id,pagenum,pagesize).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void collectLive(Integer id, Integer sta, HttpRequestBack httpRequestBack) {

    }

    @Override
    public void inRoom(Integer id,HttpRequestBack httpRequestBack){
        Api.getDefault(ApiType.DOMAIN).visit(id).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void outRoom(Integer id,HttpRequestBack httpRequestBack) {
        // Leaving the room goes to the level endpoint, the counterpart of the visit call made in
        // inRoom.
        Api.getDefault(ApiType.DOMAIN).level(id).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void sendComment(Integer id, String comment, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).sendComment(id,comment).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
