/*
 * Backs the class list with two asynchronous DOMAIN API calls, a paged group search and a group
 * application. Each reports to the given callback through a CallbackAdapter.
 */
package com.fenbevan.app.ui.message.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.message.contract.ClassListContract;

public class ClassListModel implements ClassListContract.Model {
    @Override
    public void searchClassList(String searchContent, int pageNum, HttpRequestBack httpRequestBack) {
        // searchContent and pageNum go unchanged to searchGroup, so the caller tracks which page
        // comes next.
        Api.getDefault(ApiType.DOMAIN).searchGroup(searchContent, pageNum).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void applyForGroup(Integer groupId, HttpRequestBack httpRequestBack) {
        Api.getDefault(ApiType.DOMAIN).applyForGroup(groupId).enqueue(new CallbackAdapter(httpRequestBack));
    }
}
