/*
 * Shows the user's course table as a pull-to-refresh, paged list loaded over Retrofit, with one
 * button that toggles between a name search and a reset. initData loads page 1 with no filter and
 * installs a fresh adapter. onLoadMore advances pageNum, and loadMore appends the next page,
 * filtered by name, to courses. A search replaces both the list and the adapter with filtered
 * results. All these paths share the fields courses, adapter, pages, pageNum and name, and a
 * "success" broadcast registered in init reloads page 1 until onDestroy unregisters it.
 */
package com.fenbevan.app.ui.myself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyCourseTableBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.MyCourseTableAdapter;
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

public class MyCourseTableActivity extends BaseActivity implements View.OnClickListener{
    private TextView tvSearchClass;

    /**
     * Filled by initData or by a search, and appended to by loadMore.
     */
    private List<MyCourseTableBean.ValueBean.ListBean> courses;
    private ListView mListView;
    private MyCourseTableAdapter adapter;
    private String uniqueId;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from shared preferences under "uuid" in init, with an empty string if it is absent, and
     * sent as the first argument of every course-table request.
     */
    private String uuId;
    /**
     * True while the button is in search mode. onClick runs the search branch when this is true
     * and the reset branch when it is false, then flips it.
     */
    private boolean showResult = true;
    /**
     * Holds getTotal() from the latest response. Load-more fires only while fewer rows are shown.
     */
    private int pages; //总pageNum;
    private EditText searchInfo;
    /**
     * initData always requests page 1 and resets this counter to 1. onLoadMore increments it
     * before each request.
     */
    private int pageNum = 1;
    /**
     * A null value means no name filter. A search sets it, and loadMore sends it, so later pages
     * follow the last search. initData clears it.
     */
    private String name=null;

    /**
     * Starts this screen with no extras, so every request relies only on the stored uuid.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MyCourseTableActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_table;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {

        // Registered before the first load, so any later "success" broadcast reruns initData until
        // onDestroy unregisters it.
        ReceiverUtils.registerReceiver(mContext,"success",receiver);
        mListView = (ListView) findViewById(R.id.lv_course_table);
        uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(R.string.my_course_table)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Loads the first page at startup, before the button, refresh and load-more listeners are
        // attached.
        initData();
        tvSearchClass.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The request in initData is only queued at this point, so the refresh indicator
                // stops before the response arrives. The loading dialog covers the wait instead.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Once every row is shown, or the first page came empty, pageNum is not
                // incremented and no request is sent.
                if (courses != null && courses.size() < pages) {
                    pageNum = pageNum + 1;
                    loadMore();
                } else {
                    ToastUtil.showShort("没有更多数据啦...");
                }

                // Runs on both branches so the footer always closes. loadMore's request is still
                // pending at this point.
                mSmartRefreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Shows the loading dialog, resets paging and the name filter, then requests page 1. On a 200
     * response with a non-empty list, it stores the total and the list and sets a new adapter
     * built over that list. An empty list only shows a toast and leaves the previous courses,
     * pages and adapter as they were.
     */
    private void initData() {
        LoadingDialog.showDialogForLoading(this);
        pageNum = 1;
        name = null;

        // The literal 1 matches pageNum, which was set to 1 just above.
        Api.getDefault(ApiType.DOMAIN).getCourseTable(uuId, null, null, 1).enqueue(new Callback<MyCourseTableBean>() {
            @Override
            public void onResponse(Call<MyCourseTableBean> call, Response<MyCourseTableBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {
                    if (response.body().getValue().getList().size() > 0) {
                        pages = response.body().getValue().getTotal();
                        courses = response.body().getValue().getList();
                        adapter = new MyCourseTableAdapter(mContext, courses);
                        mListView.setAdapter(adapter);
                    } else {
                        ToastUtil.showShort("暂无数据");
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<MyCourseTableBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Requests page pageNum with the current name filter, appends its rows to courses and
     * refreshes pages from the response. Example: pages is 25 and courses holds 10 rows, so 10 <
     * 25 and onLoadMore moves pageNum from 1 to 2 before this call. Once courses holds 25 rows, 25
     * < 25 fails and no further request is sent. No loading dialog is shown for this request.
     */
    private void loadMore() {
        Api.getDefault(ApiType.DOMAIN).getCourseTable(uuId, null, name, pageNum).enqueue(new Callback<MyCourseTableBean>() {
            @Override
            public void onResponse(Call<MyCourseTableBean> call, Response<MyCourseTableBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        courses.addAll(response.body().getValue().getList());
                        pages = response.body().getValue().getTotal();
                        // The adapter is null until a page-1 or search response has installed one.
                        // In that case the rows are appended without a redraw.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<MyCourseTableBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * In search mode, this shows the dialog and switches the button to its cancel look. If the box
     * has text, it sets the title and the name filter and requests filtered results with a null
     * page argument, unlike initData, which sends 1. In reset mode, it reloads unfiltered data
     * through initData, clears the box and restores the button and the title bar.
     */
    @Override
    public void onClick(View view) {
        if (showResult) {
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            //进行搜索
            if (!searchInfo.getText().toString().isEmpty()) {
                new TitleBarBuilder(this).setTitleText(searchInfo.getText().toString());
                name = searchInfo.getText().toString();
                Api.getDefault(ApiType.DOMAIN).getCourseTable(uuId, null, name, null).enqueue(new Callback<MyCourseTableBean>() {
                    // Shadows the activity's courses field; the results are also copied to the
                    // activity's list so load-more continues the search.
                    private List<MyCourseTableBean.ValueBean.ListBean> courses;

                    @Override
                    public void onResponse(Call<MyCourseTableBean> call, Response<MyCourseTableBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if (response.code() == 200) {
                            if (response.body().getValue() != null) {
                                courses = response.body().getValue().getList();
                                MyCourseTableActivity.this.courses = courses;
                                // The total and the page counter now describe the filtered
                                // results, so the next load-more asks for page 2 of the search.
                                pages = response.body().getValue().getTotal();
                                pageNum = 1;
                                // This adapter is stored in the adapter field, so
                                // notifyDataSetChanged in loadMore targets it.
                                adapter = new MyCourseTableAdapter(mContext, courses);
                                mListView.setAdapter(adapter);

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<MyCourseTableBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                // An empty box closes the dialog opened above without sending a request. The
                // button label has already been switched to the cancel text.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            initData();
            tvSearchClass.setText("搜索");
            searchInfo.setText(null);
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            // Rebuilds the title bar the same way init does, which replaces the search text that
            // was shown as the title.
            new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                    .setTitleText(R.string.my_course_table)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        // Flips after every click, including one with an empty box, so the next click always takes
        // the other branch.
        showResult = !showResult ? true : false;
    }

    /**
     * Reloads page 1 whenever the "success" broadcast arrives. Because initData clears name, this
     * also drops any active search filter.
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
        // Pairs with the registration in init, so the receiver stops calling initData once the
        // activity is destroyed.
        ReceiverUtils.unregisterReceiver(mContext,receiver);
    }
}
