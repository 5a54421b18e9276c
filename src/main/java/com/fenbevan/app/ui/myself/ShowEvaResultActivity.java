/*
 * Shows evaluation results on two ViewPager tabs, the first a ShowMyEvaResultFragment and the
 * second a ShowTotalEvaResultFragment, both receiving the same arguments taken from the launch
 * intent. init reads the extras, builds the two fragments, and calls setviewpager, which needs the
 * fragments already in mContents. Tapping a menu view or swiping a page selects the tab and
 * toggles the two indicator lines. When the isShare extra is true, the title bar gets an export
 * action that lets the user pick an evaluation type and hands a built export address to
 * ShareDialog.
 */
package com.fenbevan.app.ui.myself;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.ui.myself.adapter.TabFragmentPagerAdapter;
import com.fenbevan.app.ui.myself.fragment.ShowMyEvaResultFragment;
import com.fenbevan.app.ui.myself.fragment.ShowTotalEvaResultFragment;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价结果
 * */
public class ShowEvaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tv_line_live)
    TextView tvLineLive;
    @Bind(R.id.tv_line_course)
    TextView tvLineCourse;
    @Bind(R.id.vp_find)
    ViewPager vpFind;
    // tab Fragments
    private List<BaseFragment> mContents = new ArrayList<BaseFragment>();
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    private int id;
    private int classId;
    private int tchId;
    private ShowMyEvaResultFragment showMyEvaResultFragment;
    private ShowTotalEvaResultFragment showTotalEvaResultFragment;
    private Intent mIntent;
    private Bundle bundle;
    private int isEval;
    private TitleBarBuilder titleBarBuilder;
    private String courseName;
    private String url;
    /**
     * One bean is reused for every export; each choice in showListDialog overwrites its url,
     * intro, title and id.
     */
    private IntrolBean bean = new IntrolBean();
    private boolean isShare;
    private String evaType;


    /**
     * Packs the six values under the keys init reads back; any missing key falls back to 0, false,
     * or null in init.
     */
    public static void startAction(BaseActivity mContext, int classId, int id, int isEval, int tchId, boolean isShare, String courseName) {
        Intent intent = new Intent(mContext, ShowEvaResultActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("id", id);
        intent.putExtra("isEval", isEval);
        intent.putExtra("isShare", isShare);
        intent.putExtra("courseName", courseName);
        intent.putExtra("tchId", tchId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eva_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        bundle = new Bundle();
        mIntent = getIntent();
        id = mIntent.getIntExtra("id", 0);
        classId = mIntent.getIntExtra("classId", 0);
        isEval = mIntent.getIntExtra("isEval", 0);
        tchId = mIntent.getIntExtra("tchId", 0);
        courseName = mIntent.getStringExtra("courseName");
        // Defaults to false, in which case the title bar gets no right-hand action and
        // showListDialog is never reachable.
        isShare = mIntent.getBooleanExtra("isShare", false);
        showMyEvaResultFragment = new ShowMyEvaResultFragment();
        showTotalEvaResultFragment = new ShowTotalEvaResultFragment();
        // Adding order sets page order: page 0 is the personal result, page 1 the total, matching
        // the indices used by onViewClicked and onPageSelected.
        mContents.add(showMyEvaResultFragment);
        mContents.add(showTotalEvaResultFragment);
        setviewpager();

        titleBarBuilder = new TitleBarBuilder(this);
        titleBarBuilder
                .setBackgroudColor(0)
                .setTitleText("评价")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        if (isShare) {
            titleBarBuilder.setRightTextBg("导出评价").setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showListDialog();
                }
            } ) ;
        }
    }

    /**
     * Builds a two-item type picker; the export only happens after an item is chosen, and
     * dismissing the dialog leaves bean and url as they were.
     */
    private void showListDialog() {
        final String[] items = {"课程评价", "总评价"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("请选择要导出类型");
        listDialog.setIcon(R.mipmap.ic_launcher);
        // The first item sets total to 0 and any other sets it to 1, with classId also in the
        // query; for example classId 12 with the second item gives classId=12 and total=1.
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    evaType = "0";
                    url = "http://admin.eduportal.example/mobile/pub/group/evalExcelClass1217.do?classId=" + classId + "&total=" + evaType;
                } else {
                    evaType = "1";
                    url = "http://admin.eduportal.example/mobile/pub/group/evalExcelClass1217.do?classId=" + classId + "&total=" + evaType;

                }
                bean.setHtmlUrl(url);
                bean.setInstro(courseName);
                bean.setTitle("评价表");
                bean.setId(0);
                ShareDialog shareDialog = new ShareDialog(mContext, bean, 0);
                shareDialog.show();
            }
        });
        listDialog.show();
    }

    private void setviewpager() {
        tabFragmentPagerAdapter =
                new TabFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        vpFind.setAdapter(tabFragmentPagerAdapter);
        vpFind.setCurrentItem(0);
        // Only the first tab's line is shown here, since page 0 is selected just above.
        tvLineLive.setVisibility(View.VISIBLE);
        // Registers this activity so swipes reach onPageSelected and keep the indicator lines in
        // step with the page.
        vpFind.setOnPageChangeListener(this);
        // One Bundle instance is shared by both fragments, so both see the same id, classId,
        // isEval and tchId.
        bundle.putInt("id", id);
        bundle.putInt("classId", classId);
        bundle.putInt("isEval", isEval);
        bundle.putInt("tchId", tchId);
        showMyEvaResultFragment.setArguments(bundle);
        showTotalEvaResultFragment.setArguments(bundle);
    }

    @OnClick({R.id.ly_menu_live, R.id.ly_menu_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_menu_live:
                // INVISIBLE rather than GONE keeps the hidden line's space, so the tab row does
                // not shift when switching.
                vpFind.setCurrentItem(0);
                tvLineLive.setVisibility(View.VISIBLE);
                tvLineCourse.setVisibility(View.INVISIBLE);
                break;
            case R.id.ly_menu_course:
                vpFind.setCurrentItem(1);
                tvLineLive.setVisibility(View.INVISIBLE);
                tvLineCourse.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors onViewClicked so a swipe updates the lines the same way a tap does; positions
        // other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                vpFind.setCurrentItem(0);
                tvLineLive.setVisibility(View.VISIBLE);
                tvLineCourse.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vpFind.setCurrentItem(1);
                tvLineLive.setVisibility(View.INVISIBLE);
                tvLineCourse.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
