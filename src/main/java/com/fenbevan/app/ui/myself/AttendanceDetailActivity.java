/*
 * Shows one course's attendance split into on-time, late and absent tabs. A caller passes the
 * attendance summary, the course id and a tab flag through startAction. init reads them, looks up
 * three fragments declared in the layout, shows the one the flag picks and tints that tab's label.
 * Tapping a tab row swaps the visible fragment through changeFragment and recolors all three
 * labels. Each fragment is asked once, at start, to load data for the same course and flag.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.CheckAttendBean;
import com.fenbevan.app.ui.myself.fragment.LaterTimeFragment;
import com.fenbevan.app.ui.myself.fragment.NoTimeFragment;
import com.fenbevan.app.ui.myself.fragment.OnTimeFragment;
import com.fenbevan.app.ui.view.TitleBarBuilder;

/**
 * 考勤详情
 */

public class AttendanceDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order is fixed: index 0 is on-time, 1 is late and 2 is absent. The flag values and
     * changeFragment both rely on this order.
     */
    private BaseFragment mFragments[];
    private RelativeLayout rl_onTime;
    private RelativeLayout rl_laterTime;
    private RelativeLayout noTime;
    private TextView tv_ontime;
    private TextView tv_laterTime;
    private TextView tv_noTime;
    private OnTimeFragment mOnTimeFragment;
    private Intent mIntent;
    private int courseId;
    private int flag;
    private CheckAttendBean.ValueBean datas;
    private LaterTimeFragment mLaterTimeFragment;
    private NoTimeFragment mNoTimeFragment;
    private String uuid;

    /**
     * The extra keys "body", "courseId" and "flag" must match the ones init reads. init reads
     * dataList back with getSerializableExtra and casts it to ValueBean.
     */
    public static void startAction(BaseActivity mContext, CheckAttendBean.ValueBean dataList, int courseId, int flag) {
        Intent intent = new Intent(mContext, AttendanceDetailActivity.class);
        intent.putExtra("body", dataList);
        intent.putExtra("courseId", courseId);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        mFragments = new BaseFragment[3];
        rl_onTime = (RelativeLayout) findViewById(R.id.rl_ontime);
        rl_laterTime = (RelativeLayout) findViewById(R.id.rl_latertime);
        noTime = (RelativeLayout) findViewById(R.id.rl_notime);
        tv_ontime = (TextView) findViewById(R.id.tv_ontime);
        tv_laterTime = (TextView) findViewById(R.id.tv_latertime);
        tv_noTime = (TextView) findViewById(R.id.tv_notime);
        mIntent = getIntent();
        datas = (CheckAttendBean.ValueBean) mIntent.getSerializableExtra("body");
        // Missing extras default to 0, so a caller that sends no flag opens the on-time tab.
        courseId = mIntent.getIntExtra("courseId", 0);
        flag = mIntent.getIntExtra("flag", 0);

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("考勤详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // The fragments are static ones declared in the layout and are not added here, so
        // changeFragment only toggles their visibility. These lookups must run before mFragments
        // is filled.
        mOnTimeFragment = (OnTimeFragment) getSupportFragmentManager().findFragmentById(R.id.frag_ontime);
        mLaterTimeFragment = (LaterTimeFragment) getSupportFragmentManager().findFragmentById(R.id.frag_later);
        mNoTimeFragment = (NoTimeFragment) getSupportFragmentManager().findFragmentById(R.id.frag_no);

        mFragments[0] = mOnTimeFragment;
        mFragments[1] = mLaterTimeFragment;
        mFragments[2] = mNoTimeFragment;
        // This must run after all three slots are filled, because changeFragment calls show or
        // hide on every slot.
        changeFragment(flag);

        tv_ontime.setText("准点(" + datas.getPunctuality() + ")");
        tv_laterTime.setText("迟到(" + datas.getLate() + ")");
        // The absent count is worked out here rather than sent: total 10, punctual 6 and late 3
        // give an absent count of 1.
        tv_noTime.setText("缺课(" + (datas.getTotal() - datas.getPunctuality() - datas.getLate()) + ")");
        // Only the chosen label is tinted here, and the other two keep their layout color. Any
        // flag other than 0 or 1 tints the absent label.
        if (flag == 0) {
            tv_ontime.setTextColor(getResources().getColor(R.color.color_kaoqin));
        } else if (flag == 1) {
            tv_laterTime.setTextColor(getResources().getColor(R.color.color_kaoqin));
        } else {
            tv_noTime.setTextColor(getResources().getColor(R.color.color_kaoqin));
        }

        rl_onTime.setOnClickListener(this);
        rl_laterTime.setOnClickListener(this);
        noTime.setOnClickListener(this);
        // All three fragments receive the same courseId and flag, whichever tab is visible.
        mOnTimeFragment.getDatas(courseId, flag);
        mLaterTimeFragment.getDatas(courseId, flag);
        mNoTimeFragment.getDatas(courseId, flag);
    }

    /**
     * Shows mFragments[index] and hides the other two in a single transaction. An index outside
     * 0..2 hides all three.
     */
    private void changeFragment(int index) {
        //得到fragment的管理器
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //显示选中的fragment，隐藏其余的
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        ft.commit();
    }

    @Override
    public void onClick(View view) {
        // Each case switches the fragment and then sets the color of all three labels, so after
        // any tap exactly one label is highlighted.
        switch (view.getId()) {
            case R.id.rl_ontime://准点官岗
                changeFragment(0);
                tv_ontime.setTextColor(getResources().getColor(R.color.color_kaoqin));
                tv_laterTime.setTextColor(getResources().getColor(R.color.txt_color_66));
                tv_noTime.setTextColor(getResources().getColor(R.color.txt_color_66));
                break;
            case R.id.rl_latertime://迟到官岗
                changeFragment(1);
                tv_laterTime.setTextColor(getResources().getColor(R.color.color_kaoqin));
                tv_ontime.setTextColor(getResources().getColor(R.color.txt_color_66));
                tv_noTime.setTextColor(getResources().getColor(R.color.txt_color_66));
                break;
            case R.id.rl_notime://缺勤官岗
                changeFragment(2);
                tv_noTime.setTextColor(getResources().getColor(R.color.color_kaoqin));
                tv_laterTime.setTextColor(getResources().getColor(R.color.txt_color_66));
                tv_ontime.setTextColor(getResources().getColor(R.color.txt_color_66));
                break;
        }
    }
}
