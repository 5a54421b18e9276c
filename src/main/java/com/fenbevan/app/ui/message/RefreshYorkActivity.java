/*
 * Screen for changing an existing booking's course, teacher or classroom and then requesting the
 * new time slots. On start it loads the booking's current values from the server, shows them, and
 * keeps them as a baseline. Each change control first asks for confirmation, then opens a picker
 * for a result; onActivityResult stores the chosen value in a final* field, or resets that field
 * to null when the choice equals the baseline. The submit button sends the final* fields, and on a
 * non-empty slot list it hands off to ConfirmDateActivity2 and closes this screen.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshYorkActivity extends BaseActivity {


    /**
     * Holds the launch intent during init, and is later replaced by each picker intent that
     * showNormalDialog2 starts.
     */
    private Intent mIntent;
    private String uuid;
    private String status;
    /**
     * Baseline course id, kept as the text form of the int extra, for example 12 becomes "12". It
     * is compared as a string against picker results and used as the fallback when no new course
     * is chosen.
     */
    String CourseId;
    String TeacherId;
    private String className;
    private int classId;
    private int joinAppoint;
    /**
     * Comes from the launch extras; only the values 5 and 6 let the submit button send a request.
     */
    private int flag;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;

    @Bind(R.id.change_course)
    LinearLayout changeCourse;

    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;

    @Bind(R.id.change_teacher)
    ImageView changeTeacher;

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
    private String courseName;
    private String teacherName;
    private String classRoom;
    /**
     * A null value means no change has been chosen for that item. Only the course and teacher ids
     * are later replaced by their baselines; the names and the classroom go to the server as they
     * are, null included.
     */
    private String finalCourseId = null;
    private String finalTeacherId = null;
    private String finalCourseName = null;
    private String finalTeacherName = null;
    private String finalClassRoom = null;

    /**
     * The extra keys written here must match the ones init reads. The course id travels as an int
     * and init turns it into a string.
     */
    public static void startAction(BaseActivity mContext, int id, int CourseId, int joinAppoint, String status, String className, int flag) {
        Intent intent = new Intent(mContext, RefreshYorkActivity.class);
        intent.putExtra("classId", id);
        intent.putExtra("courseId", CourseId);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("className", className);
        intent.putExtra("status", status);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Any extra that is missing reads as 0 for the ints and as null for status and className.
        mIntent = getIntent();
        // The stored uuid, or an empty string when none is saved, is sent later with teacher
        // lookups.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        classId = mIntent.getIntExtra("classId", 0);
        CourseId = String.valueOf(mIntent.getIntExtra("courseId", 0));
        joinAppoint = mIntent.getIntExtra("joinAppoint", 0);
        flag = mIntent.getIntExtra("flag", 0);
        status = mIntent.getStringExtra("status");
        className = mIntent.getStringExtra("className");
        new TitleBarBuilder(this)
                .setTitleText(className)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Loads the server's view of the booking only after the fields and the title bar are
        // ready.
        initData();
    }

    private void initData() {
        // The loading dialog is closed in both callbacks, so it stays on screen until the request
        // succeeds or fails.
        LoadingDialog.showDialogForLoading(RefreshYorkActivity.this);
        Api.getDefault(ApiType.DOMAIN).go2York(String.valueOf(classId), String.valueOf(CourseId), String.valueOf(joinAppoint), status, 0).enqueue(new retrofit2.Callback<Go2YorkBean>() {
            private Go2YorkBean.BodyBean.ClassnameBean classname;

            @Override
            public void onResponse(Call<Go2YorkBean> call, Response<Go2YorkBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Labels and baselines change only for HTTP 200 with a non-null body; in every
                // other case the screen keeps its empty labels.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        classname = response.body().getBody().getClassname();

                        // These four values are the baselines that onActivityResult compares new
                        // choices against, and that refreshYork uses as fallbacks.
                        TeacherId = String.valueOf(classname.getTchId());
                        courseName = classname.getCourseName();
                        teacherName = classname.getTchName();
                        classRoom = classname.getCourseAddr();

                        tvCourseName.setText(courseName);
                        tvTeacherName.setText(teacherName);
                        tvAddr.setText(classRoom);
                        tvGroup.setText(classname.getTchgroup());
                        tvMoneyAfter.setText(String.valueOf(classname.getAftertax()));
                        tvMoneyBefore.setText(String.valueOf(classname.getPretax()));
                        tvIdCard.setText(classname.getIdcard());
                        tvBankNum.setText(classname.getIdcardinfo());

                    }
                }
            }

            @Override
            public void onFailure(Call<Go2YorkBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * The four ids listed here match the views that the binder attached listeners to.
     */
    @OnClick({R.id.bt_single_york, R.id.change_course, R.id.change_teacher, R.id.change_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_single_york:
                // When flag holds any value other than 5 or 6, tapping submit does nothing.
                if (flag == 5) {
                    refreshYork();
                } else if (flag == 6) {
                    refreshYork();
                }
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
        }
    }

    /**
     * Inside this method, flag means the parameter and not the field. Values 1, 2 and 6 pick the
     * course, teacher and classroom pickers, and each uses request code 7, 2 and 6 in turn, which
     * onActivityResult checks for.
     */
    private void showNormalDialog2(String str, int flag) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(str);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (flag == 1) {
                            mIntent = new Intent(RefreshYorkActivity.this, ChooseCourseActivity.class);
                            startActivityForResult(mIntent, 7);
                        } else if (flag == 2) {
                            mIntent = new Intent(RefreshYorkActivity.this, TeacherNameListActivity.class);
                            startActivityForResult(mIntent, 2);
                        } else if (flag == 6) {
                            mIntent = new Intent(RefreshYorkActivity.this, ChooseClassRoomActivity.class);
                            startActivityForResult(mIntent, 6);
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
     * Asks the server for teacher details by id and, when a non-null name comes back, overwrites
     * the teacher label. Because the response arrives later, it can replace the name that
     * onActivityResult has just shown.
     */
    private void getTeacherInfo(String tchId) {
        Api.getDefault(ApiType.DOMAIN).getTeaResDetail(uuid, tchId).enqueue(new retrofit2.Callback<TeacherResourceBean>() {
            @Override
            public void onResponse(Call<TeacherResourceBean> call, Response<TeacherResourceBean> response) {
                if (response.code() == 200 && response.body() != null) {

                    TeacherResourceBean.ValueBean tchList = response.body().getValue();
                    if (tchList != null) {
                        if(tchList.getName()!=null){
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
     * Sends the booking id and the chosen changes, where a null means unchanged, and acts on the
     * returned list of time slots.
     */
    private void refreshYork() {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).RefreshYork(String.valueOf(classId), finalClassRoom, finalCourseId, finalCourseName, String.valueOf(joinAppoint), finalTeacherId, finalTeacherName).enqueue(new retrofit2.Callback<ProjectSureTimeBean>() {
            private List<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;

            @Override
            public void onResponse(Call<ProjectSureTimeBean> call, Response<ProjectSureTimeBean> response) {
                stopProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // A success value of 0 means the server rejected the request, and its
                        // message is shown in a dialog. Any other value is treated as success.
                        if (response.body().getSuccess() == 0) {
                            stopProgressDialog();
                            showNormalDialog(response.body().getMsg());
                        } else {
                            stopProgressDialog();
                            listtime = response.body().getBody().getListtime();
                            // An empty or null slot list leaves the screen open and shows the
                            // dialog saying no more times are left.
                            if (listtime != null && listtime.size() > 0) {
                                // The ids go to the server as null when unchanged, but the next
                                // screen needs concrete ids, so the baselines fill them in here.
                                // For example, if only the teacher changed, finalCourseId takes
                                // the value of CourseId.
                                if (finalCourseId == null) {
                                    finalCourseId = CourseId;
                                }
                                if (finalTeacherId == null) {
                                    finalTeacherId = TeacherId;
                                }
                                ConfirmDateActivity2.startAction((BaseActivity) mContext, (ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean>) listtime, finalTeacherId, finalCourseId, String.valueOf(joinAppoint));
                                // Closes this screen once the next one has been started, so going
                                // back skips the change form.
                                AppManager.getAppManager().finishActivity();
                            } else {
                                showNormalDialog("对不起,已经没有更多时间选择了!");
                            }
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

    private void showNormalDialog(String str) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(str);
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * resultCode is not checked, so any return from a picker that carries data applies the choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data != null) {
                    finalTeacherName = data.getStringExtra("teacherName");
                    // A result with no teacherId extra becomes "0". The label shows the picked
                    // name right away, and the later lookup may replace it.
                    finalTeacherId = String.valueOf(data.getIntExtra("teacherId", 0));
                    getTeacherInfo(finalTeacherId);
                    tvTeacherName.setText(finalTeacherName);
                    // When the pick equals the baseline, the id goes back to null so it is not
                    // sent as a change, while finalTeacherName stays set. For example, TeacherId
                    // "8" and picked id 8 give a null id.
                    if (finalTeacherId.equals(String.valueOf(TeacherId))) {
                        finalTeacherId = null;
                    }
                }
                break;
            case 6:
                if (data != null) {
                    finalClassRoom = data.getStringExtra("room");
                    tvAddr.setText(finalClassRoom);
                    // Picking the same room as the baseline clears the change. A result with no
                    // room extra gives a null value here, and the equals call then throws.
                    if (finalClassRoom.equals(classRoom)) {
                        finalClassRoom = null;
                    }
                }
                break;
            case 7:
                if (data != null) {
                    finalCourseName = data.getStringExtra("course");
                    finalCourseId = String.valueOf(data.getIntExtra("courseId", 0));
                    tvCourseName.setText(finalCourseName);
                    // The same reset rule applies to the course: if CourseId is "12" and the
                    // picked id is 12, finalCourseId becomes null, while finalCourseName keeps the
                    // picked name.
                    if (finalCourseId.equals(String.valueOf(CourseId))) {
                        finalCourseId = null;
                    }
                }
                break;
        }
    }
}
