/*
 * Lists the teachers for a joinAppoint id and opens YorkSuccessActivity for a chosen teacher.
 * startAction passes four extras, and init reads them back before it sets up the title bar,
 * enables pull-to-refresh, registers the listeners and makes the first request. initData replaces
 * teacherList and the adapter on each successful load. The click listener reads the tapped row
 * from teacherList and checks that teacher's status together with the status extra to decide
 * whether to open the next screen.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.YorkingTeacher;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.YorkingTeacherAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YorkingTeacherListActivity extends BaseActivity {
    private Intent mIntent;
    private int classId;
    private int courseId;
    /**
     * Int extra with a default of 0, and the only value the teacher-list request sends.
     */
    private int joinAppoint;
    /**
     * Status extra kept as a string; it is compared by its text in the click check and is never
     * sent to the server.
     */
    private String status;
    /**
     * Null until the first successful load. Since the list has no headers, click position i is
     * index i here.
     */
    private List<YorkingTeacher.BodyBean.TeacherListBean> teacherList;
    @Bind(R.id.lv_sign_detail)
    ListView lvSignDetail;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;
    private YorkingTeacherAdapter adapter;

    /**
     * These extra keys must match the ones init reads.
     */
    public static void startAction(BaseActivity activity, int classId, int courseId, int joinAppoint, String status) {
        Intent intent = new Intent(activity, YorkingTeacherListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yorking_teacher_name;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        joinAppoint = mIntent.getIntExtra("joinAppoint", 0);
        status = mIntent.getStringExtra("status");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setLeftImage(R.mipmap.me_btn_left)
                .setTitleText("选择老师")
                .setLeftOnClickListener(new View.OnClickListener() {                   //左侧按钮事件
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });


        fresh.setEnableRefresh(true);
        initListenter();
        initData();

    }

    private void initListenter() {
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs right after the request is queued, so the pull indicator
                // closes before the data arrives, and the progress dialog covers the wait.
                initData();
                fresh.finishRefresh();
            }
        });
        lvSignDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // teachers or pages with status 2, 3, 5 or 7 do not open the detail page
                if (teacherList.get(i).getStatus() != 2 && teacherList.get(i).getStatus() != 3 && teacherList.get(i).getStatus() != 5 && teacherList.get(i).getStatus() != 7 && !"2".equals(status) && !"3".equals(status) && !"7".equals(status)) {
                    // Passes the teacher's own status as a string and its tchId, along with the
                    // three ids from the intent.
                    YorkSuccessActivity.startAction((BaseActivity) mContext, classId, courseId, joinAppoint, String.valueOf(teacherList.get(i).getStatus()), teacherList.get(i).getTchId());
                }

            }
        });
    }

    /**
     * The progress dialog is stopped on failure and on every response.
     */
    private void initData() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getYorkingTeacherList(joinAppoint).enqueue(new Callback<YorkingTeacher>() {
            @Override
            public void onResponse(Call<YorkingTeacher> call, Response<YorkingTeacher> response) {
                // Any code other than 200 is handled the same way as a failure.
                if (response.code() == 200) {
                    stopProgressDialog();
                    teacherList = response.body().getBody().getTeacherList();
                    // The adapter is rebuilt from each loaded list, so the rows shown match
                    // teacherList, which item clicks index into.
                    if (teacherList != null) {
                        adapter = new YorkingTeacherAdapter(mContext, teacherList);
                        lvSignDetail.setAdapter(adapter);
                    }
                } else {
                    stopProgressDialog();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<YorkingTeacher> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }
}
