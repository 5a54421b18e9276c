/*
 * Shows one class's booking details and lets the user change the course, teacher, date, period,
 * time and classroom before submitting. init reads the launch extras and calls initData, which
 * fetches the details with go2York and fills both the shared fields and the labels. Each tap goes
 * through onViewClicked to a confirmation dialog whose type code picks an editor. The editor is a
 * picker activity whose result returns through onActivityResult, a date picker, a period list, or
 * a time-range popup. Editors overwrite the shared fields that the submit step sends with
 * beginYork when flag is 0, or with go2RefreshYork otherwise.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import com.fenbevan.app.entity.bean.ProjectSureTimeBean;
import com.fenbevan.app.entity.bean.TeacherResourceBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.TeacherNameListActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.wheelview.ScreenInfo;
import com.fenbevan.app.wheelview.WheelRangeMain;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleYorkActivity extends BaseActivity {
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.change_course)
    LinearLayout changeCourse;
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

    /**
     * Holds the launch intent while init runs. It is later reused for the intents that start the
     * picker activities.
     */
    private Intent mIntent;
    private int classId;
    private int courseId;
    private int joinAppoint;
    private String status;
    private String className;
    /**
     * Chooses the submit call: 0 sends beginYork and any other value sends go2RefreshYork.
     */
    private int flag;
    private DatePickerDialog datePicker;
    private String date;
    private String date2;
    private String time;
    private String uuid;
    private String teacherName;
    private int teacherId;
    private String courseName;
    private String classRoom;
    /**
     * Captured when the instance is created, so the date picker opens on that day rather than on
     * the last date chosen.
     */
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
     * month.
     */
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Period code from 1 to 4. initData maps it to a label, and changeDate2 sets it to the chosen
     * index plus one.
     */
    private int dayTime;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * Kept as a field because the confirm listener in showRangePopupWindow reads the selected
     * range from it.
     */
    private WheelRangeMain wheelRangeMainDate;

    /**
     * The extra keys here must match the ones init reads. The id argument travels as "classId".
     */
    public static void startAction(BaseActivity context, int id, int courseId, int joinAppoint, String status, String className, int flag) {
        Intent intent = new Intent(context, SingleYorkActivity.class);
        intent.putExtra("classId", id);
        intent.putExtra("courseId", courseId);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("className", className);
        intent.putExtra("status", status);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // The uuid comes from shared preferences with "" as the default, and is used only by
        // getTeacherInfo.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // A missing int extra reads as 0, so an intent without "flag" takes the beginYork path.
        classId = mIntent.getIntExtra("classId", 0);
        courseId = mIntent.getIntExtra("courseId", 0);
        joinAppoint = mIntent.getIntExtra("joinAppoint", 0);
        status = mIntent.getStringExtra("status");
        className = mIntent.getStringExtra("className");
        flag = mIntent.getIntExtra("flag", 0);
        new TitleBarBuilder(this).setTitleText(className)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title bar's back image closes this screen through AppManager.
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData();
    }

    private void initData() {
        // The loading dialog opens before the request is queued, and both callbacks close it.
        LoadingDialog.showDialogForLoading(this);
        // The ids and counts go out as strings, together with the status extra and a literal 0.
        Api.getDefault(ApiType.DOMAIN).go2York(String.valueOf(classId), String.valueOf(courseId), String.valueOf(joinAppoint), status, 0).enqueue(new Callback<Go2YorkBean>() {

            private Go2YorkBean.BodyBean.ClassnameBean classname;

            @Override
            public void onResponse(Call<Go2YorkBean> call, Response<Go2YorkBean> response) {
                // The loading dialog is closed on any response here or in onFailure.
                LoadingDialog.cancelDialogForLoading();
                // A non-200 reply updates nothing, so every field keeps its default until the user
                // edits it.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        classname = response.body().getBody().getClassname();
                        // These fields become the values submitted, unless an editor later
                        // replaces them.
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
                        // The amounts are numbers, so they are turned into text before being
                        // shown.
                        tvMoneyAfter.setText(String.valueOf(classname.getAftertax()));
                        tvMoneyBefore.setText(String.valueOf(classname.getPretax()));
                        tvIdCard.setText(classname.getIdcard());
                        tvBankNum.setText(classname.getIdcardinfo());
                        // Codes 1 to 4 pick the period label in the same order as the list in
                        // changeDate2. Any other code leaves tvDate2 unchanged.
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
                }
            }

            @Override
            public void onFailure(Call<Go2YorkBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();

            }
        });
    }

    @OnClick({R.id.bt_single_york, R.id.change_course, R.id.change_teacher, R.id.change_date, R.id.change_date2, R.id.change_time, R.id.change_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_single_york:
                showNormalDialog2("您确定要发起约课吗?", 7);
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
        }
    }

    /**
     * The editor runs only when the positive button is pressed; the close button does nothing.
     * Type codes 1, 2 and 6 start activities with request codes 7, 2 and 6. Those numbers must
     * match the cases in onActivityResult, or the picked value is never applied.
     */
    private void showNormalDialog2(String msg, final int type) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {//修改课程
                            mIntent = new Intent(SingleYorkActivity.this, ChooseCourseActivity.class);
                            // The request code is 7, not 1, because onActivityResult reads course
                            // results under case 7.
                            startActivityForResult(mIntent, 7);
                        } else if (type == 2) {//修改老师
                            mIntent = new Intent(SingleYorkActivity.this, TeacherNameListActivity.class);
                            startActivityForResult(mIntent, 2);
                        } else if (type == 3) {//修改日期
                            // The listener's parameters shadow the year, month and day fields, so
                            // the fields serve only as the initial selection passed at the end.
                            datePicker = new DatePickerDialog(mContext,
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                            // monthOfYear is zero-based, so it is shifted by one
                                            // and then zero-padded. For example, monthOfYear 2
                                            // with dayOfMonth 5 gives "03" and "05", and date
                                            // becomes year-03-05.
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
                                            // Overwrites the shared date, which the submit step
                                            // sends in both paths.
                                            date = year + "-" + mMonth + "-" + mDay;
                                            tvDate.setText(date);
                                        }
                                    }, year, month, day);

                            datePicker.show();
                        } else if (type == 4) {//修改时间段
                            changeDate2();
                        } else if (type == 5) {//修改时间
                            showRangePopupWindow();
                        } else if (type == 6) {//修改地址
                            mIntent = new Intent(SingleYorkActivity.this, ChooseClassRoomActivity.class);
                            startActivityForResult(mIntent, 6);
                        } else if (type == 7) {//发起约课
                            if (flag == 0) {
                                // The shared fields go in by position. date fills the parameter
                                // named time, and time fills atTime.
                                sendYork(classId, date, dayTime, time, classRoom, courseId, joinAppoint, teacherId);
                            } else {
                                // The order differs from sendYork: time fills concreteTime, and
                                // date fills the last parameter, named time.
                                refreshYork(classId, time, classRoom, courseId, dayTime, joinAppoint, teacherId, date);
                            }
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

    /**
     * Replaces the teacher label with the server's name for tchId, but only when the reply has a
     * non-null value and name. Any other outcome keeps the name taken from the picker result.
     */
    private void getTeacherInfo(int tchId) {
        Api.getDefault(ApiType.DOMAIN).getTeaResDetail(uuid, String.valueOf(tchId)).enqueue(new Callback<TeacherResourceBean>() {
            @Override
            public void onResponse(Call<TeacherResourceBean> call, Response<TeacherResourceBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        TeacherResourceBean.ValueBean tchList = response.body().getValue();
                        if (tchList != null && tchList.getName() != null) {
                            tvTeacherName.setText(tchList.getName());
                        }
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
     * A success value of 0 shows the server message in a dialog and keeps the screen open. Any
     * other value broadcasts "refresh", toasts the message and closes the screen. A non-200 reply
     * shows the generic error toast, while a 200 reply with no body only closes the progress
     * dialog.
     */
    private void refreshYork(int id, String concreteTime, String courseAddr, int courseId, int dayTime, int num, int tchId, String time) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).go2RefreshYork(String.valueOf(id), concreteTime, courseAddr, String.valueOf(courseId), String.valueOf(dayTime), String.valueOf(num), String.valueOf(tchId), time).enqueue(new Callback<ProjectSureTimeBean>() {
            @Override
            public void onResponse(Call<ProjectSureTimeBean> call, Response<ProjectSureTimeBean> response) {
                // Closed first, so every reply dismisses the progress dialog whatever branch runs
                // next.
                stopProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getSuccess() == 0) {
                            stopProgressDialog();
                            showNormalDialog(response.body().getMsg());
                        } else {
                            stopProgressDialog();
                            ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                            ToastUtil.showShort(response.body().getMsg());
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ProjectSureTimeBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * The status field is sent as the last argument even though it is not a parameter. The id goes
     * as an int, and the other ids go as strings.
     */
    private void sendYork(int id, String time, int dayTime, String atTime, String classRoom, int courseId, int joinAppoint, int teacherId) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).beginYork(id, classRoom, String.valueOf(courseId), String.valueOf(joinAppoint), String.valueOf(teacherId), 0, time, String.valueOf(dayTime), atTime, status).enqueue(new Callback<ApplyForFriendBean>() {

            private List<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;

            @Override
            public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                stopProgressDialog();
                if (response.code() == 200) {
                    // A success value of 0 means the server refused the booking, and its message
                    // is shown while this screen stays open.
                    if (response.body().getSuccess() == 0) {
                        stopProgressDialog();
                        showNormalDialog(response.body().getMsg());
                    } else {
                        stopProgressDialog();
                        // The "refresh" broadcast is sent before any navigation, so listeners
                        // update even when no time list comes back.
                        ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        listtime = response.body().getBody().getListtime();
                        // Only a non-empty time list opens ConfirmDateActivity2 and closes this
                        // screen. With a null or empty list, the screen stays open after the
                        // broadcast.
                        if (listtime != null) {
                            if (listtime.size() > 0) {
                                ConfirmDateActivity2.startAction((BaseActivity) mContext, (ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean>) listtime, String.valueOf(teacherId), String.valueOf(courseId), String.valueOf(joinAppoint));
                                AppManager.getAppManager().finishActivity();
                            }
                        }
                    }
                } else if (response.body() != null) {
                    ToastUtil.showShort(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * A message-only dialog with a single close button that does nothing beyond dismissing it.
     */
    private void showNormalDialog(String msg) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    private void changeDate2() {
        final String items[] = {"上午", "下午", "晚上", "全天"};
        // Reset on each opening, so no item starts checked. Pressing confirm without tapping an
        // item then changes nothing.
        yourChoice = -1;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(mContext);
        singleChoiceDialog.setTitle("请选择时间段");
        singleChoiceDialog.setSingleChoiceItems(items, yourChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yourChoice = which;
                    }
                });

        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (yourChoice != -1) {
                            date2 = items[yourChoice];
                            // The index is turned into the 1-based period code. For example,
                            // tapping the third item gives index 2, which sets dayTime to 3, the
                            // code initData shows with that same label.
                            dayTime = yourChoice + 1;
                            tvDate2.setText(date2);
                        }
                    }
                });
        singleChoiceDialog.show();
    }

    /**
     * Shared between the item listener, which records the tap, and the confirm button, which reads
     * it.
     */
    int yourChoice;

    private void showRangePopupWindow() {

        // The popup's width is the full display width in pixels, and its height wraps the inflated
        // content.
        WindowManager manager = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        Display d = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.show_range_popup_window, null);
        final PopupWindow mPopupWindow = new PopupWindow(menuView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(SingleYorkActivity.this);
        LinearLayout time_select = (LinearLayout) menuView.findViewById(R.id.time_select);
        wheelRangeMainDate = new WheelRangeMain(menuView, true);
        // The screen height is assigned before initDateTimePicker runs.
        wheelRangeMainDate.screenheight = screenInfoDate.getHeight();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int hours = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        // The wheels start at the current hour and minute, read from java.util.Calendar instead of
        // the ICU Calendar held in the fields.
        wheelRangeMainDate.initDateTimePicker(hours, minute);
        //设置PopupWindow进入和退出动画
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        // Being focusable with a non-null background lets a touch outside the popup, or Back,
        // dismiss it, which also triggers the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在屏幕底部弹出
        mPopupWindow.showAtLocation(tvCenter, Gravity.BOTTOM, 0, 0);
        //窗口关闭事件
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        ImageView img_ensure = (ImageView) menuView.findViewById(R.id.img_ensure);
        // The time_select section inside the popup is made visible before the user can confirm.
        showTimeSelector(time_select);
        img_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean correct = wheelRangeMainDate.getTimeSelectIsCorrect();
                // The label and the time sent change only when the wheel reports a valid range.
                // The popup is dismissed in both cases.
                if (correct) {
                    time = wheelRangeMainDate.getTime();
                    tvTime.setText(time);
                } else {
                    Toast.makeText(SingleYorkActivity.this, "当前时间选择有误", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
            }
        });
    }

    private void showTimeSelector(LinearLayout time_select) {
        time_select.setVisibility(View.VISIBLE);
    }

    /*监听器 内部类*/
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Every dismissal restores full window opacity, whether it came from the confirm image
            // or from a touch outside the popup.
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 for fully transparent to 1.0 for
     * opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // resultCode is not checked, so only a null data intent skips an update. Missing int
        // extras read as 0.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data != null) {
                    teacherName = data.getStringExtra("teacherName");
                    teacherId = data.getIntExtra("teacherId", 0);
                    // The label is set from the returned name right away. The server lookup may
                    // replace it later when its reply arrives.
                    getTeacherInfo(teacherId);
                    tvTeacherName.setText(teacherName);
                }
                break;
            case 6:
                if (data != null) {
                    classRoom = data.getStringExtra("room");
                    tvAddr.setText(classRoom);
                }
                break;
            case 7:
                if (data != null) {
                    courseName = data.getStringExtra("course");
                    courseId = data.getIntExtra("courseId", 0);
                    tvCourseName.setText(courseName);
                }
                break;
        }
    }
}
