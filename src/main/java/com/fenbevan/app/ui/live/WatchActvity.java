/*
 * Lists FriendBean rows for the crrid intent extra in a refreshable, pageable list through a
 * presenter and model pair. Refresh and load-more requests go to WatchPresenter, which gets the ID
 * from getId and hands rows back through setdate and stopLoading. The refresh field tells setdate
 * whether rows replace the list or are appended to it. init only sets up the list, and the first
 * request is made by onResume each time the screen comes to the front.
 */
package com.fenbevan.app.ui.live;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.FriendBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnLoadMoreListener;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.irecyclerview.widget.footer.LoadMoreFooterView;
import com.fenbevan.app.ui.adapter.AdapterWatch;
import com.fenbevan.app.ui.live.contract.WatchContract;
import com.fenbevan.app.ui.live.model.WatchModel;
import com.fenbevan.app.ui.live.presenter.WatchPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看记录
 */

public class WatchActvity extends BaseActivity<WatchPresenter,WatchModel> implements OnRefreshListener, OnLoadMoreListener, WatchContract.View {
    /**
     * Read from the "crrid" extra, 0 when absent, and handed to the presenter through getId.
     */
    private int crrid;
    @Bind(R.id.iRecyclerView)
    IRecyclerView ircWatch;
    private String strTitle="同时观看";
    private LoadMoreFooterView loadMoreFooterView;
    private AdapterWatch adapterWatch;
    /**
     * The list the adapter is built on; setdate clears it in place before a first page is added.
     */
    private List<FriendBean> list=new ArrayList<>();
    /**
     * True from a refresh until the next load-more, so the first page replaces the list when it
     * arrives.
     */
    private boolean refresh;
    @Override
    public int getLayoutId() {
        return R.layout.activity_watchrecord;
    }
    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; onRefresh, onLoadMore and onResume
        // call into the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {

        crrid = getIntent().getIntExtra("crrid",0);
        // The adapter is built on list, which setdate clears when a first page arrives.
        adapterWatch = new AdapterWatch(mContext, ircWatch, list, R.layout.item_list_watch_friend);
        ircWatch.setAdapter(adapterWatch);
        ircWatch.setLayoutManager(new LinearLayoutManager(this));
        ircWatch.setOnRefreshListener(this);
        ircWatch.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) ircWatch.getLoadMoreFooterView();
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle).setLeftImage(R.mipmap.me_btn_left).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();            }
        });
    }
    @Override
    public void onRefresh() {
        refresh = true;
        // Shows the refresh spinner, which stopLoading hides.
        ircWatch.setRefreshing(true);
        mPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Cleared so that the next setdate appends its rows instead of replacing the list.
        refresh = false;
        mPresenter.onLoadMore();
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        ircWatch.setRefreshing(false);
    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void setdate(List<FriendBean> lists) {
        // A first page replaces the list; a later page is appended.
        if (refresh) {
            // Example: with 20 rows shown, a refresh that returns 10 rows leaves 10; a load-more
            // that returns 10 more then brings it back to 20.
            list.clear();
        }
        adapterWatch.addAll(lists);

    }

    @Override
    public Integer getId() {
        return crrid;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including the first one after init.
        refresh = true;
        mPresenter.onRefresh();
    }
}
