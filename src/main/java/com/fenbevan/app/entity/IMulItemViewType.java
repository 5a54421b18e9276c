package com.fenbevan.app.entity;

/**
 * 绑定多种ItemView
 */
public interface IMulItemViewType<T> {

    /**
     * This is the number of distinct item layouts. Every type returned by getItemViewType must map
     * to one layout through getLayoutId.
     */
    int getViewTypeCount();

    /**
     * 根据positon  数据源    判断类型
     * @param position
     * @param o
     * @return
     */
    int getItemViewType(int position, T o);

    /**
     * 根据Type  得到布局id
     * @param viewtype
     * @return
     */
    int getLayoutId(int viewtype);
}
