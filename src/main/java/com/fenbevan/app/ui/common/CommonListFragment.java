/*
 * Pull-to-refresh list screen built on the common contract. init wires the adapter over listdatas
 * into the IRecyclerView and registers the fragment as the refresh, load-more and item-click
 * listener. Gestures are forwarded to the presenter, which later calls returnDatas and
 * stopLoading. Both callbacks read the presenter's isRefresh flag, so a refresh replaces the rows
 * while a load-more appends them, and the footer shows whether further pages remain.
 */
package com.fenbevan.app.ui.common;

import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.base.BaseView;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;

import java.util.ArrayList;
import java.util.List;

public class CommonListFragment extends BaseFragment<CommonListPresenter, CommonListModel> implements BaseView, OnRefreshListener, OnLoadMoreListener,
        BaseRecyclerAdapter.OnRecyclerViewItemClickListener, CommonListContract.view {

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    protected CommonAdapter mAdapter;
    protected List<CommonBean> listdatas = new ArrayList<>();
    protected LoadMoreFooterView loadMoreFooterView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init(View view) {
        mAdapter = new CommonAdapter(mContext, listdatas);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // Kept so that stopLoading and onLoadMore can switch the footer state; both of them depend
        // on init having run first.
        this.loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
        if (mPresenter.isRefresh())
            mRecyclerView.setRefreshing(false);
        // The footer hides while more pages exist and shows the end marker once the last page has
        // arrived.
        if (mPresenter.hasMore())
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        else loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        // The rows are cleared before the error type is set, so the placeholder replaces any stale
        // list.
        mAdapter.clear();
        mAdapter.setErrorType(type);
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored while listdatas is empty or the presenter reports no further page;
        // otherwise the footer shows loading before the presenter is asked for the next page.
        if (listdatas.size() > 0 && mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.onLoadMore();
        }
    }

    private void loadMore() {
        mPresenter.getDatas();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void returnDatas(List<CommonBean> list) {
        if (mPresenter.isRefresh()) {
            mAdapter.clear();
        }
        mAdapter.addList(list);
    }


}
