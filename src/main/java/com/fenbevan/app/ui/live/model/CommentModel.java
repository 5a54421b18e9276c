package com.fenbevan.app.ui.live.model;

import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.live.contract.CommentContract;

public class CommentModel implements CommentContract.Model {

    @Override
    public void getCommentList(Integer ccrid, Integer pageNum, HttpRequestBack httpRequestBack) {
        // Only the page number is sent from here; no page size is passed.
        Api.getDefault(ApiType.DOMAIN).getCwCommentList(ccrid,pageNum).enqueue(new CallbackAdapter(httpRequestBack));
    }

    @Override
    public void comment(Integer ccrid, String comment, HttpRequestBack httpRequestBack) {

    }
}
