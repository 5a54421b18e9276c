/*
 * Hosts a five-tab screen in which each tab row chooses which of five fragments is visible inside
 * the id_content frame, and highlights its own label and indicator image. init creates the date
 * formatter, registers a refresh receiver, and builds two date pickers and the title bar. It then
 * creates the fragments and adds all of them at once, with the message notice tab showing. Later
 * tab switches only show and hide fragments that are already added. A date picked in either picker
 * arrives in onDateSet, which turns it into a year or year-month string and opens a share dialog
 * for the matching report.
 */
package com.fenbevan.app.ui.myself;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.ui.myself.fragment.ApprovalMessageFragment;
import com.fenbevan.app.ui.myself.fragment.FinishApprovalFragment;
import com.fenbevan.app.ui.myself.fragment.MessageNoticeFragment;
import com.fenbevan.app.ui.myself.fragment.WaitForApprovalFragment;
import com.fenbevan.app.ui.myself.fragment.YetFragment;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.DateTimeDialogOnlyYMD;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each picker is constructed with this activity in its listener arguments, so a date picked in
 * either one ends up in onDateSet.
 */
public class ApproverActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {


    private TitleBarBuilder titleBarBuilder;
    private FragmentManager fm;
    private MessageNoticeFragment messageNoticeFragment;
    private WaitForApprovalFragment waitForApprovalFragment;
    private YetFragment yetFragment;
    private FinishApprovalFragment finishApprovalFragment;
    private ApprovalMessageFragment approvalMessageFragment;
    @Bind(R.id.rl_wait_for_approval)
    RelativeLayout rlWaitForApproval;
    @Bind(R.id.rl_finish_approval)
    RelativeLayout rlFinishApproval;
    @Bind(R.id.rl_message)
    RelativeLayout rlMessage;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    /**
     * Both pickers are created once in init and reused. dateChoose opens one or the other by
     * calling hideOrShow(false).
     */
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYM;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYear;
    /**
     * Holds the last period built by onDateSet and feeds the report link and intro text. It stays
     * null until a date of type 1 or 2 arrives.
     */
    private String chooseDate;
    private SimpleDateFormat mFormatter;
    private IntrolBean bean = new IntrolBean();
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.img_tv0)
    ImageView mImageView0;
    @Bind(R.id.img_tv1)
    ImageView mImageView1;
    @Bind(R.id.img_tv2)
    ImageView mImageView2;
    @Bind(R.id.img_tv3)
    ImageView mImageView3;
    @Bind(R.id.img_tv4)
    ImageView mImageView4;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ApproverActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_approver;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // mFormatter must exist before any picker reports back, because onDateSet splits its
        // output on hyphens. The pattern's fixed year-month-day order is what puts the year at
        // index 0 and the month at index 1.
        mFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // The receiver is registered here with the string refresh and removed again in onDestroy.
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);
        // The two pickers differ only in the fourth constructor flag, which is true here and false
        // for dateTimeDialogOnlyYear.
        dateTimeDialogOnlyYM = new DateTimeDialogOnlyYMD(this, this, false,true,true);
        dateTimeDialogOnlyYear = new DateTimeDialogOnlyYMD(this, this, false,false,true);
        titleBarBuilder = new TitleBarBuilder(this);
        titleBarBuilder
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("需要审批事项")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // fm must be set before setDefaultFragment and before any onViewClicked. initFragment must
        // run before setDefaultFragment, or the transaction would be handed null fragments.
        fm = getSupportFragmentManager();
        initFragment();
        setDefaultFragment();
    }

    /**
     * Asks which kind of export is wanted. The positive button opens dateTimeDialogOnlyYear and
     * the negative button opens dateTimeDialogOnlyYM, each through hideOrShow(false). The choice
     * then completes in onDateSet.
     */
    private void dateChoose() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("请选择导出类型");
        normalDialog.setPositiveButton("按年导出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dateTimeDialogOnlyYear.hideOrShow(false);
                    }
                });
        normalDialog.setNegativeButton("按月导出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dateTimeDialogOnlyYM.hideOrShow(false);
                    }
                });
        // 显示
        normalDialog.show();
    }


    /**
     * Creates one instance of each tab fragment. The instances are kept in fields so every later
     * tab switch reuses the same object.
     */
    private void initFragment() {
        messageNoticeFragment = new MessageNoticeFragment();
        waitForApprovalFragment = new WaitForApprovalFragment();
        yetFragment = new YetFragment();
        finishApprovalFragment = new FinishApprovalFragment();
        approvalMessageFragment = new ApprovalMessageFragment();
    }


    /**
     * 选择默认
     */
    private void setDefaultFragment() {
        // Adds all five fragments to the same container in one transaction, then hides four of
        // them so only the message notice tab is visible, with its label tv4 highlighted. Because
        // each instance is added exactly once here, later switches must use show and hide; adding
        // an already added fragment again makes FragmentManager fail.
        tv4.setTextColor(getResources().getColor(R.color.b6192));
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.id_content, messageNoticeFragment);
        transaction.add(R.id.id_content, waitForApprovalFragment);
        transaction.add(R.id.id_content, yetFragment);
        transaction.add(R.id.id_content, finishApprovalFragment);
        transaction.add(R.id.id_content, approvalMessageFragment);
        transaction.show(messageNoticeFragment);
        transaction.hide(approvalMessageFragment);
        transaction.hide(yetFragment);
        transaction.hide(waitForApprovalFragment);
        transaction.hide(finishApprovalFragment);
        transaction.commit();
    }

    /**
     * Maps each tab row to one label, one indicator and one fragment: rl_yet to tv0, mImageView0
     * and yetFragment; rl_wait_for_approval to tv1, mImageView1 and waitForApprovalFragment;
     * rl_finish_approval to tv2, mImageView2 and finishApprovalFragment; rl_message to tv3,
     * mImageView3 and approvalMessageFragment; and rl_message_notice to tv4, mImageView4 and
     * messageNoticeFragment. The chosen label gets colour b6192 and the other four get group, and
     * only the chosen image is visible.
     */
    @OnClick({R.id.rl_wait_for_approval, R.id.rl_finish_approval, R.id.rl_message, R.id.rl_yet, R.id.rl_message_notice})
    public void onViewClicked(View view) {
        // A single transaction collects one show and four hides, so the swap is committed together
        // at the end. An id outside the five cases commits an empty transaction.
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.rl_wait_for_approval:
                tv0.setTextColor(getResources().getColor(R.color.group));
                tv1.setTextColor(getResources().getColor(R.color.b6192));
                tv2.setTextColor(getResources().getColor(R.color.group));
                tv3.setTextColor(getResources().getColor(R.color.group));
                tv4.setTextColor(getResources().getColor(R.color.group));
                mImageView0.setVisibility(View.GONE);
                mImageView1.setVisibility(View.VISIBLE);
                mImageView2.setVisibility(View.GONE);
                mImageView3.setVisibility(View.GONE);
                mImageView4.setVisibility(View.GONE);
                // Showing and hiding keeps every fragment attached, so its state survives
                // switching away and back.
                transaction.show(waitForApprovalFragment);
                transaction.hide(yetFragment);
                transaction.hide(finishApprovalFragment);
                transaction.hide(approvalMessageFragment);
                transaction.hide(messageNoticeFragment);


                break;
            case R.id.rl_finish_approval:
                tv0.setTextColor(getResources().getColor(R.color.group));
                tv2.setTextColor(getResources().getColor(R.color.b6192));
                tv1.setTextColor(getResources().getColor(R.color.group));
                tv3.setTextColor(getResources().getColor(R.color.group));
                tv4.setTextColor(getResources().getColor(R.color.group));
                mImageView0.setVisibility(View.GONE);
                mImageView1.setVisibility(View.GONE);
                mImageView2.setVisibility(View.VISIBLE);
                mImageView3.setVisibility(View.GONE);
                mImageView4.setVisibility(View.GONE);
                transaction.hide(waitForApprovalFragment);
                transaction.hide(yetFragment);
                transaction.hide(approvalMessageFragment);
                transaction.show(finishApprovalFragment);
                transaction.hide(messageNoticeFragment);
                break;
            case R.id.rl_message:
                tv0.setTextColor(getResources().getColor(R.color.group));
                tv2.setTextColor(getResources().getColor(R.color.group));
                tv1.setTextColor(getResources().getColor(R.color.group));
                tv3.setTextColor(getResources().getColor(R.color.b6192));
                tv4.setTextColor(getResources().getColor(R.color.group));
                mImageView0.setVisibility(View.GONE);
                mImageView1.setVisibility(View.GONE);
                mImageView2.setVisibility(View.GONE);
                mImageView3.setVisibility(View.VISIBLE);
                mImageView4.setVisibility(View.GONE);
                transaction.hide(waitForApprovalFragment);
                transaction.hide(yetFragment);
                transaction.show(approvalMessageFragment);
                transaction.hide(finishApprovalFragment);
                transaction.hide(messageNoticeFragment);
                break;
            case R.id.rl_yet:
                tv0.setTextColor(getResources().getColor(R.color.b6192));
                tv1.setTextColor(getResources().getColor(R.color.group));
                tv2.setTextColor(getResources().getColor(R.color.group));
                tv3.setTextColor(getResources().getColor(R.color.group));
                tv4.setTextColor(getResources().getColor(R.color.group));
                mImageView0.setVisibility(View.VISIBLE);
                mImageView1.setVisibility(View.GONE);
                mImageView2.setVisibility(View.GONE);
                mImageView3.setVisibility(View.GONE);
                mImageView4.setVisibility(View.GONE);
                transaction.show(yetFragment);
                transaction.hide(waitForApprovalFragment);
                transaction.hide(finishApprovalFragment);
                transaction.hide(approvalMessageFragment);
                transaction.hide(messageNoticeFragment);
                break;
            case R.id.rl_message_notice:
                tv0.setTextColor(getResources().getColor(R.color.group));
                tv1.setTextColor(getResources().getColor(R.color.group));
                tv2.setTextColor(getResources().getColor(R.color.group));
                tv3.setTextColor(getResources().getColor(R.color.group));
                tv4.setTextColor(getResources().getColor(R.color.b6192));
                mImageView0.setVisibility(View.GONE);
                mImageView1.setVisibility(View.GONE);
                mImageView2.setVisibility(View.GONE);
                mImageView3.setVisibility(View.GONE);
                mImageView4.setVisibility(View.VISIBLE);
                transaction.show(messageNoticeFragment);
                transaction.hide(waitForApprovalFragment);
                transaction.hide(yetFragment);
                transaction.hide(finishApprovalFragment);
                transaction.hide(approvalMessageFragment);
                break;
        }
        transaction.commit();
    }


    /**
     * Turns the picked date into a report period. The date is formatted as year-month-day and
     * split on hyphens into three parts. Type 1 keeps only part 0, the year; type 2 joins parts 0
     * and 1 with a hyphen into year-month. Any other type leaves chooseDate unchanged. The period
     * then becomes the link's month parameter and the start of the intro text, and the share
     * dialog opens with the reused bean.
     */
    @Override
    public void onDateSet(Date date, int type, String money) {
        String[]s=mFormatter.format(date).split("-");
        if(type==1){
            chooseDate=s[0];
        }else if(type==2){
            chooseDate=s[0]+"-"+s[1];
        }
        // The same month parameter carries either a bare year or a year-month, depending on type.
        final String url= "http://admin.example/mobile/ac/AcCourseController/approvalExcel.do?month="+chooseDate;
        bean.setHtmlUrl(url);
        bean.setInstro(chooseDate+"课酬报表");
        bean.setTitle("课酬报表");
        bean.setId(0);
        new ShareDialog(mContext, bean, 0).show();

    }
    /**
     * Registered in init with the string refresh. The action is compared with the constant on the
     * left, so an intent without an action is simply not equal.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())) {


            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
