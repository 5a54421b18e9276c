/*
 * Loads a batch of teacher-and-course entries for one class and teacher, lists them, then sends
 * them all in one request; when the reply contains time slots, it opens the date confirmation
 * screen. startAction passes classId, teacherId and joinAppoint. init creates the builders, reads
 * those extras, wires pull-to-refresh and the send button, and calls initData. The first non-empty
 * load creates the adapter and triggers onClick through performClick. onClick joins each entry's
 * fields into comma-separated strings and hands them to sendInvite. The StringBuilder fields are
 * shared between clicks and cleared at the start of each one.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.BeachCourseListBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.BatchCourseAdapter;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：    发送约课和加好友请求
 */

public class Go2YorkActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lv_york)
    ListView lvYork;
    @Bind(R.id.fresh)
    SmartRefreshLayout fresh;//加载、更多
    @Bind(R.id.bt_send_york)
    Button btSendYork;

    private Intent mIntent;
    /**
     * 0 when the intent has no classId extra.
     */
    private int classId;
    private String teacherId;
    private String joinAppoint;
    private BatchCourseAdapter adapter;
    /**
     * Replaced on each successful load. onClick reads it, so a click before the first load returns
     * early.
     */
    private List<BeachCourseListBean.BodyBean.TchAndCourseListBean> tchAndCourseList;

    /**
     * One builder per request parameter. Each collects one value per list entry, in list order, so
     * the n-th item of every joined string belongs to the same entry.
     */
    private StringBuilder sbCourseAddr;
    private StringBuilder sbCourseId;
    private StringBuilder sbJoinAppoint;
    private StringBuilder sbTchId;
    private StringBuilder sbDate;
    private StringBuilder sbDate2;
    private StringBuilder sbTime;



    @Override
    public int getLayoutId() {
        return R.layout.project_send_york;
    }

    @Override
    public void initPresenter() {

    }

    public static void startAction(BaseActivity activity, int classId, String teacherId, String joinAppoint){
        Intent intent=new Intent(activity,Go2YorkActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("teacherId",teacherId);
        intent.putExtra("joinAppoint",joinAppoint);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        sbCourseAddr=new StringBuilder();
        sbCourseId=new StringBuilder();
        sbJoinAppoint=new StringBuilder();
        sbTchId=new StringBuilder();
        sbDate=new StringBuilder();
        sbDate2=new StringBuilder();
        sbTime=new StringBuilder();
        mIntent=getIntent();
        classId=mIntent.getIntExtra("classId",0);
        teacherId=mIntent.getStringExtra("teacherId");
        joinAppoint=mIntent.getStringExtra("joinAppoint");
        fresh.setEnableRefresh(true);    //启用下拉刷新
        // A pull reloads through initData, but finishRefresh runs at once, before the asynchronous
        // request returns, so the indicator hides without waiting for the data.
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                fresh.finishRefresh();
            }
        });

        initData();
        // Retrofit delivers the response on the main thread after init returns, so this listener
        // is already attached when onResponse calls performClick.
        btSendYork.setOnClickListener(this);
    }

    private void initData() {
        startProgressDialog();
        // Uses the classId, teacherId and joinAppoint read from the intent.
        Api.getDefault(ApiType.DOMAIN).BatchCourseList(classId,teacherId,joinAppoint).enqueue(new Callback<BeachCourseListBean>() {
            @Override
            public void onResponse(Call<BeachCourseListBean> call, Response<BeachCourseListBean> response) {
                stopProgressDialog();
                // A non-200 status, or a body without content, only closes the dialog; no toast is
                // shown.
                if (response.code()==200){
                    if (response.body() != null && response.body().getBody() != null) {

                        tchAndCourseList= response.body().getBody().getTchAndCourseList();
                        if (tchAndCourseList != null && tchAndCourseList.size()>0){
                            // Only the first non-empty load creates the adapter and triggers the
                            // send. Once an adapter exists, this block does nothing.
                            if (adapter == null){
                                adapter=new BatchCourseAdapter(mContext,tchAndCourseList);
                                lvYork.setAdapter(adapter);
                                btSendYork.performClick();//点击跳到下一个页面
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BeachCourseListBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // 课程数据尚未加载
        if (tchAndCourseList == null || tchAndCourseList.isEmpty()) {
            return;
        }
        // 清空上一次点击拼接的数据
        sbCourseAddr.setLength(0);
        sbCourseId.setLength(0);
        sbJoinAppoint.setLength(0);
        sbTchId.setLength(0);
        sbDate.setLength(0);
        sbDate2.setLength(0);
        sbTime.setLength(0);
        //遍历得到所有的数据
        for (int i = 0; i < tchAndCourseList.size(); i++) {

            sbCourseAddr.append(tchAndCourseList.get(i).getCourseAddr()+",");
            sbCourseId.append(tchAndCourseList.get(i).getCourseId()+",");
            sbJoinAppoint.append(tchAndCourseList.get(i).getJoinAppoint()+",");
            sbTchId.append(tchAndCourseList.get(i).getTchId()+",");
            sbDate.append(tchAndCourseList.get(i).getTime()+",");//课程日期
            sbDate2.append(tchAndCourseList.get(i).getDaytime()+",");//课程星期
            sbTime.append(tchAndCourseList.get(i).getConcreteTime()+",");

        }
        //将所有的数据用，分割开
        String courseAddr = sbCourseAddr.substring(0, sbCourseAddr.length() - 1);
        String courseId = sbCourseId.substring(0, sbCourseId.length() - 1);
        String joinAppoint = sbJoinAppoint.substring(0, sbJoinAppoint.length() - 1);
        String tchId = sbTchId.substring(0, sbTchId.length() - 1);
        String date = sbDate.substring(0, sbDate.length() - 1);
        String date2 = sbDate2.substring(0, sbDate2.length() - 1);
        String time = sbTime.substring(0, sbTime.length() - 1);
        // Passes the local joinAppoint joined from the entries, not the field read from the
        // intent.
        sendInvite(classId,date,date2,time,courseAddr,courseId,joinAppoint,tchId);

    }

    /**
     * The parameter names reuse the builder names but hold the already-joined strings.
     */
    private void sendInvite(int classId,String date,String date2,String time,String sbCourseAddr,
                            String sbCourseId,String sbJoinAppoint,String sbTchId){
        startProgressDialog();
        // The 0 and null arguments are the same on every call.
        Api.getDefault(ApiType.DOMAIN).beginYork(classId,sbCourseAddr,sbCourseId,sbJoinAppoint,sbTchId,0,
                date,date2,time,null).enqueue(new Callback<ApplyForFriendBean>() {

            // Time slots from the reply, passed on to ConfirmDateActivity2.
            private List<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;
            @Override
            public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                if (response.code()==200){
                    LoadingDialog.cancelDialogForLoading();
                    if (response.body().getBody() == null) {
                        ToastUtil.showErrorToast();
                        return;
                    }
                    listtime= response.body().getBody().getListtime();
                    // With slots, it opens the confirmation screen with the joined teacher, course
                    // and joinAppoint strings, then closes this screen. With an empty or absent
                    // list, it shows a message and closes this screen too.
                    if (listtime != null && listtime.size()>0){
                        // The casts need mContext to be a BaseActivity and the list to be an
                        // ArrayList; otherwise they throw ClassCastException.
                        ConfirmDateActivity2.startAction((BaseActivity) mContext, (ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean>) listtime,
                                sbTchId,sbCourseId,sbJoinAppoint);
                        AppManager.getAppManager().finishActivity();
                    }else {
                        ToastUtil.showNorToast("该时间段已有其他老师选择");
                        AppManager.getAppManager().finishActivity();
                    }
                }else {
                    // A non-200 response has no body, so the error toast shows and this screen
                    // stays open.
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                // A failed request also leaves this screen open after the toast.
                ToastUtil.showErrorToast();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
}
