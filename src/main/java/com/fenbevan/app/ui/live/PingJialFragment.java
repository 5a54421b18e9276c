/*
 * Shows a paged list of live-course comments for the ccrid given in the fragment arguments. The
 * first load, pull-to-refresh and any "refresh" broadcast all go through initData, which fetches
 * page 1 and builds a new adapter over the returned list. Load-more goes through loadMore, which
 * appends the next page to that same list and notifies the adapter. The two paths share pageNum,
 * pages, resultList and adapter, so loadMore only has somewhere to append once initData has
 * succeeded. The receiver is registered in init and unregistered in onDestroy.
 */
package com.fenbevan.app.ui.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LiveCommentBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.adapter.NewCommentAdapter;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingJialFragment extends BaseFragment {
    private ListView mListView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read once from the "ccrid" argument in init and passed to every comment request.
     */
    private int ccrId;
    private NewCommentAdapter adapter;
    private Bundle arguments;
    /**
     * Total page count from the latest response; it stays null until a response with a page object
     * arrives, and until then load-more only shows the toast.
     */
    private Integer pages;
    /**
     * The 1-based page last requested. Example with pages=3: the first load-more asks for page 2,
     * the second asks for page 3, and the third only shows the toast.
     */
    private Integer pageNum=1;
    private Integer pageSize=10;
    /**
     * The list the current adapter shows; loadMore appends to it in place, and initData replaces
     * it with the list from page 1.
     */
    private List<LiveCommentBean.BodyBean.PageCommentBean.ResultBean> resultList;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_mulu;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        ReceiverUtils.registerReceiver(mContext,"refresh", receiver);
        arguments = getArguments();
        // Requires fragment arguments; a missing "ccrid" key reads as 0 under Bundle.getInt.
        ccrId = arguments.getInt("ccrid");
        mListView = view.findViewById(R.id.lv_mulu);
        mSmartRefreshLayout = view.findViewById(R.id.fresh);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed when the response or failure arrives in initData.
                initData(ccrId);

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only requests another page while pageNum is below the reported pages.
                // Otherwise it shows a "no more data" toast and leaves pageNum unchanged.
                if (pages==null||pageNum>=pages) {
                    ToastUtil.showShort("没有更多数据啦...");
                }else {
                    pageNum=pageNum+1;
                    loadMore(ccrId);
                }
                // Runs right away in both branches, so the footer closes before loadMore's
                // response arrives.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        initData(ccrId);

    }

    /**
     * Any "refresh" broadcast reloads page 1, in the same way a pull-to-refresh does.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())) {
                initData(ccrId);
            }
        }
    };


    private void initData(int ccrId) {
        // Always requests page 1 with a size of 10, whatever pageNum is, and the response resets
        // pageNum to 1.
        Api.getDefault(ApiType.DOMAIN).getLiveComment(ccrId,1,10).enqueue(new Callback<LiveCommentBean>() {
            private LiveCommentBean.BodyBean body;
            private LiveCommentBean.BodyBean.PageCommentBean pageComment;
            @Override
            public void onResponse(Call<LiveCommentBean> call, Response<LiveCommentBean> response) {
                mSmartRefreshLayout.finishRefresh();
                if (response.code()==200){
                    if (response.body()!=null){
                        body = response.body().getBody();
                        pageComment = body.getPageComment();
                        if (pageComment!=null){
                            pageNum = 1;
                            pages = pageComment.getPages();
                            resultList = pageComment.getResult();
                            // A null or empty result keeps the previous adapter, so the old rows
                            // stay on screen.
                            if (resultList!=null&&resultList.size()>0){
                                // The new adapter wraps the new resultList, so pages that loadMore
                                // appends later land in the list it shows.
                                adapter=new NewCommentAdapter(mContext,resultList);
                                mListView.setAdapter(adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveCommentBean> call, Throwable t) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtil.showErrorToast();
            }
        });
    }
    private void loadMore(int ccrId)
    {
        Api.getDefault(ApiType.DOMAIN).getLiveComment(ccrId,pageNum,pageSize).enqueue(new Callback<LiveCommentBean>() {
            private LiveCommentBean.BodyBean body;
            private LiveCommentBean.BodyBean.PageCommentBean pageComment;
            @Override
            public void onResponse(Call<LiveCommentBean> call, Response<LiveCommentBean> response) {
                if (response.code()==200){
                    if (response.body()!=null){
                        body = response.body().getBody();
                        pageComment = body.getPageComment();
                        // The page is appended only after initData has set resultList; otherwise
                        // it is ignored, although pageNum stays advanced.
                        if (pageComment!=null&&pageComment.getResult()!=null&&resultList!=null){
                            // Taken from each page, so a changed total limits later load-more
                            // calls.
                            pages = pageComment.getPages();
                            resultList.addAll(pageComment.getResult());
                            if (adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                        }
                    }
            }

            @Override
            public void onFailure(Call<LiveCommentBean> call, Throwable t) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                pageNum=pageNum-1;
                ToastUtil.showErrorToast();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; after this a "refresh" broadcast no longer reaches
        // the fragment.
        ReceiverUtils.unregisterReceiver(mContext,receiver);
    }

}
