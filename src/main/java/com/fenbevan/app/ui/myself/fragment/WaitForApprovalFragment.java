/*
 * Shows a paged list of approval records for the stored user inside a pull-to-refresh list, with a
 * name search behind a button that toggles between search and cancel. initData loads the
 * unfiltered first page and builds a fresh adapter; loadMore appends further pages into that same
 * list and only notifies the adapter; the search click replaces the list with a name-filtered
 * first page. The flag read in init picks which of two adapter classes backs the list, for all
 * three loaders. A "refresh" broadcast, registered in init and unregistered in onDestroy, reloads
 * the first page. The loaders cooperate through shared fields (pageId, total, name, approvers), so
 * loadMore depends on an earlier load having set approvers.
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
 * Des:审批中 fragment
 */

public class WaitForApprovalFragment extends BaseFragment {

    @Bind(R.id.id_swipe_ly)
    SmartRefreshLayout idSwipeLy;
    /**
     * 用户 uuid
     */
    private String uuid;
    /**
     * 老师姓名
     */
    private String name = null;
    /**
     * The list handed straight to whichever adapter is current. loadMore appends to it in place,
     * which is why notifyDataSetChanged alone is enough to show new rows. initData and search
     * replace it and build a new adapter around the new list.
     */
    private List<ApproverBean.ValueBean.ListBean> approvers;
    /**
     * 页码
     */
    private Integer pageId = 1;
    /**
     * Next page of a name search: reset to 1 when a search starts and raised to 2 after a
     * non-empty result.
     */
    private Integer searchPage = 1;

    /**
     * Record count reported by the server, set by initData and loadMore but not by search. The
     * load-more check compares it with the rows already requested.
     */
    private Integer total = 0;
    private WaitForApprovalAdapter adapter;
    private LastWaitForApprovalAdapter lastWaitForApprovalAdapter;
    /**
     * True while the button acts as "search", false while it acts as "cancel". It is flipped at
     * the end of every click.
     */
    private boolean showResult = true;
    private boolean isLastApproval;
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
     * Any broadcast with the "refresh" action reloads the unfiltered first page and replaces the
     * adapter, whatever search is showing.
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
        // The stored uuid is sent as the first argument of every list request in this fragment.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        isLastApproval = (boolean) SharedPreferencesUtil.get(mContext, "isLastApproval", false);
        // 注册广播
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);

        idSwipeLy.setEnableRefresh(true);//是否启用下拉刷新功能
        idSwipeLy.setEnableLoadMore(true);//是否启用上拉加载功能
        initData();
        initListener();
    }


    private void initListener() {
        idSwipeLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs right after the request is queued, so the spinner closes
                // before the response arrives. The list changes later, inside the callback.
                initData();
                idSwipeLy.finishRefresh();
            }
        });

        idSwipeLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageId is the next page to fetch at 20 rows per page, so (pageId - 1) * 20
                // counts rows already requested. Example with total 45: pageId 2 gives 20 < 45, so
                // load; pageId 3 gives 40 < 45, so load; pageId 4 gives 60 >= 45, so the toast
                // appears.
                if ((pageId - 1) * 20 < total) {
                    loadMore(pageId);
                } else {
                    ToastUtil.showNorToast("没有更多数据了...");
                }
                idSwipeLy.finishLoadMore();
            }
        });
    }

    /**
     * 上拉加载更多
     *
     * @param lastId 页码
     */
    private void loadMore(final Integer lastId) {
        // The current name filter is sent together with pageId, so after a search this asks for
        // further pages of the filtered list using the unfiltered page counter.
        Call<ApproverBean> call = Api.getDefault(ApiType.DOMAIN).approverList(uuid, name, lastId, 20);
        call.enqueue(new Callback<ApproverBean>() {
            @Override
            public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<ApproverBean.ValueBean.ListBean> more = response.body().getValue().getList();
                        // The new rows are appended to the existing list object, the one the
                        // current adapter was built with. If approvers is still null, nothing is
                        // added.
                        if (approvers != null && more != null) {
                            approvers.addAll(more);
                        }
                        total = response.body().getValue().getTotal();
                        if (approvers != null && approvers.size() > 0) {
                            // pageId only moves forward when the list is non-empty, so a failed or
                            // empty load asks for the same page next time.
                            pageId = pageId + 1;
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
                ToastUtil.showErrorToast();
            }
        });
    }


    private void initData() {
        // Always the first page with no name filter, whatever search is active.
        Call<ApproverBean> call = Api.getDefault(ApiType.DOMAIN).approverList(uuid, null, 1, 20);
        call.enqueue(new Callback<ApproverBean>() {
            @Override
            public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        approvers = response.body().getValue().getList();
                        total = response.body().getValue().getTotal();
                        if (approvers != null && approvers.size() > 0) {
                            // Reset and then increment, so after any successful first load pageId
                            // is 2, the page loadMore asks for next.
                            pageId = 1;
                            pageId = pageId + 1;
                            if (isLastApproval) {
                                // A new adapter each time, because approvers now refers to a
                                // different list object than the old adapter held.
                                lastWaitForApprovalAdapter = new LastWaitForApprovalAdapter(mContext, approvers, 0);
                                lvApproval.setAdapter(lastWaitForApprovalAdapter);
                            } else {
                                adapter = new WaitForApprovalAdapter(mContext, approvers, 0);
                                lvApproval.setAdapter(adapter);
                            }
                        } else {
                            // Removing the adapter empties the list so the ivNull image shows.
                            // total was still updated above.
                            lvApproval.setAdapter(null);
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
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }

    @OnClick(R.id.tv_search_class)
    public void onViewClicked() {
        if (showResult) {
            startProgressDialog();
            tvSearchClass.setText("取消");
            // Removes the button background while it reads "cancel"; the cancel branch restores it
            // from a drawable.
            tvSearchClass.setBackground(null);
            // With empty input no request is sent: the loading dialog is dismissed and a prompt is
            // shown. showResult is still flipped at the end, so the next click takes the cancel
            // branch.
            if (!editText.getText().toString().isEmpty()) {
                new TitleBarBuilder(getActivity()).setTitleText(editText.getText().toString());
                // Stored so that later loadMore calls keep filtering by this name until cancel
                // clears it.
                name = editText.getText().toString();
                searchPage = 1;
                Call<ApproverBean> call = Api.getDefault(ApiType.DOMAIN).approverList(uuid, name, searchPage, 20);
                call.enqueue(new Callback<ApproverBean>() {
                    @Override
                    public void onResponse(Call<ApproverBean> call, Response<ApproverBean> response) {
                        // The progress dialog started above is stopped first in both callbacks,
                        // whatever the outcome.
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // total is not changed here, so the load-more check still uses the
                                // count from the last unfiltered load.
                                approvers = response.body().getValue().getList();
                                if (approvers != null && approvers.size() > 0) {
                                    searchPage = searchPage + 1;
                                    if (isLastApproval) {
                                        lastWaitForApprovalAdapter = new LastWaitForApprovalAdapter(mContext, approvers, 0);
                                        lvApproval.setAdapter(lastWaitForApprovalAdapter);
                                    } else {
                                        adapter = new WaitForApprovalAdapter(mContext, approvers, 0);
                                        lvApproval.setAdapter(adapter);
                                    }
                                } else {
                                    lvApproval.setAdapter(null);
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
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {

            // initData sends a null name regardless, so clearing name after queuing the request
            // does not change that request.
            initData();
            name = null;
            editText.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);

            // Rebuilds the title bar with colour 0, the fixed title and a back icon whose click
            // finishes the current activity through AppManager.
            new TitleBarBuilder(getActivity())
                    .setBackgroudColor(0)
                    .setTitleText(R.string.tea_name)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        // Flipped after either branch runs, including the empty-input case.
        showResult = !showResult;
    }
}
