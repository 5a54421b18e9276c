/*
 * Shows a course list for the stored uuid, or for a given user when a userId extra is present, and
 * lets the user search it by the text in searchInfo. initData fetches the unsearched list with
 * uuid, start and a page size of 20; both pull-to-refresh and cancelling a search call it again.
 * onClick uses showResult to make tvSearchClass toggle between search and cancel. Each successful
 * response swaps in a new MyCourseAdapter over the returned list, and a loading dialog is shown
 * before each request and cancelled in each callback.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyCourseBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.MyCourseAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCourseActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * Null when the screen was opened by the one-argument startAction. Otherwise it must be a
     * decimal integer, because it goes through Integer.valueOf, which throws NumberFormatException
     * on any other text.
     */
    private String userId;
    private String uuid;
    /**
     * Paging start for the unsearched list. Nothing here assigns it, so every initData request
     * sends the int default 0.
     */
    private int start;
    /**
     * True while tvSearchClass acts as the search button, false while it acts as cancel.
     */
    private boolean showResult = true;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MyCourseActivity.class);
        activity.startActivity(intent);
    }
//    查看指定用户的课程
    public static void startAction(BaseActivity activity,String userId) {
        Intent intent = new Intent(activity, MyCourseActivity.class);
        intent.putExtra("userId",userId);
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
        // Falls back to the empty string when no uuid has been stored, and is sent as-is with
        // every request.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // The two startAction overloads differ only in this extra, so null here selects the
        // uuid-only branch in initData.
        userId = getIntent().getStringExtra("userId");

        mListView = findViewById(R.id.lv_course_table);
        mSmartRefreshLayout = findViewById(R.id.fresh);
        tvSearchClass = findViewById(R.id.tv_search_class);
        searchInfo = findViewById(R.id.edit_text);

        mSmartRefreshLayout.setEnableRefresh(true);

        new TitleBarBuilder(this).setBackgroudColor(0)
                .setTitleText(R.string.key_myself_mycourse)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        initData();
        //点击搜索后改变标题栏
        tvSearchClass.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData only enqueues the request, so finishRefresh runs right away and the
                // refresh header closes before the list arrives.
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        });

    }

    private void initData() {
        //显示加载框
        LoadingDialog.showDialogForLoading(this);

        // Both branches send the same request and handle the reply the same way; they differ only
        // in whether a user id is passed.
        if(userId==null){
            Api.getDefault(ApiType.DOMAIN).getMyCourseList(uuid, null, null, start, 20)
                    .enqueue(new Callback<MyCourseBean>() {
                        List<MyCourseBean.ValueBean.ListBean> courses;

                        @Override
                        public void onResponse(Call<MyCourseBean> call, Response<MyCourseBean> response) {
                            //取消加载框
                            LoadingDialog.cancelDialogForLoading();
                            if (response.code() == 200) {
                                // A null value leaves the current adapter on screen; the dialog
                                // has already been cancelled above.
                                if (response.body().getValue() != null) {
                                    courses = response.body().getValue().getList();
                                    // A new adapter replaces the old one instead of appending, so
                                    // the list shows only this response's courses.
                                    mListView.setAdapter(new MyCourseAdapter(mContext, courses));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MyCourseBean> call, Throwable t) {
                            //网络请求失败
                            LoadingDialog.cancelDialogForLoading();
                            // On failure only a generic toast appears, and the list keeps what it
                            // showed before.
                            ToastUtil.showErrorToast();
                        }
                    });
        }else {
            Api.getDefault(ApiType.DOMAIN).getMyCourseList(uuid, Integer.valueOf(userId), null, start, 20)
                    .enqueue(new Callback<MyCourseBean>() {
                        List<MyCourseBean.ValueBean.ListBean> courses;

                        @Override
                        public void onResponse(Call<MyCourseBean> call, Response<MyCourseBean> response) {
                            //取消加载框
                            LoadingDialog.cancelDialogForLoading();
                            if (response.code() == 200) {
                                if (response.body().getValue() != null) {
                                    courses = response.body().getValue().getList();
                                    mListView.setAdapter(new MyCourseAdapter(mContext, courses));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MyCourseBean> call, Throwable t) {
                            //网络请求失败
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showErrorToast();
                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        //根据按钮不同状态做不同处理
        if (showResult) {
            //执行搜索
            LoadingDialog.showDialogForLoading(this);
            // The label switches to cancel before the input is checked, so it also reads cancel
            // after an empty search.
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);

            // The search request always sends a start of 1, and the id of the user the screen was
            // opened for.
            if (!TextUtils.isEmpty(searchInfo.getText().toString())) {
                new TitleBarBuilder(this)
                        .setTitleText(searchInfo.getText().toString());
                //请求网络
                Api.getDefault(ApiType.DOMAIN).getMyCourseList(uuid, userId == null ? null : Integer.valueOf(userId), searchInfo.getText().toString(), 1, 20)
                        .enqueue(new Callback<MyCourseBean>() {
                            List<MyCourseBean.ValueBean.ListBean> courses;

                            @Override
                            public void onResponse(Call<MyCourseBean> call, Response<MyCourseBean> response) {
                                //取消加载框
                                LoadingDialog.cancelDialogForLoading();
                                if (response.code() == 200) {
                                    // Unlike the listing calls, this also checks the list itself.
                                    if (response.body().getValue() != null
                                            && response.body().getValue().getList() != null) {
                                        courses = response.body().getValue().getList();
                                        mListView.setAdapter(new MyCourseAdapter(mContext, courses));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<MyCourseBean> call, Throwable t) {
                                //网络请求失败
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtil.showErrorToast();
                            }
                        });

            } else {
                LoadingDialog.cancelDialogForLoading();
                // Empty input skips the request, so the dialog shown above has to be cancelled
                // here.
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            //取消搜索，恢复课程列表
            initData();
            tvSearchClass.setText("搜索");
            searchInfo.setText(null);
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setBackgroudColor(0)
                    .setTitleText(R.string.key_myself_mycourse)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }

        // Runs after both branches, including the empty-input case, so each tap alternates between
        // search and cancel whether or not a request was sent.
        showResult = !showResult;
    }
}
