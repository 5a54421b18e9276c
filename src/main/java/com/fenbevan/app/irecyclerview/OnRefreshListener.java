package com.fenbevan.app.irecyclerview;

/**
 * RecyclerView下拉刷新
 */
public interface OnRefreshListener {

    /**
     * 下拉刷新时的接口回调
     */
    void onRefresh();

}
