package com.fenbevan.app.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApprovalDetail;
import com.fenbevan.app.entity.bean.SendVerCodeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.adapter.ApproverCourseAdapter;
import com.fenbevan.app.ui.myself.adapter.ApproverDetailAdapter;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审批详情
 */
public class ApproverDetailActivity extends BaseActivity {
    private static final int PROJECT = 1;
    private static final int CANNOTCANCLE = 2;
    private static final boolean WXP = false;
    @Bind(R.id.lv_course_detail)
    ListView lvCourseDetail;
    @Bind(R.id.lv_approva_detail)
    ListView lvApprovaDetail;
    @Bind(R.id.view1)
    View v1;
    @Bind(R.id.view2)
    View v2;
    @Bind(R.id.view3)
    View v3;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_disagree)
    TextView tvDisagree;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    private String className;
    private String uuid;
    private int id;
    private int  detailsId;
    private int shenpiId;
    private int flag;
    private boolean isFirstapproval;
    private boolean isShow; //审批详情是否可审批
    private ApproverCourseAdapter approverCourseAdapter;
    private ApproverDetailAdapter approverDetailAdapter;
    private Intent mIntent;
    private int dollarType;
    private boolean isBuShui;
    private InputDialog inputDialog;
    private String commentContent;
    public static void startAction(BaseActivity mContext, String className, int approvjoinId, boolean isShow, boolean isBuShui, int dollarType) {
        Intent intent = new Intent(mContext, ApproverDetailActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("isShow", isShow);
        intent.putExtra("isBuShui", isBuShui);
        intent.putExtra("dollarType", dollarType);
        intent.putExtra("approvjoinId", approvjoinId);
        mContext.startActivity(intent);
    }

    public static void startAction(BaseActivity mContext, String className, int approvjoinId, int Flag, int dollarType) {
        Intent intent = new Intent(mContext, ApproverDetailActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("approvjoinId", approvjoinId);
        intent.putExtra("dollarType", dollarType);
        intent.putExtra("Flag", Flag);
        mContext.startActivity(intent);
    }

    public static void startAction(BaseActivity mContext, String className, int approvjoinId, int Flag, int dollarType, boolean isBuShui) {
        Intent intent = new Intent(mContext, ApproverDetailActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("approvjoinId", approvjoinId);
        intent.putExtra("dollarType", dollarType);
        intent.putExtra("Flag", Flag);
        intent.putExtra("isBuShui", isBuShui);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, int approvjoinId) {
        Intent intent = new Intent(mContext, ApproverDetailActivity.class);
        intent.putExtra("approvjoinId", approvjoinId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approver_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        isFirstapproval = (boolean) SharedPreferencesUtil.get(mContext, "isFirstapproval", false);
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        mIntent = getIntent();
        className = mIntent.getStringExtra("className");
        id = mIntent.getIntExtra("approvjoinId", 0);
        flag = mIntent.getIntExtra("Flag", 0);
        dollarType = mIntent.getIntExtra("dollarType", 0);
        isShow = mIntent.getBooleanExtra("isShow", false);
        isBuShui = mIntent.getBooleanExtra("isBuShui", false);
        if (!isShow) {
            tvAgree.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            tvDisagree.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        } else {
            tvAgree.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            tvDisagree.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("审批详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData();
    }

    private void initData() {
        Api.getDefault(ApiType.DOMAIN).ApprovalDetail(uuid, id)
                .enqueue(new Callback<ApprovalDetail>() {

                    private List<ApprovalDetail.ValueBean.ClassCourseListBean> isMyApproveList;
                    private List<ApprovalDetail.ValueBean.ApprovalinfoListBean> approvProcess;
                    private String usrName;

                    @Override
                    public void onResponse(Call<ApprovalDetail> call, Response<ApprovalDetail> response) {
                        if (response.code() == 200) {
                            if (response.body().isSuccess() && response.body().getValue() != null) {
                                final int appid = response.body().getValue().getId();
                                isMyApproveList = response.body().getValue().getClassCourseList();
                                approvProcess = response.body().getValue().getApprovalinfoList();
                                shenpiId = response.body().getValue().getId();
                                int userId = (int) SharedPreferencesUtil.get(mContext, "cceUserId", 0);
                                if (response.body().getValue().getApproverid() == userId && response.body().getValue().getApproverid() != 0) {
                                    if (response.body().getValue().getApprovalInfoStatus() == 0) {
                                        tvAgree.setVisibility(View.VISIBLE);
                                        v1.setVisibility(View.VISIBLE);
                                        tvDisagree.setVisibility(View.VISIBLE);
                                        v2.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAgree.setVisibility(View.GONE);
                                        v1.setVisibility(View.GONE);
                                        tvDisagree.setVisibility(View.GONE);
                                        v2.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvAgree.setVisibility(View.GONE);
                                    v1.setVisibility(View.GONE);
                                    tvDisagree.setVisibility(View.GONE);
                                    v2.setVisibility(View.GONE);
                                }
                                if (response.body().getValue().getAddid() == userId && response.body().getValue().getAddid() != 0) {
                                    if (response.body().getValue().getStatus() == 0 || response.body().getValue().getStatus() == 2) {
                                        tvCancle.setVisibility(View.VISIBLE);
                                        v3.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCancle.setVisibility(View.GONE);
                                        v3.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvCancle.setVisibility(View.GONE);
                                    v3.setVisibility(View.GONE);
                                }
                                for (int i = 0; approvProcess != null && i < approvProcess.size(); i++) {
                                    if (approvProcess.get(i).getStatus() == 0) {
                                        detailsId = approvProcess.get(i).getId();//审批流程Id
                                        break;
                                    }
                                }
                                if (approvProcess != null && approvProcess.size() > 0) {
                                    approverDetailAdapter = new ApproverDetailAdapter(mContext, approvProcess);
                                    lvApprovaDetail.setAdapter(approverDetailAdapter);
                                    SetListViewHight.setListViewHeightBasedOnChildren(lvApprovaDetail);
                                    lvApprovaDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            comment(approvProcess.get(position).getApproverid());
                                        }

                                    });
                                }
                                if (isMyApproveList != null && isMyApproveList.size() > 0) {
                                    usrName = approvProcess != null && approvProcess.size() > 0 ? approvProcess.get(0).getName() : null;
                                    approverCourseAdapter = new ApproverCourseAdapter(mContext, isMyApproveList,isBuShui);
                                    lvCourseDetail.setAdapter(approverCourseAdapter);
                                    SetListViewHight.setListViewHeightBasedOnChildren(lvCourseDetail);
                                    if (isFirstapproval) {
                                        lvCourseDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                final int courseid = isMyApproveList.get(position).getId();
                                                //点击课程可修改金额
                                                inputDialog = new InputDialog(mContext, new InputDialog.OnMoneyBackListener() {
                                                    @Override
                                                    public void onMoneyBack(String money) {
                                                        if (!TextUtils.isEmpty(money)) {
                                                            changeMoney(appid, courseid, money);
                                                        } else {
                                                            ToastUtil.showShort("请输入申请金额");
                                                        }
                                                    }
                                                }, "请输入金额", true);
                                                inputDialog.show();
                                            }

                                        });
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApprovalDetail> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    private void changeMoney(int appid, int courseid, String money) {
        Api.getDefault(ApiType.DOMAIN).getFastActual(uuid, appid, courseid, Double.valueOf(money))
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            ToastUtil.showNormalDialog(mContext,response.body().getMessage());
                            initData();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {

                    }
                });
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree, R.id.tv_comment,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree://同意后改为已同意，不显示
                if (isBuShui) {
                    sendAgree(PROJECT, null, 2);
                } else {
                    sendAgree(PROJECT, null, 2);
                }
                SharedPreferencesUtil.put(mContext, "redDot", false);
                break;
            case R.id.tv_disagree://不同意后改为已拒绝，不显示
                if (isBuShui) {
                    input(id, "提示：如果拒绝，此流程将中断，重新发起，请说明拒绝原因", 0, 1, 3, true);
                } else {
                    input(id, "提示：如果拒绝，此流程将中断，重新发起，请说明拒绝原因", 0, WXP ? PROJECT : 0, 3, true);
                }
                break;
            case R.id.tv_cancle:
                if (isBuShui) {
                    input(shenpiId, "提示：请输入撤销理由(必填)", 0, 1, 5, false);
                } else {
                    input(shenpiId, "提示：请输入撤销理由(必填)", 0, WXP ? PROJECT : 0, 5, false);
                }
                break;
            case R.id.tv_comment:
                comment(null);
                break;
        }
    }

    private void sendAgree(int status, String comment, final int recordType) {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", detailsId);
        map.put("status", status);
        map.put("comment", comment);

        final RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                gson.toJson(map));
        Api.getDefault(ApiType.DOMAIN).getApproval(uuid, requestBody)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        if (response.code() == 200) {
                            if (response.body().isSuccess()) {
                                ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                                if (recordType == 5)
                                    AppManager.getAppManager().finishActivity();
                                else if (recordType == 4) {
                                    initData();
                                } else {
                                    ToastUtil.showNorToast(response.body().getMessage());
                                    tvAgree.setVisibility(View.GONE);
                                    v1.setVisibility(View.GONE);
                                    tvDisagree.setVisibility(View.GONE);
                                    v2.setVisibility(View.GONE);

                                    initData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    private void addComments(int appid, String comment, final int recordType, Long replyId) {
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", appid);
        map.put("comment", comment);
        map.put("replyId", replyId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                gson.toJson(map));
        Api.getDefault(ApiType.DOMAIN).getAddComments(uuid, requestBody)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        if (response.code() == 200) {
                            if (response.body().isSuccess()) {
                                ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                                if (recordType == 5)
                                    AppManager.getAppManager().finishActivity();
                                else if (recordType == 4) {
                                    initData();
                                } else {
                                    ToastUtil.showNorToast(response.body().getMessage());
                                    tvAgree.setVisibility(View.GONE);
                                    v1.setVisibility(View.GONE);
                                    tvDisagree.setVisibility(View.GONE);
                                    v2.setVisibility(View.GONE);
                                    initData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {

                    }
                });
    }

    private void sendOpinion(int id, String content, final int recordType) {
        Api.getDefault(ApiType.DOMAIN).getWithdraw(uuid, id, content)
                .enqueue(new Callback<SendVerCodeBean>() {
                    @Override
                    public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                        if (response.code() == 200) {
                            stopProgressDialog();
                            if (response.body() != null) {
                                ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                                if (recordType == 5)
                                    AppManager.getAppManager().finishActivity();
                                else if (recordType == 4) {
                                    initData();
                                } else {
                                    ToastUtil.showNorToast(response.body().getMessage());
                                    tvAgree.setVisibility(View.GONE);
                                    v1.setVisibility(View.GONE);
                                    tvDisagree.setVisibility(View.GONE);
                                    v2.setVisibility(View.GONE);
                                    initData();
                                }
                            } else {
                                ToastUtil.showErrorToast();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }

                });
    }

    //输入拒绝或撤销理由
    private void input(final int approvjoinId, final String msg, final int isLastApproval, final int isPayTax, final int recordType, final boolean isRefused) {
        inputDialog = new InputDialog(true, msg, mContext, new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(String text) {

                if (!TextUtils.isEmpty(text)) {
                    if (text.length() <= 90) {
                        commentContent = text;
                        if (isRefused) {
                            sendAgree(CANNOTCANCLE, commentContent, recordType);
                        } else
                            sendOpinion(approvjoinId, commentContent, recordType);
                    } else {
                        ToastUtil.showNorToast("字数过多");
                    }
                } else {
                    ToastUtil.showNorToast("请输入拒绝理由");
                }
            }
        });
        inputDialog.show();
    }

    private void comment(final Long replyId) {
        inputDialog = new InputDialog(mContext, new InputDialog.OnTitleBackListener() {
            @Override
            public void onTitleBack(String text) {
                if (!TextUtils.isEmpty(text)) {
                    commentContent = text;
                    addComments(shenpiId, commentContent,4, replyId);
                }
            }
        });
        inputDialog.show();
    }
}
