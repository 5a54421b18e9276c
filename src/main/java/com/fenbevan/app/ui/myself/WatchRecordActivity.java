/*
 * Shows the user's watch history as a paged list with pull-to-refresh, load-more, a clear action
 * in the title bar, and tap-to-play. Loading runs through WatchPresenter, which reports back
 * through returnWatchList, stopLoading, showMeaasge and showError. The presenter's isRefresh and
 * hasMore states decide whether rows are replaced or appended and what the load-more footer shows.
 * mDatas is handed to the adapter and read here for size checks and item lookups.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.find.PlayVideoActivity;
import com.fenbevan.app.ui.myself.adapter.CollectionAdapter;
import com.fenbevan.app.ui.myself.contract.WatchContract;
import com.fenbevan.app.ui.myself.model.WatchModel;
import com.fenbevan.app.ui.myself.presenter.WatchPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:观看历史
 */
public class WatchRecordActivity extends BaseActivity<WatchPresenter, WatchModel> implements WatchContract.View, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, OnLoadMoreListener, OnRefreshListener {


    @BindString(R.string.title_watch_record)
    String strTitle;

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    private LoadMoreFooterView loadMoreFooterView;
    private CollectionAdapter mAdapter;

    /**
     * Given to CollectionAdapter in init. The clear action, load-more and item clicks all read
     * this list, so it has to hold the rows the adapter shows.
     */
    private List<CourseBean> mDatas = new ArrayList<>();


    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, WatchRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watchrecord;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter that the listeners and title-bar
        // action call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightText(R.string.btn_clean)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A clear request is sent only when the list has rows.
                        if (mDatas.size() > 0)
                            mPresenter.cleanHistory();
                    }
                });


        mAdapter = new CollectionAdapter(mContext, mDatas);
        mAdapter.setOnItemClickListener(this);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);

        loadMoreFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();

        // The listeners are attached after the footer is fetched, because onLoadMore and
        // stopLoading set its status.
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void returnWatchList(List<CourseBean> datas) {
        // A refresh result replaces all rows; a load-more result is appended to the existing ones.
        if (mPresenter.isRefresh()) {
            mAdapter.clear();
        }

        mAdapter.addList(datas);
    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored when the list is empty or the presenter reports no more pages. The
        // footer switches to LOADING only when a request is actually made.
        if (mDatas.size() > 0) {
            if (mPresenter.hasMore()) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);

                mPresenter.onLoadMore();
            }
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }


    @Override
    public void startLoading() {

    }


    @Override
    public void stopLoading() {

        // The refresh spinner is stopped only after a refresh. The footer is hidden while more
        // pages remain and shows THE_END once none are left.
        if (mPresenter.isRefresh())
            mRecyclerView.setRefreshing(false);

        if (mPresenter.hasMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showMeaasge(String msg) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);

        // Rows are cleared before the error type is set, so the adapter shows the placeholder
        // instead of old entries.
        mAdapter.clear();

        mAdapter.setErrorType(type);
    }


    @Override
    public void onItemClick(View view, int position) {

        PlayVideoActivity.startAction(WatchRecordActivity.this, mDatas.get(position).getCcrid(), mDatas.get(position).getName());
    }

}
