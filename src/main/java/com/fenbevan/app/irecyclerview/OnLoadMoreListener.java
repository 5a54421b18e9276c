package com.fenbevan.app.irecyclerview;

/**
 * RecyclerView上滑加载更多
 */
public interface OnLoadMoreListener {

    /**
     * 加载更多时的接口回调
     */
    void onLoadMore();
}
