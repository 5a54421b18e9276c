/*
 * Lists the comments for one audio item in a pull-to-refresh list and lets the user post a new
 * comment. init reads the audio id and title from the intent, wires the refresh, load-more and
 * send-button listeners, and then loads the first page. The listeners and the request callbacks
 * share pageNum, pages, resultList and adapter. Refresh resets to page 1 and replaces the adapter.
 * Load-more advances pageNum only while it is below pages, and appends the new page to the same
 * resultList. Tapping the send icon opens an input dialog, and non-empty text from it is posted
 * for this audio id.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseCommentBean;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.live.adapter.NewCcourseCommentAdapter;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PingJiaActivity extends BaseActivity implements View.OnClickListener {
    private int audioId;
    private String videoName;
    private ImageView ivSendEva;
    private InputDialog inputDialog;
    /**
     * pages is the total page count from the latest response; it stays null until a page arrives,
     * which blocks load-more.
     */
    private Integer pages;
    private ListView mListView;
    private NewCcourseCommentAdapter adapter;
    /**
     * This is the list the current adapter shows; loadMore appends to it in place.
     */
    private List<CourseCommentBean.BodyBean.PagelistBean.ResultBean> resultList;
    /**
     * pageNum is the last page requested; it starts at 1 and returns to 1 on refresh.
     */
    private Integer pageNum = 1;
    private SmartRefreshLayout mSmartRefreshLayout;

    public static void startAction(BaseActivity mContext, int audioId, String videoName) {
        Intent intent = new Intent(mContext, PingJiaActivity.class);
        intent.putExtra("audioId", audioId);
        intent.putExtra("videoName", videoName);
        mContext.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingjia;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        audioId = getIntent().getIntExtra("audioId", 0);
        videoName = getIntent().getStringExtra("videoName");
        mListView = (ListView) findViewById(R.id.lv_mulu);
        ivSendEva = (ImageView) findViewById(R.id.iv_send_eva);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        TitleBarBuilder builder = new TitleBarBuilder(PingJiaActivity.this);
        builder.setBackgroudColor(0)
                .setTitleText(videoName).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        ivSendEva.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(audioId);
                // The refresh indicator is closed right away, before the asynchronous response
                // comes back.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages = 3 and pageNum = 2, page 3 is requested; once pageNum
                // reaches 3, only the toast is shown.
                if (pages != null && pageNum < pages) {
                    pageNum++;
                    loadMore(audioId);
                } else {
                    ToastUtil.showNorToast("没有更多数据啦...");
                }
                // The load-more indicator is closed at once in both branches, whether or not a
                // request was sent.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        initData(audioId);
    }

    private void initData(int ccrId) {
        // Page 1 is always requested here, whatever pageNum holds, which matches the reset done on
        // refresh.
        Api.getDefault(ApiType.DOMAIN).getSingleMp3EvaList(ccrId, 1).enqueue(new Callback<CourseCommentBean>() {
            private CourseCommentBean.BodyBean body;
            private CourseCommentBean.BodyBean.PagelistBean pageComment;
            @Override
            public void onResponse(Call<CourseCommentBean> call, Response<CourseCommentBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    body = response.body().getBody();
                    pageComment = body.getPagelist();
                    if (pageComment != null) {
                        pages = pageComment.getPages();
                        resultList = pageComment.getResult();
                        // A new adapter is built over the new list each time, so any pages
                        // appended earlier are dropped.
                        adapter = new NewCcourseCommentAdapter(mContext, resultList);
                        mListView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseCommentBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    private void loadMore(int ccrId) {
        // pageNum has already been incremented by the load-more listener, so this fetches the next
        // page.
        Api.getDefault(ApiType.DOMAIN).getSingleMp3EvaList(ccrId, pageNum).enqueue(new Callback<CourseCommentBean>() {
            private CourseCommentBean.BodyBean body;
            private CourseCommentBean.BodyBean.PagelistBean pageComment;
            @Override
            public void onResponse(Call<CourseCommentBean> call, Response<CourseCommentBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    body = response.body().getBody();
                    pageComment = body.getPagelist();
                    pages = pageComment.getPages();
                    // Appending changes the list the adapter already holds, so
                    // notifyDataSetChanged is enough to show the new rows.
                    resultList.addAll(pageComment.getResult());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseCommentBean> call, Throwable t) {
                // Rolling pageNum back means the next load-more asks for the same page again; only
                // network failures do this, not non-200 responses.
                pageNum--;
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Only ivSendEva registers this listener, and each tap builds a new input dialog.
     */
    @Override
    public void onClick(View view) {
        inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(String content) {
                // Empty text is refused here with a toast, so sendComment only ever receives
                // non-empty content.
                if (!TextUtils.isEmpty(content)) {
                    sendComment(content);
                } else {
                    ToastUtil.showNorToast("评价内容不能为空");
                }
            }
        });
        inputDialog.show();
    }

    private void sendComment(String content) {
        startProgressDialog();
        // The progress dialog is shown before the request. A 200 response hides it and closes
        // this screen, while any other status or a network failure hides it and shows an error toast.
        Api.getDefault(ApiType.DOMAIN).SingleMp3Eva(audioId, content).enqueue(new Callback<InterestBean>() {
            @Override
            public void onResponse(Call<InterestBean> call, Response<InterestBean> response) {
                if (response.code() == 200) {
                    stopProgressDialog();
                    AppManager.getAppManager().finishActivity();
                } else {
                    stopProgressDialog();
                    ToastUtil.showErrorToast();
                }
            }
            @Override
            public void onFailure(Call<InterestBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
}
