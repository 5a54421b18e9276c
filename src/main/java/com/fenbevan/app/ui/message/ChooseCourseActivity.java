/*
 * Shows a list of courses fetched from the DOMAIN API, lets the user narrow it by a typed search,
 * and returns the chosen course's name and id to the calling screen. init sets up the title bar,
 * pull-to-refresh, row clicks and the search button, then loads the full list. getClssRoom and the
 * search handler both replace courseListBeen and the adapter together, and only when a non-empty
 * list arrives. The search button alternates on showResult between searching and restoring the
 * full list, and a row tap finishes with result code 7.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseName;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.CoureNameAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择课程
 */
public class ChooseCourseActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Package-private because the matching ViewBinder assigns these fields directly; init reads
     * both, so they must be bound before it runs.
     */
    @Bind(R.id.lv_york)
    ListView lvYork;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private CoureNameAdapter adapter;
    /**
     * Rows behind the current adapter; onItemClick indexes it by position, and each assignment is
     * followed by a new adapter built from it.
     */
    private List<CourseName.BodyBean.CourseListBean> courseListBeen;
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * True when the next click on tvSearchClass should search, false when it should cancel and
     * reload the full list.
     */
    private boolean showResult = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_course;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mSmartRefreshLayout.setEnableRefresh(true);
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);
        searchInfo = (EditText) findViewById(R.id.edit_text);
        new TitleBarBuilder(this).setTitleText(R.string.choose_course).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // Each pull reloads the list, but finishRefresh is called right after the request is
        // queued, so the indicator closes before the response arrives.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getClssRoom();
                mSmartRefreshLayout.finishRefresh();
            }
        });

        lvYork.setOnItemClickListener(this);
        tvSearchClass.setOnClickListener(this);
        // Initial load, made after all listeners are set.
        getClssRoom();
    }

    /**
     * Loads every course by passing null for both query arguments, where the search passes the
     * typed text as the first. Uses the base progress dialog, unlike the search, which uses
     * LoadingDialog.
     */
    private void getClssRoom() {
        startProgressDialog();
        Call<CourseName> classRoomCall = Api.getDefault(ApiType.DOMAIN).getCourseList(null,null);
        classRoomCall.enqueue(new Callback<CourseName>() {
            @Override
            public void onResponse(Call<CourseName> call, Response<CourseName> response) {
                stopProgressDialog();
                // A non-200 status here only closes the dialog, with no toast, and leaves the
                // previous rows shown; the same happens for a null body section or an empty list.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        List<CourseName.BodyBean.CourseListBean> list = response.body().getBody().getCourseList();
                        if (list != null && list.size() > 0) {
                            courseListBeen = list;
                            adapter = new CoureNameAdapter(mContext, courseListBeen);
                            lvYork.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CourseName> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * The adapter was built from courseListBeen, so position indexes the same list; tapping the
     * first row returns element 0's name under "course" and its id under "courseId".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.putExtra("course" ,courseListBeen.get(position).getCourseName());
        intent.putExtra("courseId",courseListBeen.get(position).getCourseId());
        setResult(7, intent);
        finish();
    }
    @Override
    public void onClick(View view) {
        // Search mode: the loading dialog opens and the button becomes "取消" before the typed text
        // is checked.
        if (showResult) {
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // An empty box closes the dialog and shows a prompt, but showResult still flips below,
            // so the next click takes the reset branch even though no search ran.
            if (!searchInfo.getText().toString().isEmpty()) {
                new TitleBarBuilder(this).setTitleText(searchInfo.getText().toString());
                Call<CourseName> classRoomCall = Api.getDefault(ApiType.DOMAIN).getCourseList(searchInfo.getText().toString(),null);
                classRoomCall.enqueue(new Callback<CourseName>() {
                    @Override
                    public void onResponse(Call<CourseName> call, Response<CourseName> response) {
                        // Each path through the callbacks cancels the loading dialog; a non-200
                        // status shows "暂无数据" rather than the generic error.
                        if (response.code() == 200) {
                            LoadingDialog.cancelDialogForLoading();
                            if (response.body().getBody() != null) {
                                List<CourseName.BodyBean.CourseListBean> list = response.body().getBody().getCourseList();
                                if (list != null && list.size() > 0) {
                                    courseListBeen = list;
                                    adapter = new CoureNameAdapter(mContext, courseListBeen);
                                    lvYork.setAdapter(adapter);
                                }
                            }
                        } else {
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showNorToast("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseName> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }

        } else {
            // Reset mode: reloads the full list, clears the box, restores "搜索" with its background
            // and rebuilds the title bar with the original title and back action.
            getClssRoom();
            searchInfo.setText(null);
            tvSearchClass.setText("搜索");
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(R.string.choose_course).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().finishActivity();
                }
            });
        }
        // Flips after either branch, so clicks alternate between search and reset.
        showResult = showResult ? false : true;
    }
}
