/*
 * Shows the class course booking table as an expandable list of classes, each holding its courses,
 * and sends the user on to a booking screen. initData fetches the full table, and the search
 * button fetches a table filtered by the typed text; both replace classifyAll0720 and rebuild the
 * adapter. The group and child click listeners read that shared list by position, so it must match
 * what the adapter shows. A "refresh" broadcast registered in init reloads the table, and
 * onDestroy unregisters it.
 */
package com.fenbevan.app.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ProjectYorkBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.NewProjectYorkAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewProjectYorkActiviity extends BaseActivity implements View.OnClickListener {

    private ExpandableListView Ex_listview;
    private NewProjectYorkAdapter adapter;
    /**
     * Groups of the table currently on screen. Each load or search replaces it, and the click
     * listeners index into it with the list positions they receive.
     */
    private List<ProjectYorkBean.BodyBean.ClassifyAll0720Bean> classifyAll0720;
    private String className;
    private StringBuilder sbTeacherId;//用于装老师ID
    /**
     * Reused buffers for the comma-joined teacher and booking id strings. The group click empties
     * them before each build, so no ids carry over from an earlier tap.
     */
    private StringBuilder sbJoin;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView tvSearchClass;
    private EditText searchInfo;
    /**
     * True means the next tap on tvSearchClass runs a search. False means it cancels the search
     * and restores the full table.
     */
    private boolean showResult = true;


    /**
     * Starts this screen from another activity with no extras, so it always loads the unfiltered
     * table first.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, NewProjectYorkActiviity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_york;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void init() {

        sbTeacherId = new StringBuilder();
        sbJoin = new StringBuilder();
        // The receiver is paired with the unregister call in onDestroy, so both must stay in
        // place.
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        Ex_listview = (ExpandableListView) findViewById(R.id.lv_class_course_table);//班级课程的listview
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fresh);//刷新控件
        tvSearchClass = (TextView) findViewById(R.id.tv_search_class);//搜索班级
        searchInfo = (EditText) findViewById(R.id.edit_text);//搜索内容
        mSmartRefreshLayout.setEnableRefresh(true);
        new TitleBarBuilder(this)
                .setTitleText(R.string.key_message_about_course)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        tvSearchClass.setOnClickListener(this);
        // The data request is only enqueued here and its callback runs later, so listeners set up
        // after this call are in place before any list exists to click.
        initData();
        initListener();
    }

    private void initListener() {
        //下拉刷新的监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh runs right after the request is enqueued, so the pull indicator
                // closes at once and the loading dialog shown by initData covers the wait.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        Ex_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            private List<String> teacherIdList;
            private List<String> joinAppointList;
            int classId;

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // The class id is read before the adapter check, so a tap on a group header always
                // reads the shared list at that position.
                classId = classifyAll0720.get(groupPosition).getClassId();
                if (adapter != null) {
                    // Only the ticked courses of the tapped group; the adapter's lists hold the
                    // ticks of every group.
                    teacherIdList = new ArrayList<>();
                    joinAppointList = new ArrayList<>();
                    for (ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean course : classifyAll0720.get(groupPosition).getClassifyAll()) {
                        // A course counts as ticked when its booking id, as a string, is in the
                        // adapter's list of ticked booking ids. Teacher id and booking id are
                        // added together, so both lists stay the same length and order.
                        if (adapter.getJoinAppoint().contains(String.valueOf(course.getJoinAppoint()))) {
                            teacherIdList.add(String.valueOf(course.getTchId()));
                            joinAppointList.add(String.valueOf(course.getJoinAppoint()));
                        }
                    }
                    if (teacherIdList != null && teacherIdList.size() > 0) {
                        // Clear the shared buffers so that ids from an earlier tap are not
                        // appended again.
                        sbTeacherId.setLength(0);
                        sbJoin.setLength(0);
                        for (int i = 0; i < teacherIdList.size(); i++) {
                            sbTeacherId.append(teacherIdList.get(i)).append(",");
                        }
                        for (int i = 0; i < joinAppointList.size(); i++) {
                            sbJoin.append(joinAppointList.get(i)).append(",");
                        }
                        // Each id is appended with a trailing comma, and the last character is cut
                        // off. For teacher ids 12 and 34, the buffer holds "12,34," and the result
                        // is "12,34". This step only runs when at least one id was added.
                        String teacherId = sbTeacherId.substring(0, sbTeacherId.length() - 1);
                        String join = sbJoin.substring(0, sbJoin.length() - 1);
                        Go2YorkActivity.startAction((BaseActivity) mContext, classId, teacherId.toString(), join.toString());
                    }
                }
                // Returning true consumes the header tap, so ExpandableListView does not collapse
                // or expand the group. The groups stay expanded as initData left them.
                return true;
            }
        });

        //根据不同状态，进入不同界面
        Ex_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            private ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean classifyAllBean;

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                classifyAllBean = classifyAll0720.get(groupPosition).getClassifyAll().get(childPosition);

                // Status "0" opens SingleYorkActivity with the class name and a trailing 0. Every
                // other status, listed or not, opens NewYorkingActivity with the same class,
                // course, booking id, status and teacher arguments.
                if ("0".equals(classifyAllBean.getStatus())) {
                    SingleYorkActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),//状态
                            classifyAll0720.get(groupPosition).getClassName(),//班级名
                            0);


                } else if ("2".equals(classifyAllBean.getStatus()) || "5".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                } else if ("7".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                } else if ("3".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                } else if ("9".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                } else if ("10".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                } else {
                    // Any status value not matched above also lands here, so a new status from the
                    // server still opens a screen.
                    NewYorkingActivity.startAction((BaseActivity) mContext,
                            classifyAll0720.get(groupPosition).getClassId(),
                            classifyAllBean.getCourseId(),//课程ID
                            classifyAllBean.getJoinAppoint(),//约课id
                            classifyAllBean.getStatus(),
                            classifyAllBean.getTchId());
                }
                return true;
            }
        });

    }

    //获取网络数据
    private void initData() {
        // The dialog is dismissed once a response or a failure arrives.
        LoadingDialog.showDialogForLoading(this);
        // A null search argument asks for the whole table. The search button passes the typed text
        // instead.
        Api.getDefault(ApiType.DOMAIN).getProjectYorkTable(null).enqueue(new Callback<ProjectYorkBean>() {
            @Override
            public void onResponse(Call<ProjectYorkBean> call, Response<ProjectYorkBean> response) {
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    // If the response has no body section, the earlier list and adapter stay on
                    // screen.
                    if (response.body().getBody() != null) {
                        classifyAll0720 = response.body().getBody().getClassifyAll0720();
                        if (classifyAll0720 != null && classifyAll0720.size() > 0) {
                            for (int i = 0; i < classifyAll0720.size(); i++) {
                                className = classifyAll0720.get(i).getClassName();
                            }
                            // A new adapter is built on every load, so any ticks held by the
                            // earlier adapter are dropped.
                            adapter = new NewProjectYorkAdapter(mContext, classifyAll0720);
                            Ex_listview.setAdapter(adapter);
                            // Expand every group so each class's courses are visible without a
                            // tap. Group taps are consumed, so the user cannot collapse them.
                            for (int i = 0; i < classifyAll0720.size(); i++) {
                                Ex_listview.expandGroup(i);
                            }
                        }
                    }

                } else {
                    // Any status other than 200 is handled like a network failure: hide the dialog
                    // and show the generic error toast.
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ProjectYorkBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Search mode: the button switches to "取消" (cancel) at once, before the input is checked.
        if (showResult) {
            LoadingDialog.showDialogForLoading(this);
            tvSearchClass.setText("取消");
            tvSearchClass.setBackground(null);
            // Only non-empty input is sent. The typed text also becomes the title bar text while
            // the search results are shown.
            if (searchInfo.getText().toString() != null && !"".equals(searchInfo.getText().toString())) {
                new TitleBarBuilder(this)
                        .setTitleText(searchInfo.getText().toString());
                Api.getDefault(ApiType.DOMAIN).getProjectYorkTable(searchInfo.getText().toString()).enqueue(new Callback<ProjectYorkBean>() {

                    @Override
                    public void onResponse(Call<ProjectYorkBean> call, Response<ProjectYorkBean> response) {
                        if (response.code() == 200) {
                            LoadingDialog.cancelDialogForLoading();
                            if (response.body().getBody() != null) {
                                classifyAll0720 = response.body().getBody().getClassifyAll0720();
                                adapter = new NewProjectYorkAdapter(mContext, classifyAll0720);
                                Ex_listview.setAdapter(adapter);
                                // Unlike initData, this path sets the adapter even when the list
                                // is null or empty, which clears the old results. The null check
                                // in the loop condition covers that case.
                                for (int i = 0; classifyAll0720 != null && i < classifyAll0720.size(); i++) {
                                    Ex_listview.expandGroup(i);
                                }
                            }
                        } else {
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectYorkBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            } else {
                // Empty input only hides the dialog and shows a prompt toast. No request is sent.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showToastWithImg("请输入搜索内容", R.mipmap.general_icon_place);
            }
        } else {
            // Cancel mode: reload the full table, clear the input and restore the button and a
            // full title bar with its back action.
            initData();
            tvSearchClass.setText("搜索");
            searchInfo.setText(null);
            tvSearchClass.setBackgroundResource(R.drawable.search_bt_bg);
            new TitleBarBuilder(this)
                    .setTitleText(R.string.class_course_table)
                    .setLeftImage(R.mipmap.back_red_icon)
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppManager.getAppManager().finishActivity();
                        }
                    });
        }
        // The flag flips after either branch, so the next tap takes the other branch.
        showResult = !showResult;
    }


    /**
     * Reloads the unfiltered table when a "refresh" broadcast arrives, even while search results
     * are on screen.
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
    protected void onDestroy() {
        super.onDestroy();
        // Unregister here so the receiver does not outlive the activity.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
