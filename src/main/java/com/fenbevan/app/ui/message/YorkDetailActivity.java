/*
 * Shows one booking's date, session, class, course and a named staff member, all passed in as
 * Intent extras. startAction writes the extras, and init reads them back under the same keys,
 * labels the staff line by role and fills the views through setDate. The role id comes from shared
 * preferences under "classIdentify".
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.SharedPreferencesUtil;

public class YorkDetailActivity extends BaseActivity {
    @Bind(R.id.york_detail_data)
    TextView yorkDetailData;
    @Bind(R.id.york_detail_time)
    TextView yorkDetailTime;
    @Bind(R.id.york_detail_teacher)
    TextView yorkDetailTeacher;
    @Bind(R.id.york_detail_teachername)
    TextView yorkDetailTeachername;
    @Bind(R.id.york_detail_coursename)
    TextView yorkDetailCoursename;
    @Bind(R.id.york_detail_classname)
    TextView yorkDetailClassname;
    private int successDay;
    private String successTime;
    private String courseNmae;
    private String className;
    private String mangerName;
    private int classIdentify;

    /**
     * The extra keys here must match the ones init reads, including the spelling "courseNmae" and
     * "mangerName".
     */
    public static void startAction(BaseActivity activity, String className, String courseNmae, int successDay, String successTime, String mangerName) {
        Intent intent = new Intent(activity, YorkDetailActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("courseNmae", courseNmae);
        intent.putExtra("successDay", successDay);
        intent.putExtra("successTime", successTime);
        intent.putExtra("mangerName", mangerName);
        activity.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_york_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Defaults to 0 when nothing is stored; the role check below compares this value.
        classIdentify = (int) SharedPreferencesUtil.get(mContext, "classIdentify", 0);
        className = getIntent().getStringExtra("className");
        courseNmae = getIntent().getStringExtra("courseNmae");
        // A missing successDay gives 0, which setDate maps to no session text.
        successDay = getIntent().getIntExtra("successDay", 0);
        successTime = getIntent().getStringExtra("successTime");
        mangerName = getIntent().getStringExtra("mangerName");
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("约课详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // For MANAGER and PROJECT roles the named person is labelled as the teacher; for every
        // other role, including the default 0, they are labelled as the project director.
        if (classIdentify != RoleType.MANAGER.getValue() && classIdentify != RoleType.PROJECT.getValue()) {
            yorkDetailTeacher.setText("项目主任:");
        } else {
            yorkDetailTeacher.setText("授课老师:");
        }
        setDate();

    }

    /**
     * successDay 1 to 4 maps to morning, afternoon, evening and full day; any other value leaves
     * the session view with its layout text.
     */
    private void setDate() {
        yorkDetailData.setText(successTime);
        if (successDay == 1) {
            yorkDetailTime.setText("上午");
        } else if (successDay == 2) {
            yorkDetailTime.setText("下午");
        } else if (successDay == 3) {
            yorkDetailTime.setText("晚上");
        } else if (successDay == 4) {
            yorkDetailTime.setText("全天");
        }
        yorkDetailTeachername.setText(mangerName);
        yorkDetailCoursename.setText(courseNmae);
        yorkDetailClassname.setText(className);
    }
}
