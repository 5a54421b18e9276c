/*
 * Shows a paged list of course comments with pull-to-refresh and load-more, and reloads page one
 * when a "refresh" broadcast arrives. Page state is held in three fields. pageNum is the last page
 * requested, pages is the total the server reported, and resultList holds the rows behind the
 * adapter. initData always fetches page 1 and installs a new adapter; loadMore fetches pageNum and
 * appends to resultList before notifying the adapter. The receiver is registered in init and
 * unregistered in onDestroy.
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
import com.fenbevan.app.entity.bean.CourseCommentBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.adapter.NewCcourseCommentAdapter;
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

public class CoursePingJialFragment extends BaseFragment {
    private int ccrId;
    private Bundle arguments;
    private ListView mListView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Null until a page-one response with a page list arrives; load-more is refused while it is
     * null.
     */
    private Integer pages;
    private NewCcourseCommentAdapter adapter;
    /**
     * Reset to 1 by each successful page-one load, raised before each loadMore, and lowered again
     * if that request fails.
     */
    private Integer pageNum = 1;
    /**
     * Holds the rows given to the current adapter; loadMore appends to it and then notifies that
     * adapter.
     */
    private List<CourseCommentBean.BodyBean.PagelistBean.ResultBean> resultList;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "refresh" action is handled, and it reloads page one.
            if ("refresh".equals(intent.getAction())) {
                initData(ccrId);
            }
        }
    };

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
        //评论广播接受
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        arguments = getArguments();
        ccrId = arguments.getInt("ccrid");
        mListView = view.findViewById(R.id.lv_mulu);
        mSmartRefreshLayout = view.findViewById(R.id.fresh);
        //下拉刷新
        mSmartRefreshLayout.setEnableRefresh(true);
        //上拉加载更多
        mSmartRefreshLayout.setEnableLoadMore(true);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(ccrId);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages = 3 and pageNum = 2, pageNum becomes 3 and page 3 is
                // requested. The next pull sees 3 < 3 as false and shows the no-more toast.
                if (pages != null && pageNum < pages) {
                    pageNum = pageNum + 1;
                    loadMore(ccrId);
                } else {
                    ToastUtil.showNorToast("没有更多数据啦...");
                }
                // The load-more indicator stops right away, before the request completes; rows
                // appear whenever the response arrives.
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        initData(ccrId);
    }

    private void initData(int ccrId) {
        // Page 1 is fixed here regardless of pageNum, so a refresh drops any pages appended
        // earlier.
        Api.getDefault(ApiType.DOMAIN).CourseCommentList(ccrId, 1).enqueue(new Callback<CourseCommentBean>() {
            private CourseCommentBean.BodyBean body;
            private CourseCommentBean.BodyBean.PagelistBean pageComment;

            @Override
            public void onResponse(Call<CourseCommentBean> call, Response<CourseCommentBean> response) {
                mSmartRefreshLayout.finishRefresh();
                if (response.code() == 200 && response.body() != null) {
                    body = response.body().getBody();
                    pageComment = body.getPagelist();
                    //获取页数
                    if (pageComment != null) {
                        // Reset only on success, so a failed refresh keeps the current page count
                        // and rows.
                        pageNum = 1;
                        pages = pageComment.getPages();
                        resultList = pageComment.getResult();
                        adapter = new NewCcourseCommentAdapter(mContext, resultList);
                        mListView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseCommentBean> call, Throwable t) {
                mSmartRefreshLayout.finishRefresh();
                ToastUtil.showErrorToast();
            }
        });
    }

    private void loadMore(int ccrId) {
        // Captured so the failure handler can tell whether pageNum has changed since this request
        // was sent.
        final int requestedPage = pageNum;
        Api.getDefault(ApiType.DOMAIN).CourseCommentList(ccrId, requestedPage).enqueue(new Callback<CourseCommentBean>() {
            private CourseCommentBean.BodyBean body;
            private CourseCommentBean.BodyBean.PagelistBean pageComment;

            @Override
            public void onResponse(Call<CourseCommentBean> call, Response<CourseCommentBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    body = response.body().getBody();
                    pageComment = body.getPagelist();
                    //获取页数
                    if (pageComment != null && pageComment.getResult() != null && resultList != null) {
                        pages = pageComment.getPages();
                        resultList.addAll(pageComment.getResult());
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseCommentBean> call, Throwable t) {
                // Lowers the counter only if no later request has moved it. For example, if page 3
                // fails, pageNum goes back to 2, so the next pull asks for page 3 again.
                if (pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                ToastUtil.showErrorToast();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁时注销广播
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
