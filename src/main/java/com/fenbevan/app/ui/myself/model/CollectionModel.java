/*
 * Issues the favourites network calls: getCollectionList requests one page of favourite records by
 * page number, and setCollect sends a record id to the collect endpoint, which the presenter uses
 * when cancelling a favourite. Neither returns a value; both enqueue the request on the DOMAIN API
 * and hand the caller's HttpRequestBack to a CallbackAdapter.
 */
package com.fenbevan.app.ui.myself.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.CollectionContract;

/**
 * ClassName: CollectionModel
 */
public class CollectionModel implements CollectionContract.Model {
    @Override
    public void getCollectionList(Integer page, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN)
                .collectRecord(page)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void setCollect(Integer id, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN)
                .setCwCollect(id)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }
}
