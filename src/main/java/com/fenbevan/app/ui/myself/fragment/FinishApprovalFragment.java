/*
 * Shows the current user's finished approvals in a pull-to-refresh list with paging and a name
 * search. The user id and the adapter choice are read from shared preferences. initData loads the
 * first unfiltered page, and loadMore appends later pages using the shared fields pageId, total
 * and name. onViewClicked toggles between running a search and returning to the full list. A
 * "refresh" broadcast reloads the first page; its receiver is registered in init and unregistered
 * in onDestroy.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.ApproverBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.LastWaitForApprovalAdapter;
import com.fenbevan.app.ui.myself.adapter.WaitForApprovalAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审核历史fragment
 */

public class FinishApprovalFragment extends BaseFragment {
    /**
     * These six views are filled in by FinishApprovalFragment$$ViewBinder from their layout ids
     * and set back to null by its unbind.
     */
    @Bind(R.id.id_swipe_ly)
    SmartRefreshLayout idSwipeLy;
    @Bind(R.id.lv_approval)
    ListView lvApproval;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.tv_search_class)
    TextView tvSearchClass;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Only one of the two adapters is in use, picked by isLastApproval each time a new list is
     * shown.
     */
    private WaitForApprovalAdapter adapter;
    private LastWaitForApprovalAdapter lastWaitForApprovalAdapter;
    /**
     * The list currently shown. initData and a search replace it, and load more appends to it.
     */
    private List<ApproverBean.ValueBean.ListBean> isMyApprove;
    private String uuid;
    /**
     * Next page to request on load more, with 20 items per page; it is 2 after a non-empty first
     * page.
     */
    private Integer pageId = 1;
    /**
     * Item count reported by the server. It stays null until a response arrives, and while it is
     * null load more only shows the no-more toast.
     */
    private Integer total;
    /**
     * Page used by the next search. It advances on each non-empty search result and is reset to 1
     * only when leaving search mode.
     */
    private Integer searchPage = 1;
    /**
     * The search text while search results are shown, null once initData shows the full list.
     * Load more filters by it.
     */
    private String name;
    /**
     * True when the next button tap runs a search, false when the tap returns to the full list; it
     * flips after every tap.
     */
    private boolean showResult = true;
    /**
     * When true, lists use LastWaitForApprovalAdapter, otherwise WaitForApprovalAdapter; read once
     * in init.
     */
    private boolean isLastApproval;
    /**
     * A "refresh" broadcast reloads the unfiltered first page. The search button state and
     * searchPage are left as they are.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())) {
                initData();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_for_approval;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {

        // An absent uuid reads as an empty string, which is still sent with every request.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        //注册接受刷新的广播
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        // Defaults to false, so WaitForApprovalAdapter is used unless the flag was stored.
        isLastApproval = (Boolean) SharedPreferencesUtil.get(mContext, "isLastApproval", false);
        idSwipeLy.setEnableRefresh(true);
        idSwipeLy.setEnableLoadMore(true);
        // The first page is requested before the listeners are set. Until its response arrives,
        // total stays null and load more only shows the no-more toast.
        initData();
        initListener();
    }

    private void initListener() {
        idSwipeLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新加载最新数据
                initData();
                // finishRefresh runs right away rather than when the request completes, so the
                // spinner stops before the new data appears.
                idSwipeLy.finishRefresh();
            }
        });

        //加载更多
        idSwipeLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageId - 1 pages of 20 have been loaded. For example, with total 45: pageId 2
                // gives 20 < 45 and loads; pageId 3 gives 40 < 45 and loads; pageId 4 gives 60,
                // which fails the test, so the toast is shown.
                if (total != null && (pageId - 1) * 20 < total) {
                    loadMore(pageId);
                } else {
                    ToastUtil.showNorToast("没有更多数据了...");
                }
                // As with refresh, the loading indicator ends at once, independent of the request.
                idSwipeLy.finishLoadMore();
            }
        });
    }

    /*
     *  加载更多
     */
    private void loadMore(final Integer lastId) {
        // A null name asks for the unfiltered list, a search text for more search results, 20
        // items per page, starting from the field pageId.
        Api.getDefault(ApiType.DOMAIN).approverFinishList(uuid, name, pageId, 20)
                .enqueue(new Callback<ApproverBean>() {
                    @Override
                    public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                // New items are appended to the shown list, then total is replaced
                                // with this response's value.
                                isMyApprove.addAll(response.body().getValue().getList());
                                total = response.body().getValue().getTotal();
                                // The size check covers the whole accumulated list, not just this
                                // page, so pageId advances after any reply while rows are shown.
                                if (isMyApprove != null && isMyApprove.size() > 0) {
                                    pageId++;
                                    // Notifies whichever adapter isLastApproval selected, so the
                                    // list redraws with the appended rows.
                                    if (isLastApproval) {
                                        if (lastWaitForApprovalAdapter != null) {
                                            lastWaitForApprovalAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }

                                    }

                                } else {
                                    lvApproval.setEmptyView(ivNull);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApproverBean> call, Throwable t) {
                        // On failure pageId is left unchanged, so the next load more asks for the
                        // same page again.
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /*
     *获取数据
     */
    private void initData() {

        // Always requests page 1 with no name filter, whatever search is active.
        Api.getDefault(ApiType.DOMAIN).approverFinishList(uuid, null, 1, 20)
                .enqueue(new Callback<ApproverBean>() {
                    @Override
                    public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                isMyApprove = response.body().getValue().getList();
                                total = response.body().getValue().getTotal();
                                if (isMyApprove != null && isMyApprove.size() > 0) {
                                    // Sets pageId to 2 so the next load more asks for the second
                                    // page, and clears name so that page is unfiltered.
                                    pageId = 1;
                                    pageId++;
                                    name = null;
                                    if (isLastApproval) {
                                        // A new adapter is built for each fresh list, rather than
                                        // notifying the old one.
                                        lastWaitForApprovalAdapter = new LastWaitForApprovalAdapter(mContext, isMyApprove, 1);
                                        lvApproval.setAdapter(lastWaitForApprovalAdapter);
                                    } else {
                                        adapter = new WaitForApprovalAdapter(mContext, isMyApprove, 1);
                                        lvApproval.setAdapter(adapter);
                                    }

                                } else {
                                    // On an empty list, the previous adapter, pageId and name stay
                                    // in place and only the empty image is registered.
                                    lvApproval.setEmptyView(ivNull);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApproverBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in init.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }

    @OnClick(R.id.tv_search_class)
    public void onViewClicked() {
        if (showResult) {
            startProgressDialog();
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // Only non-empty text sends a request; the title bar then shows the search text.
            if (!editText.getText().toString().isEmpty()) {
                new TitleBarBuilder(getActivity())
                        .setTitleText(editText.getText().toString());
                // Kept in the field so load more goes on filtering by this text.
                name = editText.getText().toString();
                // Uses searchPage, which is 1 on the first search after a reset.
                Api.getDefault(ApiType.DOMAIN).approverFinishList(uuid, name, searchPage, 20)
                        .enqueue(new Callback<ApproverBean>() {
                            @Override
                            public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                                stopProgressDialog();
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        isMyApprove = response.body().getValue().getList();
                                        if (isMyApprove != null && isMyApprove.size() > 0) {
                                            // For example, with searchPage 1, results arrive,
                                            // searchPage becomes 2 and pageId 2, so load more
                                            // continues with page 2 of the same search.
                                            searchPage++;
                                            pageId = searchPage;
                                            total = response.body().getValue().getTotal();
                                            if (isLastApproval) {
                                                lastWaitForApprovalAdapter = new LastWaitForApprovalAdapter
                                                        (mContext, isMyApprove, 1);
                                                lvApproval.setAdapter(lastWaitForApprovalAdapter);
                                            } else {
                                                adapter = new WaitForApprovalAdapter(mContext, isMyApprove, 1);
                                                lvApproval.setAdapter(adapter);
                                            }

                                        } else {
                                            // With no hits, the previous adapter stays set and
                                            // searchPage does not advance.
                                            lvApproval.setEmptyView(ivNull);
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ApproverBean> call, Throwable t) {
                                ToastUtil.showErrorToast();
                                stopProgressDialog();
                            }
                        });
            } else {
                // With empty text, a loading dialog is cancelled and a prompt asks for input.
                // showResult still flips below, so the next tap takes the reset branch.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }


        } else {
            // Reset branch: it reloads the unfiltered first page, sets searchPage back to 1,
            // clears the input, and restores the search button and the default title bar.
            initData();
            searchPage = 1;
            editText.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(getActivity())
                    .setBackgroudColor(0x00000000)
                    .setTitleText(R.string.tea_name)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The title bar's back arrow finishes the current activity through
                            // AppManager.
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        // Flips the mode after either branch, whether or not a search request was sent.
        showResult = showResult ? false : true;

    }

}
