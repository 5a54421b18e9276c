/*
 * Shows one class-course record and lets the user look up a teacher by name to fill in that
 * teacher's details. startAction packs a group ID, record ID, teacher name, course name and
 * join-appoint value into an Intent. init unpacks them, builds the title bar and calls initData,
 * which fetches the course detail over Retrofit and fills the header and form views when the
 * response arrives. Typing a name and tapping the search button runs onClick, which queries the
 * teacher endpoint and copies the first match into six detail fields.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.ClassCourseDetaileBean;
import com.fenbevan.app.entity.bean.TeacherDetailBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.CusTomLineEditText;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener itself so that one onClick handles the search button; the send button
 * and the title bar's back arrow use their own anonymous listeners instead.
 */
public class ClassTableActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fully qualified class name, used as the tag for the network-failure log lines.
     */
    private static final String TAG = ClassTableActivity.class.getName();
    @Bind(R.id.classtable_name)
    TextView classtableName;
    @Bind(R.id.classtable_people)
    TextView classtablePeople;
    @Bind(R.id.classtable_address)
    TextView classtableAddress;
    @Bind(R.id.classtable_teacher)
    TextView classtableTeacher;
    @Bind(R.id.class_table_tv_date)
    TextView classTableTvDate;
    @Bind(R.id.class_table_tv_date2)
    TextView classTableTvDate2;
    @Bind(R.id.class_table_et_classroom)
    CusTomLineEditText classTableEtClassroom;
    @Bind(R.id.class_table_et_course)
    TextView classTableEtCourse;
    @Bind(R.id.class_table_et_teacher)
    CusTomLineEditText classTableEtTeacher;
    @Bind(R.id.class_table_imagebt_search)
    ImageButton classTableImagebtSearch;
    @Bind(R.id.class_table_et_des)
    CusTomLineEditText classTableEtDes;
    @Bind(R.id.class_table_et_after)
    CusTomLineEditText classTableEtAfter;
    @Bind(R.id.class_table_et_befor)
    CusTomLineEditText classTableEtBefor;
    @Bind(R.id.class_table_et_type)
    CusTomLineEditText classTableEtType;
    @Bind(R.id.class_table_et_id)
    CusTomLineEditText classTableEtId;
    @Bind(R.id.class_table_et_bank)
    CusTomLineEditText classTableEtBank;
    @Bind(R.id.class_table_bt_send_york)
    Button classTableBtSendYork;
    private Intent intent;
    /**
     * gid and id come from the launching Intent, 0 when absent, and are passed unchanged to the
     * course-detail request.
     */
    private int gid;
    private int id;
    private String teacherName;
    private String courseName;
    private String joinAppoint;
    /**
     * Overwritten from the course-detail response each time one arrives with a body.
     */
    private String classroom;
    /**
     * Result of the latest teacher search; only its first element is ever read.
     */
    private List<TeacherDetailBean.BodyBean.TeacherListBean> teacherList;
    /**
     * These six values are copied from the first teacher of a search and then written into the
     * matching detail fields; the three ints are shown as decimal text.
     */
    private String comments;
    private int aftertax;
    private int pretax;
    private int spaceType;
    private String jobNumber;
    private String idCardInfo;
    private int aatid;
    private String u8ClassRoom;
    private String tchid;

    /**
     * Puts the five values under the same keys init reads, then launches through the caller's
     * startActivityByLeft. Null strings are allowed; init simply reads null back.
     */
    public static void startAction(BaseActivity activity, int gid, int id, String teacherName, String courseName, String joinAppoint) {
        Intent intent = new Intent(activity, ClassTableActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("id", id);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("courseName", courseName);
        intent.putExtra("joinAppoint",joinAppoint);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_table;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Missing int extras fall back to 0 and missing strings to null, so a screen opened
        // without startAction still sends a detail request, with gid and id both 0.
        intent = getIntent();
        gid = intent.getIntExtra("gid", 0);
        id = intent.getIntExtra("id", 0);
        teacherName = intent.getStringExtra("teacherName");
        aatid = intent.getIntExtra("aatid", 0);
        courseName = intent.getStringExtra("courseName");
        joinAppoint=intent.getStringExtra("joinAppoint");
        new TitleBarBuilder(this).setBackgroudColor(0).setTitleText("课程表").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManager.getAppManager().finishActivity();
            }
        });
        // The detail request is only queued here; its callback runs later, so the views may be
        // filled after init has returned.
        initData(gid, id,joinAppoint);
        classTableImagebtSearch.setOnClickListener(this);
        classTableBtSendYork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void sendInvite(String classroom, int id, String joinAppoint,String tchid) {
        Api.getDefault(ApiType.DOMAIN).sendInvite(classroom, id, joinAppoint,tchid).
                enqueue(new Callback<ApplyForFriendBean>() {
                    private List<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;

                    @Override
                    public void onResponse(Call<ApplyForFriendBean> call, Response<ApplyForFriendBean> response) {
                        if (response != null && response.body() != null && response.body().getBody() != null) {
                            listtime = response.body().getBody().getListtime();
                            if (listtime != null) {
                                AppManager.getAppManager().finishActivity();
                            } else {
                                ToastUtil.showNorToast(response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ApplyForFriendBean> call, Throwable t) {
                        LogUtils.loge(TAG, "onFailure: " + t);
                    }
                });
    }

    /**
     * Fills the views only when the HTTP code is 200 and the inner body is present; any other
     * code, or a null inner body, leaves them as they were. The teacher edit field is seeded from
     * the teacherName extra, while the header's teacher label shows the name from the response.
     */
    private void initData(int gid, int id,String joinAppoint) {


        Api.getDefault(ApiType.DOMAIN).getDetailOfClassCourse(gid, id,joinAppoint).enqueue(new Callback<com.fenbevan.app.entity.bean.ClassCourseDetaileBean>() {

            private com.fenbevan.app.entity.bean.ClassCourseDetaileBean.BodyBean body;

            @Override
            public void onResponse(Call<com.fenbevan.app.entity.bean.ClassCourseDetaileBean> call, Response<com.fenbevan.app.entity.bean.ClassCourseDetaileBean> response) {
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        body = response.body().getBody();
                        // Kept on the activity so the classroom value outlives this callback.
                        classroom = body.getClassroom();
                        classtableName.setText(body.getClassName());
                        classtablePeople.setText(body.getTchgroup());
                        classtableAddress.setText(body.getSchool());
                        classtableTeacher.setText(body.getTeacherName());
                        classTableTvDate.setText(body.getTime());
                        classTableEtTeacher.setText(teacherName);
                        classTableEtClassroom.setText(body.getClassroom());
                        classTableEtCourse.setText(body.getCoursename());
                    }
                }
            }

            @Override
            public void onFailure(Call<com.fenbevan.app.entity.bean.ClassCourseDetaileBean> call, Throwable t) {
                // A failed request only logs, so the screen keeps its unfilled views.
                LogUtils.loge(TAG, "onFailure: " + t);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the search button is handled; any other view given this listener falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.class_table_imagebt_search:
                if (classTableEtTeacher.getText().toString() != null) {
                    // The field's current text replaces teacherName, so a search uses what the
                    // user typed rather than the launch extra.
                    teacherName = classTableEtTeacher.getText().toString();
                    Api.getDefault(ApiType.DOMAIN).getTeacherDetail(teacherName).enqueue(new Callback<TeacherDetailBean>() {
                        @Override
                        public void onResponse(Call<TeacherDetailBean> call, Response<TeacherDetailBean> response) {
                            // Non-200 responses are ignored. A 200 with no inner body shows a
                            // not-found toast, while a null or empty teacher list shows nothing
                            // and leaves any earlier details on screen.
                            if (response.code() == 200) {
                                if (response.body().getBody() != null) {
                                    teacherList = response.body().getBody().getTeacherList();
                                    if (teacherList != null && !teacherList.isEmpty()) {
                                        // When several teachers match the name, only the first is
                                        // used.
                                        comments = teacherList.get(0).getComments();
                                        aftertax = teacherList.get(0).getAftertax();
                                        pretax = teacherList.get(0).getPretax();
                                        spaceType = teacherList.get(0).getSpaceType();
                                        jobNumber = teacherList.get(0).getJobNumber();
                                        idCardInfo = teacherList.get(0).getIdCardInfo();
                                        classTableEtDes.setText(comments);
                                        // The ints are converted to decimal text before display;
                                        // for example, an aftertax of 5000 appears as 5000.
                                        classTableEtAfter.setText(aftertax + "");
                                        classTableEtBefor.setText(pretax + "");
                                        classTableEtType.setText(spaceType + "");
                                        classTableEtId.setText(jobNumber);
                                        classTableEtBank.setText(idCardInfo);
                                    }
                                } else {
                                    ToastUtil.showNorToast("对不起,没有该老师的信息");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<TeacherDetailBean> call, Throwable t) {
                            Log.e(TAG, "onFailure: "+t );

                        }
                    });
                }

                break;
        }
    }


}
