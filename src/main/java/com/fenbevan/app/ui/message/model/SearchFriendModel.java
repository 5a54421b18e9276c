/*
 * Runs a paged search of users by name against the DOMAIN API. searchContent and pageNum are
 * passed unchanged, and the result reaches the callback asynchronously through a CallbackAdapter.
 */
package com.fenbevan.app.ui.message.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.SearchFriendContract;

public class SearchFriendModel implements SearchFriendContract.Model {
    @Override
    public void searchContactsList(String searchContent, int pageNum, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).searchByName(searchContent, pageNum).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
