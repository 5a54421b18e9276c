package com.fenbevan.app.util.pagelist;

/**
 * 分页列表取数回调
 */
public interface PageListListener {
    /**
     * 请求第 page 页（从 1 开始）
     */
    void getDatas(Integer page);
}
