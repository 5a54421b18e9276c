/*
 * Tracks paging state for the common list. onStart starts an initial refresh; a refresh creates a
 * fresh PageBean and sets isRefresh, while a load-more keeps the current page and clears the flag,
 * and both then call getDatas.
 */
package com.fenbevan.app.ui.common;

import com.fenbevan.app.entity.bean.PageBean;

public class CommonListPresenter extends CommonListContract.Presenter{

    private PageBean pageBean;
    private boolean isRefresh = false;

    @Override
    public void onStart(){
        super.onStart();
        onRefresh();
    }

    public void getDatas() {
    }

    @Override
    public void onRefresh() {
        pageBean=new PageBean();
        isRefresh = true;
        getDatas();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        getDatas();
    }

    @Override
    public boolean hasMore() {
        return hasMore(pageBean);
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }
}
