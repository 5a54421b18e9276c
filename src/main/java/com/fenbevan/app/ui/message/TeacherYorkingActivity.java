/*
 * Shows a screen of class, course, project and teacher details for the id given by startAction.
 * Callers launch it through startAction, which puts five int extras on the Intent. init then reads
 * those extras back under the same keys, with 0 as the default, and sets up the title bar and
 * views. The layout comes from getLayoutId, and the fields annotated with @Bind are filled by the
 * matching ViewBinder before init reads them.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

public class TeacherYorkingActivity extends BaseActivity {
    @Bind(R.id.tv_yorking_class_name)
    TextView tvClassName;
    @Bind(R.id.tv_yorking_date)
    TextView tvYorkingDate;
    @Bind(R.id.tv_yorking_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_yorking_course_addr)
    TextView tvCourseAddr;
    @Bind(R.id.iv_project_user_icon)
    CircleImageView ivProjectUserIcon;
    @Bind(R.id.tv_yotking_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_project_date)
    TextView tvProjectDate;
    @Bind(R.id.tv_project_time)
    TextView tvProjectTime;
    @Bind(R.id.iv_tea_user_icon)
    CircleImageView ivTeaUserIcon;
    @Bind(R.id.tv_yotking_tea_name)
    TextView tvTeaName;
    @Bind(R.id.tv_tea_date)
    TextView tvTeaDate;
    @Bind(R.id.tv_tea_time)
    TextView tvTeaTime;
    @Bind(R.id.bt_confirm_again)
    Button btSendYork;
    @Bind(R.id.bt_jujue)
    Button btJujue;
    @Bind(R.id.iv_project_user_icon_again)
    CircleImageView ivProjectUserIconAgain;
    @Bind(R.id.tv_yotking_project_name_again)
    TextView tvYotkingProjectNameAgain;
    @Bind(R.id.tv_project_date_again)
    TextView tvProjectDateAgain;
    @Bind(R.id.tv_project_time_again)
    TextView tvProjectTimeAgain;
    @Bind(R.id.ll_confirm_again)
    LinearLayout llConfirmAgain;

    /**
     * Holds the Intent that started this screen, so the extras can be read from it in init.
     */
    private Intent mIntent;
    private int courseId;
    private int joinAppoint;
    private int status;
    /**
     * Along with the other ints, this is read from the Intent in init and is 0 when the extra is
     * absent.
     */
    private int tchId;//被约老师id
    private int classId;
    private String dayTime;

    /**
     * The key strings written here must match the ones read in init exactly, or those values fall
     * back to 0.
     */
    public static void startAction(BaseActivity activity, int courseId,int joinAppoint,int status,int tchId,int classId) {
        Intent intent = new Intent(activity, TeacherYorkingActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("joinAppoint",joinAppoint);
        intent.putExtra("status",status);
        intent.putExtra("tchId",tchId);
        intent.putExtra("classId",classId);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_yorking;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * This method reads bound view fields, so it relies on the views being bound before it is
     * called.
     */
    @Override
    protected void init() {
        mIntent = getIntent();
        // getIntExtra gives 0 for a missing key, so a 0 here cannot be told apart from a caller
        // that passed 0.
        courseId = mIntent.getIntExtra("courseId",0);
        joinAppoint = mIntent.getIntExtra("joinAppoint",0);
        status = mIntent.getIntExtra("status",0);
        tchId = mIntent.getIntExtra("tchId",0);
        classId = mIntent.getIntExtra("classId",0);
        // The left image acts as a back control. It closes this screen through AppManager rather
        // than calling finish directly.
        new TitleBarBuilder(this).setTitleText(R.string.york_ing)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // With ScrollingMovementMethod set, these two date views scroll their text inside the
        // view's bounds when it is longer than the view can show.
        tvProjectDate.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTeaDate.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvCourseAddr.setVisibility(View.VISIBLE);

        // GONE hides both buttons and also removes the space they would take in the layout.
        btJujue.setVisibility(View.GONE);
        btSendYork.setVisibility(View.GONE);
    }
}
