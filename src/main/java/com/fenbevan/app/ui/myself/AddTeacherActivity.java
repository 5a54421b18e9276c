/*
 * Shows the teacher of one entry chosen from a list handed in by the caller. startAction packs the
 * entry index, a parent index and two lists into the launching intent. init unpacks them and reads
 * the class id, teacher id, teacher name and mobile of the entry at childPos. It then shows the
 * name, wires the title bar's back button to finish through AppManager, and calls initData and
 * then initListener.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApprovalClassDetail;
import com.fenbevan.app.entity.bean.ApprovalClassListBean;
import com.fenbevan.app.ui.myself.adapter.AddTeacherAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddTeacherActivity extends BaseActivity {

    private String attId;
    private Intent mIntent;
    private ListView mListview;
    private Button btChoose;
    private TextView tvTeacherName;
    private int childPos;
    private int parentPos;
    private List<ApprovalClassDetail.ValueBean.ListBean> childList;
    private List<ApprovalClassDetail.ValueBean.ListBean> addList;
    private List<ApprovalClassListBean.ValueBean.ListBean> parentList;
    private AddTeacherAdapter adapter;
    ApprovalClassDetail.ValueBean.ListBean bean;
    private String teacherName;
    private int teacherId;
    private String classId;
    private String phone;

    /**
     * Both lists are cast to Serializable for putExtra, so the caller's list objects and their
     * elements must be serializable at runtime or the extra cannot be stored. mList and childPos
     * must agree, because init indexes one with the other.
     */
    public static void startAction(BaseActivity activity, int childPos,
                                   List<ApprovalClassListBean.ValueBean.ListBean> parentList, int parentPos, List<ApprovalClassDetail.ValueBean.ListBean> mList) {
        Intent intent = new Intent(activity, AddTeacherActivity.class);
        intent.putExtra("childPos", childPos);
        intent.putExtra("parentPos", parentPos);
        intent.putExtra("parentList", (Serializable) parentList);
        intent.putExtra("mList", (Serializable) mList);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mIntent = getIntent();
        addList = new ArrayList<>();
        // Both indexes fall back to 0 when the extra is absent, so a missing childPos quietly
        // selects the first entry of mList.
        childPos = mIntent.getIntExtra("childPos", 0);
        parentPos = mIntent.getIntExtra("parentPos", 0);
        childList = (List<ApprovalClassDetail.ValueBean.ListBean>) mIntent.getSerializableExtra("mList");
        parentList = (List<ApprovalClassListBean.ValueBean.ListBean>) mIntent.getSerializableExtra("parentList");
        // Throws if the activity was started without the mList extra, leaving childList null, or
        // if childPos lies outside the list. startAction is the entry point that supplies both.
        classId = String.valueOf(childList.get(childPos).getClassid());
        teacherId = childList.get(childPos).getTeacherid();
        teacherName = childList.get(childPos).getTeachername();
        phone = childList.get(childPos).getMobile();
        mListview = (ListView) findViewById(R.id.lv_approve_parent);
        btChoose = (Button) findViewById(R.id.bt_choose);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("合并发放")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        tvTeacherName.setText(teacherName);
        initData();
        initListener();
    }

    private void initListener() {

    }


    private void initData() {
        startProgressDialog();
    }

}
