/*
 * Shows the details of one course session fetched from the server. startAction packs the class id,
 * course id, joinAppoint, status and teacher id into the intent, and init reads them back, builds
 * the title bar and calls initData. initData shows a loading dialog and sends those values through
 * go2York. On an HTTP 200 reply with a body, it copies the course record into fields and text
 * views and maps dayTime to a period label. A failed call shows the throwable's text in a toast,
 * and both callbacks cancel the loading dialog.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.Go2YorkBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class CancleYorkActivity extends BaseActivity {

    @Bind(R.id.bt_single_york)
    Button btSingleYork;
    private Intent mIntent;
    private int classId;
    private int courseId;
    private int joinAppoint;
    private int teacherId;
    /**
     * status travels as text and is forwarded unchanged to go2York, while the other identifiers
     * are ints.
     */
    private String status;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.tv_money_after)
    TextView tvMoneyAfter;
    @Bind(R.id.tv_money_before)
    TextView tvMoneyBefore;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.tv_bank_num)
    TextView tvBankNum;
    @Bind(R.id.tv_result)
    TextView tvResult;
    /**
     * These are filled in onResponse from the course record, and most are then shown in the
     * matching text views.
     */
    private String courseName;
    private String time;
    private String classRoom;
    private int dayTime;
    private String date;
    private String teacherName;
    private String date2;

    /**
     * The teacher id is stored under "tchId", the key init uses to read it back.
     */
    public static void startAction(BaseActivity activity,int classId,int courseId,int joinAppoint,String status,int tchId){
        Intent intent=new Intent(activity,CancleYorkActivity.class);
        intent.putExtra("classId",classId);
        intent.putExtra("courseId",courseId);
        intent.putExtra("joinAppoint",joinAppoint);
        intent.putExtra("status",status);
        intent.putExtra("tchId",tchId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_york;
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
        // Absent int extras default to 0. getStringExtra gives null if "status" is absent, and
        // that value is passed on as it is.
        teacherId = mIntent.getIntExtra("tchId", 0);
        status = mIntent.getStringExtra("status");
        new TitleBarBuilder(this)
                .setTitleText(R.string.course_table)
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
        // The loading dialog opened here is closed at the start of onResponse and in onFailure, so
        // it closes whatever the outcome.
        LoadingDialog.showDialogForLoading(this);
        // Three ids go as decimal strings through String.valueOf, so class id 12 becomes "12",
        // while the teacher id goes as an int.
        Api.getDefault(ApiType.DOMAIN)
                .go2York(
                        String.valueOf(classId),
                        String.valueOf(courseId),
                        String.valueOf(joinAppoint),
                        status,
                        teacherId
                )
                .enqueue(new retrofit2.Callback<Go2YorkBean>() {
                    // Holds the course record from the latest reply this callback received.
                    private Go2YorkBean.BodyBean.CourseListBean classname;

                    @Override
                    public void onResponse(Call<Go2YorkBean> call, Response<Go2YorkBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        // A non-200 code or a null body leaves the views as the layout set them
                        // and shows no message.
                        if (response.code()==200){
                            if (response.body().getBody()!=null){
                                classname = response.body().getBody().getCourseList();
                                // The teacher id read from the intent is replaced with the one in
                                // the reply.
                                teacherId = classname.getTchId();
                                courseName=classname.getCourseName();
                                date=classname.getTime();
                                dayTime=classname.getDaytime();
                                teacherName=classname.getTchName();
                                time=classname.getConcreteTime();
                                classRoom=classname.getCourseAddr();
                                tvResult.setText(classname.getResult());
                                tvCourseName.setText(courseName);
                                tvTeacherName.setText(teacherName);
                                tvDate.setText(date);
                                tvTime.setText(time);
                                tvAddr.setText(classRoom);
                                tvGroup.setText(classname.getTchgroup());
                                // String.valueOf turns the amounts into text. If a bare int were
                                // passed, setText would treat the number as a string resource id.
                                tvMoneyAfter.setText(String.valueOf(classname.getAftertax()));
                                tvMoneyBefore.setText(String.valueOf(classname.getPretax()));
                                tvIdCard.setText(classname.getIdcard());
                                tvBankNum.setText(classname.getIdcardinfo());
                                // dayTime picks the period label: 1, 2, 3 and 4 each set their own
                                // text, so 2 sets the afternoon label. Any other value leaves
                                // tvDate2 unchanged.
                                if (dayTime==1){
                                    tvDate2.setText("上午");
                                }
                                else if (dayTime==2){
                                    tvDate2.setText("下午");
                                }
                                else if (dayTime==3){
                                    tvDate2.setText("晚上");
                                }
                                else if (dayTime==4){
                                    tvDate2.setText("全天");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Go2YorkBean> call, Throwable t) {
                        // The toast shows t.toString(), which is the exception's class name
                        // followed by its message.
                        ToastUtil.showNorToast(t.toString());
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }
}
