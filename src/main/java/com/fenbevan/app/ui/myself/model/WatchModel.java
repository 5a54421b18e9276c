/*
 * Holds the viewing-history calls: a paged fetch by page number and a clear-all request keyed by
 * the current user's id. Both enqueue on the DOMAIN API and pass the caller's HttpRequestBack
 * through a CallbackAdapter.
 */
package com.fenbevan.app.ui.myself.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.myself.contract.WatchContract;
import com.fenbevan.app.util.Session;

/**
 * ClassName: WatchModel
 */
public class WatchModel implements WatchContract.Model {
    @Override
    public void getWatchList(Integer page, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN)
                .watchRecord(page)
                .enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void cleanHistory(HttpRequestBack httpRequestBack) {
        // The user id is read from Session rather than passed in, so Session.newInstance().user
        // must be set, meaning a logged-in user, or this line throws.
        Api.getDefault(ApiType.DOMAIN)
                .cleanHistory(Session.newInstance().user.getUserId())
                .enqueue(new CallbackAdapter(httpRequestBack));
    }
}
