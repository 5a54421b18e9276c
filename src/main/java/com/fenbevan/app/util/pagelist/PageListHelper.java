/*
 * Registers itself as both the refresh and the load-more listener of the list, and asks the
 * PageListListener for the page number from the current PageBean. After each request the caller
 * hands back the server's paging info with setPageBean, then calls stopLoading, which clears the
 * busy flag and sets the header and footer. Until stopLoading runs, no further load-more request
 * starts.
 */
package com.fenbevan.app.util.pagelist;

import com.fenbevan.app.entity.bean.PageBean;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;

/**
 * 分页列表助手：接管 IRecyclerView 的下拉刷新和上拉加载，按 PageBean 算出要取的页码
 */
public class PageListHelper implements OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView mRecyclerView;
    private PageListListener mListener;
    private PageBean pageBean = new PageBean();
    /**
     * isRefresh tells the caller whether to replace or append results; isLoading blocks
     * overlapping load-more requests.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;

    public PageListHelper(IRecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
    }

    public void setPageListListener(PageListListener listener) {
        this.mListener = listener;
    }

    /**
     * 保存服务器返回的分页信息
     */
    public void setPageBean(PageBean pageBean) {
        // A null bean is ignored, so the previous paging state stays.
        if (pageBean != null) {
            this.pageBean = pageBean;
        }
    }

    /**
     * 当前这次请求是否为刷新（第一页）
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * 下拉刷新：从第一页重新取
     */
    @Override
    public void onRefresh() {
        // Does not check isLoading, so a refresh runs even while a load-more is outstanding.
        pageBean = new PageBean();
        isRefresh = true;
        isLoading = true;
        if (mListener != null) {
            mListener.getDatas(pageBean.nextPage());
        }
    }

    /**
     * 上拉加载：还有下一页且不在加载中时取下一页
     */
    @Override
    public void onLoadMore() {
        if (isLoading || !pageBean.hasNextPage()) {
            return;
        }
        isRefresh = false;
        isLoading = true;
        getFooter().setStatus(LoadMoreFooterView.Status.LOADING);
        if (mListener != null) {
            mListener.getDatas(pageBean.nextPage());
        }
    }

    /**
     * 一次请求结束：收起刷新头，按是否还有下一页设置底部
     */
    public void stopLoading() {
        isLoading = false;
        if (isRefresh) {
            mRecyclerView.setRefreshing(false);
        }
        // After a refresh or a load-more, the footer hides while more pages remain and shows the
        // end state once none do.
        if (pageBean.hasNextPage()) {
            getFooter().setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            getFooter().setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    private LoadMoreFooterView getFooter() {
        return (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    }
}
