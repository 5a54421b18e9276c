/*
 * Shows one approval's details and lets the user act on it. init reads the launch extras and the
 * stored uuid, then initData fetches the approval by id, fills the course list and the
 * approval-step list, and shows or hides the action buttons by comparing the stored user id with
 * the approver and creator ids. Clicks in onViewClicked open an input or date dialog whose
 * callback posts approve/reject (sendAgree), withdraw (sendOpinion), a comment (addComments) or an
 * amount change (changeMoney). appid, shenpiId and detailsId come from initData and courseid from
 * a course-row tap, so those later requests depend on a successful load first. After a success
 * most actions broadcast "refresh" and then reload with initData or close the page.
 */
package com.fenbevan.app.ui.myself;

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
import com.fenbevan.app.ui.view.DateTimeDialogOnlyYMD;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 结课审批页的详情
 */
public class LastApproverDetailActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {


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
    private Intent mIntent;
    /**
     * Read from shared preferences in init and passed as the first argument of every API call
     * here.
     */
    private String uuid;
    /**
     * The approvjoinId extra, 0 when the launcher omitted it; it keys the detail request.
     */
    private int id;
    private int appid;//审批id
    /**
     * Set only by a tap on a course row; the money button reuses whatever id was tapped last, or 0
     * if none was.
     */
    private int courseid; //课程id
    /**
     * Holds the same response id as appid; used as the withdraw id and as the comment's appid.
     */
    private int shenpiId; //审批id
    /**
     * Only decides the initial button visibility; each initData response recomputes it from server
     * data.
     */
    private boolean isShow; //同意，拒绝按钮

    /**
     * Opened by the money button or a course-row tap; it reports the picked date and the entered
     * amount to onDateSet.
     */
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private SimpleDateFormat mFormatter;
    private int approType;
    /**
     * Forwarded to the course adapter.
     */
    private boolean isBuShui;
    private ApproverCourseAdapter approverCourseAdapter;
    private ApproverDetailAdapter approverDetailAdapter;
    /**
     * Id of the first approval step with status 0, sent as "id" by sendAgree; it is not reset per
     * load, so if no pending step exists it keeps its previous value (0 on the first load).
     */
    private int detailsId;
    /**
     * Replaced by each new dialog; only the most recent one is referenced.
     */
    private InputDialog inputDialog;
    private String commentContent;
    private String className;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_disagree)
    TextView tvDisagree;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;



    @Override
    public void initPresenter() {

    }

    /**
     * Full launcher; every value travels as an intent extra that init reads back.
     */
    public static void startAction(BaseActivity mContext,String className,int approvjoinId,boolean isShow,boolean isBuShui, int approType) {
        Intent intent = new Intent(mContext, LastApproverDetailActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("isShow", isShow);
        intent.putExtra("approvjoinId", approvjoinId);
        intent.putExtra("approType", approType);
        intent.putExtra("isBuShui", isBuShui);
        mContext.startActivity(intent);
    }
    /**
     * Minimal launcher, so init falls back to its defaults: isShow and isBuShui false, approType
     * 0, className null.
     */
    public static void startAction(BaseActivity mContext, int approvjoinId) {
        Intent intent = new Intent(mContext, LastApproverDetailActivity.class);
        intent.putExtra("approvjoinId", approvjoinId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_last_approver_detail;
    }

    @Override
    protected void init() {
        mIntent = getIntent();
       uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
       mFormatter = new SimpleDateFormat("yyyy-MM-dd");
       // The activity is passed as both context and date listener, so picks arrive in onDateSet.
       dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(LastApproverDetailActivity.this, LastApproverDetailActivity.this, true, true, true);
        className =mIntent.getStringExtra("className");
        id = mIntent.getIntExtra("approvjoinId", 0);
        approType = mIntent.getIntExtra("approType", 0);
        isBuShui = mIntent.getBooleanExtra("isBuShui", false);
        isShow = mIntent.getBooleanExtra("isShow", false);
        // Provisional visibility shown until the detail response arrives and overrides it.
        if(!isShow){
            tvAgree.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            tvDisagree.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        }else {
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
        // Runs last, after uuid and id are set, because the request needs both.
        initData();

    }
    private void initData() {
        // The callback keeps the lists in its own fields so the row-click listeners below can read
        // them after onResponse returns.
        Api.getDefault(ApiType.DOMAIN).ApprovalDetail(uuid,id).enqueue(new retrofit2.Callback<ApprovalDetail>() {
            private String usrName;
            private List<ApprovalDetail.ValueBean.ApprovalinfoListBean> approvProcess;
            private List<ApprovalDetail.ValueBean.ClassCourseListBean> isMyApproveList;

            @Override
            public void onResponse(Call<ApprovalDetail> call, Response<ApprovalDetail> response) {
                // Views update only for HTTP 200 with the success flag; any other response leaves
                // the screen as it was.
                if (response.code() == 200 && response.body().isSuccess()){
                    if (response.body() != null) {
                        appid = response.body().getValue().getId();
                        isMyApproveList = response.body().getValue().getClassCourseList();
                        approvProcess = response.body().getValue().getApprovalinfoList();
                        shenpiId = response.body().getValue().getId();

                        // The approverid != 0 check means a missing stored id (default 0) never
                        // counts as a match. Example: approverid 15, stored id 15,
                        // approvalInfoStatus 0 shows agree/disagree; any other status hides them.
                        int userId= (int) SharedPreferencesUtil.get(mContext,"cceUserId",0);

                        if ((response.body().getValue().getApproverid() ==userId) && (response.body().getValue().getApproverid() !=0)){
                          if (response.body().getValue().getApprovalInfoStatus()==0){
                              tvAgree.setVisibility(View.VISIBLE);
                              v1.setVisibility(View.VISIBLE);
                              tvDisagree.setVisibility(View.VISIBLE);
                              v2.setVisibility(View.VISIBLE);
                          }else {
                              tvAgree.setVisibility(View.GONE);
                              v1.setVisibility(View.GONE);
                              tvDisagree.setVisibility(View.GONE);
                              v2.setVisibility(View.GONE);
                          }
                        }else {
                            tvAgree.setVisibility(View.GONE);
                            v1.setVisibility(View.GONE);
                            tvDisagree.setVisibility(View.GONE);
                            v2.setVisibility(View.GONE);
                        }

                        // Withdraw is offered only to the creator while status is 0 or 2; status
                        // 1, for instance, hides it.
                        if ((response.body().getValue().getAddid()==userId )&& (response.body().getValue().getAddid()!=0)){
                            if (response.body().getValue().getStatus() == 0||response.body().getValue().getStatus() == 2){
                                tvCancle.setVisibility(View.VISIBLE);
                                v3.setVisibility(View.VISIBLE);
                            }else {
                                tvCancle.setVisibility(View.GONE);
                                v3.setVisibility(View.GONE);
                            }
                        }else {
                            tvCancle.setVisibility(View.GONE);
                            v3.setVisibility(View.GONE);
                        }

                        // Takes the first step with status 0 and stops. Example: step statuses 1,
                        // 1, 0, 0 give detailsId the third step's id.
                        for (int i=0; approvProcess != null && i<approvProcess.size();i++){
                            if (approvProcess.get(i).getStatus()==0){
                                detailsId = approvProcess.get(i).getId();
                                break;
                            }
                        }
                        if (approvProcess != null && approvProcess.size() > 0) {
                            approverDetailAdapter = new ApproverDetailAdapter(mContext, approvProcess);
                            lvApprovaDetail.setAdapter(approverDetailAdapter);
                            SetListViewHight.setListViewHeightBasedOnChildren(lvApprovaDetail);
                            lvApprovaDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                    // Tapping a step opens a comment that replies to that step's
                                    // approver id.
                                    comment(approvProcess.get(position).getApproverid());
                                }
                            });
                        }
                        if (isMyApproveList != null && isMyApproveList.size() > 0) {
                            usrName = (approvProcess != null && approvProcess.size() > 0) ? approvProcess.get(0).getName() : null;
                            approverCourseAdapter = new ApproverCourseAdapter(mContext, isMyApproveList, isBuShui);
                            lvCourseDetail.setAdapter(approverCourseAdapter);
                            SetListViewHight.setListViewHeightBasedOnChildren(lvCourseDetail);
                            lvCourseDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                                    // Remembers the tapped course before opening the date dialog,
                                    // because onDateSet sends courseid.
                                    courseid = isMyApproveList.get(position).getId();
                                    dateTimeDialogOnlyYMD.hideOrShow(true);

                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ApprovalDetail> call, Throwable t) {
            // Only a toast; buttons and lists keep their earlier state.
            ToastUtil.showErrorToast();
            }
        });
    }
    // 修改实际课程现金
    private void changeMoney(int appid, int courseid, double money, String date) {

        // On HTTP 200 with a body the server message is shown and the page reloads, whether or not
        // the server reported success.
        Api.getDefault(ApiType.DOMAIN).getLastActual(uuid,courseid,money,date,appid).enqueue(new retrofit2.Callback<SendVerCodeBean>() {
            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    ToastUtil.showNormalDialog(mContext,response.body().getMessage());
                    initData();
                }
            }

            @Override
            public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onDateSet(Date date, int type, String money) {
        // Splitting the formatted text on "-" and joining the three parts again gives the same
        // yyyy-MM-dd string.
        String[] s =mFormatter.format(date).split("-");
        String time =s[0]+"-"+s[1]+"-"+s[2];
        // An empty amount only shows a prompt; otherwise the text must parse as a double.
        if(!TextUtils.isEmpty(money)){
            changeMoney(appid,courseid,Double.valueOf(money),time);
        }else {
            ToastUtil.showShort("请输入实发金额");
        }

    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree, R.id.tv_cancle, R.id.tv_comment,R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Agree posts status 1 with no comment and recordType 2, so a success takes
            // sendAgree's toast, hide and reload path; the "redDot" preference is then set to
            // false.
            case R.id.tv_agree:
                if(isBuShui){
                    sendAgree(1,null,2);
                }else {
                    sendAgree(1,null,2);
                }
                SharedPreferencesUtil.put(mContext,"redDot",false);
                break;
            case R.id.tv_disagree:
                // Reject goes through the input dialog with isRefused true, so the entered reason
                // is sent by sendAgree as status 2 with recordType 3.
                if(isBuShui){
                    input(shenpiId,"提示：如果拒绝，此流程将中断，重新发起，请说明拒绝原因",1,1,3,true);
                }else {
                    input(shenpiId,"提示：如果拒绝，此流程将中断，重新发起，请说明拒绝原因",1,0,3,true);
                }
                break;
            case R.id.tv_cancle:
                // isRefused false sends the reason to sendOpinion with shenpiId; recordType 5
                // closes the page when the withdraw succeeds.
                input(shenpiId,"提示：请输入撤销理由(必填)",0,0,5,false);
                break;
            case R.id.tv_comment:
                // A null replyId makes this a top-level comment rather than a reply to one step's
                // approver.
                comment(null);
                break;
            case R.id.tv_money:
                   dateTimeDialogOnlyYMD.hideOrShow(true);
                break;
        }

    }

    /**
     * Non-empty text is saved in commentContent and routed by isRefused to sendAgree (status 2) or
     * sendOpinion; empty text only shows a toast and sends nothing.
     */
    private void input(int approvjoinId, String msg, int isLastApproval, int isPayTax, int recordType, boolean isRefused) {
        inputDialog = new InputDialog(true,msg,mContext, new InputDialog.OnAddBackListener() {
            @Override
            public void onAddressBack(String text) {
                if (!TextUtils.isEmpty(text)){
                    commentContent = text;
                    if(isRefused){
                        sendAgree(2,commentContent,recordType);
                    }else {
                        sendOpinion(approvjoinId,commentContent,recordType);
                    }
                }else {
                    ToastUtil.showNorToast("请输入拒绝理由");
                }

            }


        });
        inputDialog.show();
    }
    //拒绝和同意
    private void sendAgree(int status, String comment, int recordType) {
        // The JSON body carries detailsId, not the activity's own id, so it acts on the pending
        // step found by initData.
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", detailsId);
        map.put("status", status);
        map.put("comment", comment);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.DOMAIN).getApproval(uuid, requestBody).enqueue(new Callback<SendVerCodeBean>() {
            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                if (response.code() == 200) {
                    if (response.body().isSuccess()){
                        Intent intent = new Intent("refresh");
                        ReceiverUtils.sendBroadcast(mContext, intent);
                        // recordType 5 closes the page, 4 reloads, and anything else shows the
                        // message, hides agree/disagree and reloads. Both callers here pass 2 or
                        // 3, so they take the last branch.
                        if (recordType==5){
                            AppManager.getAppManager().finishActivity();
                        }else {
                            if (recordType==4){
                                initData();
                            }else {
                                ToastUtil.showNorToast(response.body().getMessage());
                                tvAgree.setVisibility(View.GONE);
                                v1.setVisibility(View.GONE);
                                tvDisagree.setVisibility(View.GONE);
                                v2.setVisibility(View.GONE);
                                initData();
                            }

                        }
                    }else {
                        // A non-success reply only shows the server message; buttons stay as they
                        // were.
                        ToastUtil.showShort(response.body().getMessage());
                    }

                }
            }
            @Override
            public void onFailure(Call<SendVerCodeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }
    //添加评论
    private void addComments(int appid,String comment,int recordType,Long replyId) {
        // Posts appid, comment and replyId as JSON; the only caller passes recordType 4, so a
        // success broadcasts "refresh" and reloads.
        Gson gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", appid);
        map.put("comment", comment);
        map.put("replyId", replyId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.DOMAIN).getAddComments(uuid,requestBody).enqueue(new Callback<SendVerCodeBean>() {
            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                if (response.code() == 200 && response.body().isSuccess()){
                    Intent intent = new Intent("refresh");
                    ReceiverUtils.sendBroadcast(mContext, intent);
                    if (recordType==5){
                        AppManager.getAppManager().finishActivity();
                    }else {
                        if (recordType==4){
                            initData();
                        }else {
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
    // 撤销
    private void sendOpinion(int id, String content, int recordType) {
        // The progress dialog is closed on both success and failure. Only recordType 5 checks the
        // success flag before closing the page; "refresh" is broadcast for any non-null body.
        Api.getDefault(ApiType.DOMAIN).getWithdraw(uuid,id,content).enqueue(new Callback<SendVerCodeBean>() {
            @Override
            public void onResponse(Call<SendVerCodeBean> call, Response<SendVerCodeBean> response) {
                if (response.code() == 200) {
                    stopProgressDialog();
                    if (response.body() != null) {
                        if (recordType==5){
                            if (response.body().isSuccess()){
                                AppManager.getAppManager().finishActivity();
                            }else {
                                ToastUtil.showNormalDialog(mContext,response.body().getMessage());
                            }
                        }else {
                            // Non-5 types reuse the same reload and hide paths as sendAgree.
                            if (recordType==4){
                                initData();
                            }else {
                                ToastUtil.showNorToast(response.body().getMessage());
                                tvAgree.setVisibility(View.GONE);
                                v1.setVisibility(View.GONE);
                                tvDisagree.setVisibility(View.GONE);
                                v2.setVisibility(View.GONE);
                                initData();
                            }

                        }
                        Intent intent = new Intent("refresh");
                        ReceiverUtils.sendBroadcast(mContext, intent);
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
    private void comment(Long replyId) {
        // Empty text is ignored without a message; otherwise the comment is posted against
        // shenpiId with recordType 4, which reloads the page.
        inputDialog = new InputDialog( mContext,new InputDialog.OnTitleBackListener() {

            @Override
            public void onTitleBack(String text) {
                if (!TextUtils.isEmpty(text)){
                    commentContent = text;
                    addComments(shenpiId,commentContent,4,replyId);
                }
            }
        });

        inputDialog.show();
    }

}
