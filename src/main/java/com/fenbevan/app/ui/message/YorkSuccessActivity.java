/*
 * Shows one booked lesson and lets the user change its course, teacher, date, part of day, time
 * range and room, then submit the changes. init reads the ids that startAction put in the Intent
 * and calls initData, whose go2York response fills the labels and stores the original values. Each
 * edit first passes a confirmation dialog, then a picker screen, list dialog or popup writes a
 * final* field, which is reset to null when it equals the original. saveDate sends the final*
 * fields and, on success, broadcasts "refresh" and closes the screen.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.icu.util.Calendar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.Go2YorkBean;
import com.fenbevan.app.entity.bean.TeacherResourceBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.myself.TeacherNameListActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.DialogUtil;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.wheelview.ScreenInfo;
import com.fenbevan.app.wheelview.WheelRangeMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YorkSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.change_course)
    ImageView changeCourse;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.change_teacher)
    ImageView changeTeacher;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.change_date)
    ImageView changeDate;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.change_date2)
    ImageView changeDate2;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.change_time)
    ImageView changeTime;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.change_addr)
    ImageView changeAddr;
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
    @Bind(R.id.bt_single_york)
    Button btSingleYork;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * Holds the launching Intent in init, then is reused for the Intents that open the picker
     * screens in showNormalDialog2.
     */
    private Intent mIntent;
    private int classId;
    /**
     * courseId, teacherId, dayTime, date, time and classRoom hold the original values; every edit
     * handler compares the new choice against one of them.
     */
    private int courseId;
    private int joinAppoint;
    private int teacherId;
    private String status;
    private String uuid;
    private Calendar c;
    /**
     * Today's year, month and day, taken once in init, seed the date picker; month is zero-based
     * as Calendar returns it, which matches what DatePickerDialog expects.
     */
    private int year;
    private int month;
    private int day;
    private String date;
    private String date2;
    private int dayTime;
    private String time;
    private String teacherName;
    private String result;
    private DatePickerDialog datePicker;
    private String courseName;
    private String classRoom;
    private InputDialog inputDialog;

    /**
     * Each final* field stays null until the user picks something different from the original, and
     * saveDate passes them as they stand, so an unchanged item goes out as null.
     */
    private String finalCourseId = null;
    private String finalTeacherId = null;
    private String finalCourseName = null;
    private String finalTeacherName = null;
    private String finalClassRoom = null;
    private String finalDate = null;
    private String finalDate2 = null;
    private String finalTime = null;
    private String finalDayTime = null;
    /**
     * Index ticked in the part-of-day list dialog, or -1 while nothing is ticked.
     */
    private int yourChoice;
    private WheelRangeMain wheelRangeMainDate;

    /**
     * The extra keys written here must match the ones init reads; note the teacher id travels
     * under "tchId".
     */
    public static void startAction(BaseActivity activity, int classId, int courseId, int joinAppoint, String status, int tchId) {
        Intent intent = new Intent(activity, YorkSuccessActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("status", status);
        intent.putExtra("tchId", tchId);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_york_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The date is captured when the screen opens, so the date picker starts on today rather
        // than on the booked date.
        c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        mIntent = getIntent();
        // uuid is read from shared preferences with "" as its default and is sent with the teacher
        // lookup in getTeacherInfo.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Missing int extras fall back to 0 and a missing status to null; all of them are
        // forwarded unchanged to go2York.
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        joinAppoint = mIntent.getIntExtra("joinAppoint", 0);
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
        // Must run after the extras are read, because the go2York request is built from them.
        initData();
    }

    private void initData() {
        // The loading dialog opened here is closed in both the success and the failure callback.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).go2York(String.valueOf(classId),String.valueOf(courseId),String.valueOf(joinAppoint),status,teacherId).enqueue(new Callback<Go2YorkBean>() {
            private Go2YorkBean.BodyBean.CourseListBean classname;

            @Override
            public void onResponse(Call<Go2YorkBean> call, Response<Go2YorkBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // A non-200 status shows a generic error toast; a 200 whose body has no payload
                // leaves the labels as they are.
                if (response.code() == 200) {
                    if (response.body().getBody()!=null){
                        classname = response.body().getBody().getCourseList();
                        // Overwrites the teacherId that came from the Intent, so the teacher
                        // comparison in onActivityResult uses the server's value.
                        teacherId = classname.getTchId();
                        courseName = classname.getCourseName();
                        date = classname.getTime();
                        dayTime = classname.getDaytime();
                        teacherName = classname.getTchName();
                        time = classname.getConcreteTime();
                        classRoom = classname.getCourseAddr();
                        tvCourseName.setText(courseName);
                        tvTeacherName.setText(teacherName);
                        tvDate.setText(date);
                        tvTime.setText(time);
                        tvAddr.setText(classRoom);
                        tvGroup.setText(classname.getTchgroup());
                        tvMoneyAfter.setText(String.valueOf(classname.getAftertax()));
                        tvMoneyBefore.setText(String.valueOf(classname.getPretax()));
                        tvIdCard.setText(classname.getIdcard());
                        tvBankNum.setText(classname.getIdcardinfo());
                        // dayTime codes 1 to 4 map to morning, afternoon, evening and all day, in
                        // the same order as the items in changeDate2, so list index plus one
                        // equals the code; any other value leaves tvDate2 untouched.
                        if (dayTime == 1) {
                            tvDate2.setText("上午");
                        } else if (dayTime == 2) {
                            tvDate2.setText("下午");
                        } else if (dayTime == 3) {
                            tvDate2.setText("晚上");
                        } else if (dayTime == 4) {
                            tvDate2.setText("全天");
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }

            }

            @Override
            public void onFailure(Call<Go2YorkBean> call, Throwable t) {
                ToastUtil.showShort(t.toString());
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
    private void saveDate() {
        LoadingDialog.showDialogForLoading(this);
        // The arguments must stay in the order the saveDate API declares; the part of day is sent
        // as the numeric finalDayTime code, not as its label.
        Api.getDefault(ApiType.DOMAIN).saveDate(String.valueOf(classId), finalTime,
                finalClassRoom, finalCourseId, finalCourseName, finalDayTime, String.valueOf(joinAppoint), finalTeacherId, finalTeacherName, finalDate).enqueue(new Callback<ApplyForFriendBean>() {
            @Override
            public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                LoadingDialog.cancelDialogForLoading();
                if (response.code() == 200) {
                    // success 1 tells listeners of "refresh" to reload and closes this screen;
                    // success 0 shows the server's message in a dialog; any other value does
                    // nothing.
                    if (response.body().getSuccess()==1){
                        ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        AppManager.getAppManager().finishActivity();
                    }else if (response.body().getSuccess()==0){
                        DialogUtil.showNormalDialog(mContext,response.body().getMsg());
                    }

                } else if (response.body() != null) {
                    ToastUtil.showShort(response.body().getMsg());
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(t.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request codes used in showNormalDialog2: 2 for the teacher list, 6 for
        // the room list, 7 for the course list.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    finalTeacherName = data.getStringExtra("teacherName");
                    // A missing id becomes "0". Example: the list returns 15 while the loaded
                    // teacherId is 15, so "15".equals("15") clears both teacher fields, yet the
                    // label still shows the picked name.
                    finalTeacherId = String.valueOf(data.getIntExtra("teacherId", 0));
                    tvTeacherName.setText(finalTeacherName);
                    // The lookup runs before the equality check, with the picked id, so the label
                    // is refreshed even when the pick turns out to match the original.
                    getTeacherInfo(finalTeacherId);
                    if ((String.valueOf(teacherId)).equals(finalTeacherId)) {
                        finalTeacherId = null;
                        finalTeacherName = null;
                    }
                }
                break;
            case 6:
                if (data != null) {
                    finalClassRoom = data.getStringExtra("room");
                    tvAddr.setText(finalClassRoom);
                    // The null check covers the case where the initial load never filled
                    // classRoom.
                    if (classRoom != null && classRoom.equals(finalClassRoom)) {
                        finalClassRoom = null;
                    }
                }
                break;
            case 7:
                if (data != null) {
                    finalCourseName = data.getStringExtra("course");
                    finalCourseId = String.valueOf(data.getIntExtra("courseId", 0));
                    tvCourseName.setText(finalCourseName);
                    // Compares against courseId from the Intent, which initData does not
                    // overwrite, unlike teacherId.
                    if ((String.valueOf(courseId)).equals(finalCourseId)) {
                        finalCourseId = null;
                        finalCourseName = null;
                    }
                }
                break;
        }
    }

    private void getTeacherInfo(String tchId) {
        // Asks for the teacher's details by id and, when the reply carries a name, replaces the
        // label that onActivityResult set; without a name the picked name stays.
        Api.getDefault(ApiType.DOMAIN).getTeaResDetail(uuid, (String.valueOf(tchId))).enqueue(new Callback<TeacherResourceBean>() {
            @Override
            public void onResponse(Call<TeacherResourceBean> call, Response<TeacherResourceBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    TeacherResourceBean.ValueBean tchList = response.body().getValue();
                    if (tchList != null && tchList.getName() != null) {
                        tvTeacherName.setText(tchList.getName());
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherResourceBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Lists the same seven ids the binder wires, so each of them reaches this method.
     */
    @OnClick({R.id.bt_single_york, R.id.change_course, R.id.change_teacher, R.id.change_addr, R.id.change_date, R.id.change_date2, R.id.change_time})
    public void onViewClicked(View view) {
        // The action codes passed on are not the request codes: changing the course is action 1
        // but request code 7, while action 7 means save.
        switch (view.getId()) {
            case R.id.bt_single_york:
                showNormalDialog2("您确定要保存信息吗?", 7);
                break;
            case R.id.change_course:
                showNormalDialog2("您确定要修改课程吗?", 1);
                break;
            case R.id.change_teacher:
                showNormalDialog2("您确定要修改老师吗?", 2);
                break;
            case R.id.change_addr:
                showNormalDialog2("您确定要修改地址吗?", 6);
                break;
            case R.id.change_date:
                showNormalDialog2("您确定要修改日期吗?", 3);
                break;
            case R.id.change_date2:
                showNormalDialog2("您确定要修改时间段吗?", 4);
                break;
            case R.id.change_time:
                showNormalDialog2("您确定要修改时间吗?", 5);
                break;
            default:
                break;
        }

    }

    /**
     * Every edit and the save ask for confirmation first; only the positive button acts, and the
     * negative one closes the dialog with nothing changed.
     */
    private void showNormalDialog2(String msg, int action) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // action is read inside the listener, so it must stay effectively final.
                        if (action == 1) {
                            mIntent = new Intent(YorkSuccessActivity.this, ChooseCourseActivity.class);
                            startActivityForResult(mIntent, 7);
                        } else if (action == 2) {
                            mIntent = new Intent(YorkSuccessActivity.this, TeacherNameListActivity.class);
                            startActivityForResult(mIntent, 2);
                        } else if (action == 3) {
                            datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePickerDialog months are zero-based. Example: monthOfYear
                                    // 2 and dayOfMonth 5 give month 3, padded to "03" and "05";
                                    // values of 10 or more stay unpadded, giving a year-month-day
                                    // string compared with the loaded date.
                                    int month = monthOfYear + 1;
                                    String mMonth;
                                    if (month < 10) {
                                        mMonth = "0" + month;
                                    } else {
                                        mMonth = "" + month;
                                    }
                                    String mDay;
                                    if (dayOfMonth < 10) {
                                        mDay = "0" + dayOfMonth;
                                    } else {
                                        mDay = "" + dayOfMonth;
                                    }
                                    finalDate = year + "-" + mMonth + "-" + mDay;
                                    tvDate.setText(finalDate);
                                    // The label keeps the pick even when it matches the original
                                    // and finalDate is cleared.
                                    if (finalDate.equals(date)) {
                                        finalDate = null;
                                    }
                                }
                            }, year, month, day);
                            datePicker.show();
                        } else if (action == 4) {
                            changeDate2();
                        } else if (action == 5) {
                            showRangePopupWindow();
                        } else if (action == 6) {
                            mIntent = new Intent(YorkSuccessActivity.this, ChooseClassRoomActivity.class);
                            startActivityForResult(mIntent, 6);
                        } else if (action == 7) {
                            saveDate();
                        }

                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }


    private void changeDate2() {
        final String[] items = {"上午", "下午", "晚上", "全天"};
        // Reset on every opening so no earlier choice is pre-ticked, and pressing OK without
        // ticking anything changes nothing.
        yourChoice = -1;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(mContext);
        singleChoiceDialog.setTitle("请选择时间段");
        // -1: 默认不选中任何项
        singleChoiceDialog.setSingleChoiceItems(items, yourChoice,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (yourChoice != -1) {
                            finalDate2 = items[yourChoice];
                            // Example: ticking index 2 gives code "3"; if the loaded dayTime is 3,
                            // finalDayTime is cleared while the label still shows the choice.
                            finalDayTime = String.valueOf(yourChoice + 1);
                            tvDate2.setText(finalDate2);
                            if ((String.valueOf(dayTime)).equals(finalDayTime)) {
                                finalDayTime = null;
                            }
                        }
                    }
                });
        singleChoiceDialog.show();

    }



    private void showRangePopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        // The popup spans the full screen width and wraps its content's height.
        int width = outMetrics.widthPixels;
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.show_range_popup_window, null);
        PopupWindow mPopupWindow = new PopupWindow(menuView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        LinearLayout time_select = (LinearLayout) menuView.findViewById(R.id.time_select);

        wheelRangeMainDate = new WheelRangeMain(menuView, true);
        // Screen height is handed to the wheel widget before it builds its pickers.
        wheelRangeMainDate.screenheight = screenInfoDate.getHeight();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int hours = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        // The wheel starts at the current hour and minute, read from java.util.Calendar here
        // rather than the icu Calendar used in init.
        wheelRangeMainDate.initDateTimePicker(hours, minute);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Focusable together with a background drawable lets the popup take key focus and close on
        // the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // tvCenter only supplies the window to attach to; the popup sits at the bottom of the
        // screen.
        mPopupWindow.showAtLocation(tvCenter, Gravity.BOTTOM, 0, 0);
        // Whatever closes the popup, the listener restores full window opacity.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        ImageView img_ensure = (ImageView) menuView.findViewById(R.id.img_ensure);
        showTimeSelector(time_select);

        img_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean correct = wheelRangeMainDate.getTimeSelectIsCorrect();
                // tvTime shows and finalTime keeps the range only when getTimeSelectIsCorrect
                // reports it valid.
                if (correct) {
                    finalTime = wheelRangeMainDate.getTime();
                    tvTime.setText(finalTime);
                } else {
                    Toast.makeText(YorkSuccessActivity.this, "当前时间选择有误", Toast.LENGTH_SHORT).show();
                }
                // Runs after either branch: a range equal to the loaded time is cleared, and the
                // popup is always dismissed.
                if (time != null && time.equals(finalTime)) {
                    finalTime = null;
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示时间选择器
     */
    private void showTimeSelector(LinearLayout time_select) {
        // The selector container is turned visible each time the popup is built.
        time_select.setVisibility(View.VISIBLE);
    }


    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window; 1f, used on popup dismissal, means fully
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Inner class so onDismiss can call the activity's backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
