/*
 * Shows the class course table in an ExpandableListView, with pull-to-refresh, paged load-more and
 * a button that switches between search and cancel. initData loads the unfiltered first page into
 * a new adapter. A search replaces the list with results for the typed text. loadMore appends the
 * next page, using the keyword from the last search. These paths share courses, adapter, pageNum,
 * keyword and pages, and every load expands all groups. A broadcast with action "success" also
 * triggers initData; the receiver is registered in init and unregistered in onDestroy.
 */
package com.fenbevan.app.ui.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassCourseTableBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.ClassCourseTableAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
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

public class ClassCourseTableActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once in init and sent with every course-table request.
     */
    private String uuid;
    private ExpandableListView Ex_listview;
    /**
     * loadMore appends to this list, while initData and a search replace it and build a new
     * adapter around the new list.
     */
    public List<ClassCourseTableBean.ValueBean.ListBean> courses;
    private ClassCourseTableAdapter adapter;
    /**
     * Holds getTotal from the latest initData or loadMore response; onLoadMore fetches another
     * page only when it is at least 20.
     */
    private int pages;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * onClick flips this after every click, even when an empty search is refused, so the following
     * click then runs the cancel branch.
     */
    private boolean showResult = true;//为true时点击按钮执行搜索，否则取消搜索
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * Reset to 1 by initData and by a search, and incremented just before each loadMore.
     */
    private int pageNum = 1;
    /**
     * The text of the last search, sent with load-more; initData clears it.
     */
    private String keyword;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ClassCourseTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_course_table2;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The views must be looked up before initData, because its callbacks write into Ex_listview.
     */
    @Override
    protected void init() {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Any broadcast with action "success" reloads the unfiltered first page.
        IntentFilter filter = new IntentFilter("success");
        registerReceiver(receiver, filter);

        Ex_listview = (ExpandableListView) findViewById(R.id.lv_class_course_table);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        //绑定标题栏
        new TitleBarBuilder(this)
                .setTitleText(R.string.class_course_table)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        tvSearchClass.setOnClickListener(this);
        // Runs the first load before the refresh and load-more listeners are attached.
        initData();

        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Gated on the total from the last response: a total of 12 shows the no-more
                // toast, while 45 advances pageNum and requests the next page.
                if (pages < 20) {
                    ToastUtil.showShort("没有更多数据啦...");
                } else {
                    pageNum++;
                    loadMore();
                }
                // Called right away without waiting for the request; the loading dialog covers the
                // wait.
                mSmartRefreshLayout.finishLoadMore();
            }
        });
        //刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh drops any search keyword but leaves the search box text and the
                // showResult toggle as they are.
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loads the unfiltered first page and builds a new adapter, replacing any search results. The
     * loading dialog is closed on any response or on failure.
     */
    private void initData() {
        // Both are reset before the request, so a later load-more asks for page 2 with no keyword.
        pageNum = 1;
        keyword = null;
        LoadingDialog.showDialogForLoading(this);
        // Keyword and page are sent as null here, whereas loadMore sends both.
        Api.getDefault(ApiType.DOMAIN).getClassCourseTable(uuid, null, null, null).enqueue(new Callback<ClassCourseTableBean>() {
            @Override
            public void onResponse(Call<ClassCourseTableBean> call, Response<ClassCourseTableBean> response) {
                // The dialog is closed before the status check, so it also closes on non-200
                // responses.
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {//响应的状态码
                    // An empty list keeps the previous adapter and rows and only shows a toast.
                    if (response.body().getValue().getList().size() > 0) {
                        courses = response.body().getValue().getList();
                        pages = response.body().getValue().getTotal();
                        if (courses != null) {
                            adapter = new ClassCourseTableAdapter(mContext, courses);
                            Ex_listview.setAdapter(adapter);
                            // Expands group i for each index of courses so every group opens by
                            // default.
                            for (int i = 0; i < courses.size(); i++) { //  默认展开全部
                                Ex_listview.expandGroup(i);
                            }
                        }
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassCourseTableBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Requests pageNum with the stored keyword and adds the returned rows to courses before
     * refreshing the adapter.
     */
    private void loadMore() {
        LoadingDialog.showDialogForLoading(this);
        // keyword is null after initData and holds the search text after a search, so paging
        // follows whichever list is showing.
        Api.getDefault(ApiType.DOMAIN).getClassCourseTable(uuid, keyword, pageNum, null).enqueue(new Callback<ClassCourseTableBean>() {
            @Override
            public void onResponse(Call<ClassCourseTableBean> call, Response<ClassCourseTableBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {//响应的状态码
                    if (response.body().getValue().getList().size() > 0) {
                        if (response.body() != null) {
                            pages = response.body().getValue().getTotal();
                            // Rows are added in place to the list the current adapter was built
                            // with; nothing is added if no adapter was ever created.
                            courses.addAll(response.body().getValue().getList());
                            if (adapter != null) {
                                // Re-expands every group, including those already loaded, so new
                                // groups open too.
                                for (int i = 0; i < courses.size(); i++) {
                                    Ex_listview.expandGroup(i);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // On an empty page nothing is added, but pageNum stays incremented.
                        ToastUtil.showShort("暂无数据");
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassCourseTableBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }


    /**
     * With showResult true it runs a search; otherwise it cancels and reloads the unfiltered list,
     * and both paths end by flipping showResult.
     */
    @Override
    public void onClick(View view) {
        if (showResult) {
            // The dialog opens before the input is checked, so the empty-input branch below closes
            // it again.
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            if (!searchInfo.getText().toString().isEmpty()) {
                // Only sets the title bar text to the search text; the back button set up in init
                // is not re-applied here.
                new TitleBarBuilder(this)
                        .setTitleText(searchInfo.getText().toString());
                // Stored with pageNum 1 so that a load-more continues the filtered results from
                // page 2.
                keyword = searchInfo.getText().toString();
                pageNum = 1;
                // Unlike initData, this callback does not update pages, so the load-more gate
                // still uses the earlier total.
                Api.getDefault(ApiType.DOMAIN).getClassCourseTable(uuid, searchInfo.getText().toString(), null, null).enqueue(new Callback<ClassCourseTableBean>() {
                    @Override
                    public void onResponse(Call<ClassCourseTableBean> call, Response<ClassCourseTableBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {//响应的状态码
                            // A non-null value replaces the list and adapter even when the list is
                            // empty, and no toast is shown.
                            if (response.body().getValue() != null) {
                                courses = response.body().getValue().getList();
                                adapter = new ClassCourseTableAdapter(mContext, courses);
                                Ex_listview.setAdapter(adapter);
                                for (int i = 0; i < courses.size(); i++) { //  默认展开全部
                                    Ex_listview.expandGroup(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassCourseTableBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            // Cancel reloads the unfiltered first page, clears the box and restores the button and
            // the full title bar.
            initData();
            tvSearchClass.setText("搜索");
            searchInfo.setText(null);
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setTitleText(R.string.class_course_table)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        showResult = !showResult;
    }

    /**
     * Reloads the first page whenever a "success" broadcast arrives while the screen is alive.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init, which every instance makes before this
        // runs.
        unregisterReceiver(receiver);
    }
}
