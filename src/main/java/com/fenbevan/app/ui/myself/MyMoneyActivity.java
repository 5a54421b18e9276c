/*
 * Shows a paged expandable list of MyMoneyBean list entries fetched from getTeachDollar,
 * optionally filtered by a user id passed in the intent or by a search keyword. initData loads
 * page 1 and replaces the list, loadMore appends later pages to months, and the search button
 * alternates between running a keyword search and restoring the unfiltered list. The fields start,
 * total, months and name are shared by all three paths: each successful response overwrites total,
 * and name decides whether load-more keeps paging through search results. Every request is
 * asynchronous and asks for 20 entries per page.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyMoneyBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.MyMoneyAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyMoneyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * True when the next search-button click should run a search; false while that click should
     * restore the unfiltered list. onClick flips it at the end of every click.
     */
    private boolean showResult = true;
    /**
     * Read from shared preferences in init, empty string when absent, and sent as the first
     * argument of every request.
     */
    private String uuid;
    private ExpandableListView Ex_listview;
    private MyMoneyAdapter adapter;
    /**
     * Overwritten by each successful response, even one whose list is empty; load-more only
     * requests another page while start is below it.
     */
    private int total = 0;//总数据
    /**
     * Page number last requested, 1-based. Refresh and reset set it back to 1 before initData; a
     * search sets it to 1 only once results arrive.
     */
    private int start = 1;
    /**
     * Intent extra, null when opened through the one-argument startAction. A non-null value other
     * than "0" must parse as an integer, because it goes through Integer.valueOf.
     */
    private String userId;
    /**
     * The search text while its results are shown, null for the full list. Load-more filters by
     * it.
     */
    private String name;
    // Months shown so far; load-more appends its pages to them.
    private List<MyMoneyBean.ValueBean.ListBean> months = new ArrayList<>();
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tvSearchClass;
    private EditText searchInfo;

    /**
     * Opens the screen without a userId extra, so every request goes out with a null user filter.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MyMoneyActivity.class);
        activity.startActivity(intent);
    }

    public static void startAction(BaseActivity activity, String userId ) {
        Intent intent = new Intent(activity, MyMoneyActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout must provide lv_class_course_table, fresh, tv_search_class and edit_text,
        // which init looks up by id.
        return R.layout.activity_class_course_table2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        userId = getIntent().getStringExtra("userId");
        Ex_listview = (ExpandableListView) findViewById(R.id.lv_class_course_table);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.key_myself_mymoney).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        tvSearchClass.setOnClickListener(this);
        // Loads page 1 before the refresh listeners are attached; a pull to refresh repeats the
        // same request.
        initData();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                start = 1;
                initData();
                // finishRefresh runs right after the request is queued, so the header closes
                // before the response arrives; the loading dialog opened by initData shows
                // progress instead.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pages only while start is below the last total received. Example: with total 3
                // and start 1, two pulls request pages 2 and 3, and a third shows the no-more-data
                // toast.
                if (start < total) {
                    start++;
                    loadMore(start);

                } else {
                    ToastUtil.showNorToast("没有更多数据了...");
                }
                // As with refresh, the footer closes as soon as the request is queued, not when
                // loadMore's response arrives.
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        // Keeps at most one group open: expanding a group collapses every other index up to the
        // group count of the adapter currently set on the list.
        Ex_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = Ex_listview.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        Ex_listview.collapseGroup(i);
                    }
                }
            }
        });
        Ex_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false lets the list expand or collapse the group itself, which in turn
                // fires the expand listener above.
                return false;
            }
        });

        Ex_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning true marks child taps as handled, so tapping a child does nothing.
                return true;
            }
        });
    }

    /**
     * Loads page 1, filtered by userId unless it is null or "0", and ends any search. The loading
     * dialog is closed on failure and on any response.
     */
    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        name = null;
        // The user-filtered and unfiltered branches differ only in the second argument; both ask
        // for page 1 with 20 entries.
        if (!"0".equals(userId) && userId  != null) {
            Api.getDefault(ApiType.DOMAIN).getTeachDollar(uuid, Integer.valueOf(userId), null, 1, 20).enqueue(new retrofit2.Callback<MyMoneyBean>() {
                private List<MyMoneyBean.ValueBean.ListBean> teachCourses;

                @Override
                public void onResponse(Call<MyMoneyBean> call, Response<MyMoneyBean> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        LoadingDialog.cancelDialogForLoading();
                        if(response.body().getValue() !=null){
                            teachCourses = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            if (teachCourses != null && teachCourses.size() > 0) {
                                // months becomes the response's own list, so loadMore's addAll
                                // appends into it. An empty page leaves months and the adapter as
                                // they were, though total has already been updated.
                                months = teachCourses;
                                adapter = new MyMoneyAdapter(mContext, teachCourses);
                                Ex_listview.setAdapter(adapter);
                            }else {
                                ToastUtil.showShort("暂无数据");
                            }
                        }
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<MyMoneyBean> call, Throwable t) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            });
        }else {
            Api.getDefault(ApiType.DOMAIN).getTeachDollar(uuid, null, null, 1, 20).enqueue(new retrofit2.Callback<MyMoneyBean>() {
                private List<MyMoneyBean.ValueBean.ListBean> teachCourses;

                @Override
                public void onResponse(Call<MyMoneyBean> call, Response<MyMoneyBean> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        LoadingDialog.cancelDialogForLoading();
                        if(response.body().getValue() !=null){
                            teachCourses = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            if (teachCourses != null && teachCourses.size() > 0) {
                                months = teachCourses;
                                adapter = new MyMoneyAdapter(mContext, teachCourses);
                                Ex_listview.setAdapter(adapter);
                            }else {
                                ToastUtil.showShort("暂无数据");
                            }
                        }
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<MyMoneyBean> call, Throwable t) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            });
        }

    }

    /**
     * Same request as initData but for the given page. Each non-empty page is appended to the
     * months shown so far. No dialog is opened here, and onFailure does not close one.
     */
    private void loadMore(int start) {
        // Search results, like the search itself, go without the user filter.
        if ("0".equals(userId) || userId == null || name != null) {
            Api.getDefault(ApiType.DOMAIN).getTeachDollar(uuid, null, name, start, 20).enqueue(new retrofit2.Callback<MyMoneyBean>() {
                private List<MyMoneyBean.ValueBean.ListBean> teachCourses;

                @Override
                public void onResponse(Call<MyMoneyBean> call, Response<MyMoneyBean> response) {
                    // A response without a successful body is dropped silently here, whereas
                    // initData shows the error toast for it.
                    if (response.body() != null && response.body().isSuccess()) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.body().getValue() != null) {
                            teachCourses = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            if (teachCourses != null && teachCourses.size() > 0) {
                                // Each page is appended and the whole accumulated list goes to a
                                // new adapter. Example: after pages 1 and 2 of 20 entries each,
                                // the adapter receives 40 entries.
                                months.addAll(teachCourses);
                                adapter = new MyMoneyAdapter(mContext, months);
                                Ex_listview.setAdapter(adapter);
                            } else {
                                // After an empty later page start stays advanced, so the next pull
                                // asks for the page after it.
                                ToastUtil.showShort("暂无数据");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyMoneyBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }else {
            // Reached only with a user id set and no search active; the user filter is sent and
            // name is not.
            Api.getDefault(ApiType.DOMAIN).getTeachDollar(uuid, Integer.valueOf(userId), null, start, 20).enqueue(new retrofit2.Callback<MyMoneyBean>() {
                private List<MyMoneyBean.ValueBean.ListBean> teachCourses;

                @Override
                public void onResponse(Call<MyMoneyBean> call, Response<MyMoneyBean> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.body().getValue() != null) {
                            teachCourses = response.body().getValue().getList();
                            total = response.body().getValue().getTotal();
                            if (teachCourses != null && teachCourses.size() > 0) {
                                months.addAll(teachCourses);
                                adapter = new MyMoneyAdapter(mContext, months);
                                Ex_listview.setAdapter(adapter);
                            } else {
                                ToastUtil.showShort("暂无数据");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MyMoneyBean> call, Throwable t) {
                    ToastUtil.showErrorToast();
                }
            });
        }


    }

    @Override
    public void onClick(View view) {
        // With showResult true a search starts; otherwise the unfiltered list is restored. The
        // button label and background change before the request, so they show the cancel state
        // even if the search fails or finds nothing.
        if (showResult) {
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            if (!searchInfo.getText().toString().isEmpty()) {
                // The title shows the keyword while results are displayed; the reset branch
                // rebuilds the normal title.
                new TitleBarBuilder(this).setTitleText(searchInfo.getText().toString());
                // The search sends the keyword with no user filter, always for page 1. Results
                // replace the months shown and their total, so load-more pages on through them.
                Api.getDefault(ApiType.DOMAIN).getTeachDollar(uuid, null, searchInfo.getText().toString(), 1, 20).enqueue(new retrofit2.Callback<MyMoneyBean>() {
                    private List<MyMoneyBean.ValueBean.ListBean> teachCourses;

                    @Override
                    public void onResponse(Call<MyMoneyBean> call, Response<MyMoneyBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        // Only the HTTP status is checked here, not isSuccess as in the other
                        // requests.
                        if (response.code() == 200) {
                            if(response.body().getValue() != null && response.body().getValue().getList() !=null){
                                teachCourses = response.body().getValue().getList();

                                if (teachCourses != null && teachCourses.size() > 0) {
                                    // Search state (name, months, total, start) is committed only
                                    // when results are non-empty; an empty result leaves the
                                    // previous list, name and paging untouched.
                                    name = searchInfo.getText().toString();
                                    months = teachCourses;
                                    total = response.body().getValue().getTotal();
                                    start = 1;
                                    adapter = new MyMoneyAdapter(mContext, teachCourses);
                                    Ex_listview.setAdapter(adapter);
                                }else {
                                    ToastUtil.showShort("暂无数据");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyMoneyBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });

            } else {
                // Empty input closes the dialog and warns, but showResult still flips below, so
                // the next click takes the reset branch.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            // initData clears name, so load-more goes back to paging the unfiltered or
            // user-filtered list.
            start = 1;
            initData();
            tvSearchClass.setText("搜索");
            searchInfo.setText(null);
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.key_myself_mymoney).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity();
                }
            });
        }

        showResult = !showResult;
    }
}
