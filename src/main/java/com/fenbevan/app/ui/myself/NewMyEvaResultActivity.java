/*
 * Shows two tabbed pages in a ViewPager, MyEvaluationFragment at index 0 and
 * ShowTotalEvaResultFragment at index 1, and keeps two underline views in step with the selected
 * page. Taps on the menu layouts move the pager, and swipes reach onPageSelected; both paths set
 * the same visibilities. The screen opens on index 1.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.ui.myself.adapter.TabFragmentPagerAdapter;
import com.fenbevan.app.ui.myself.fragment.MyEvaluationFragment;
import com.fenbevan.app.ui.myself.fragment.ShowTotalEvaResultFragment;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */

public class NewMyEvaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_line_live)
    TextView tvLineLive;
    @Bind(R.id.tv_line_course)
    TextView tvLineCourse;
    @Bind(R.id.vp_find)
    ViewPager vpFind;
    private Intent mIntent;
    private MyEvaluationFragment myEvaluationFragment;
    private ShowTotalEvaResultFragment showTotalEvaResultFragment;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * A fragment's index in this list is the pager position that onViewClicked and onPageSelected
     * switch on.
     */
    private List<BaseFragment> mContents = new ArrayList<>();
    /**
     * Sent to the index-1 fragment in its arguments under the key "tchId".
     */
    private int tchId;
    private Bundle bundle;

    public static void startAction(BaseActivity mContext) {
        Intent intent = new Intent(mContext, NewMyEvaResultActivity.class);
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
        // Both fragments must be in mContents before setviewpager, which hands the list to the
        // adapter.
        myEvaluationFragment = new MyEvaluationFragment();
        showTotalEvaResultFragment = new ShowTotalEvaResultFragment();

        mContents.add(myEvaluationFragment);
        mContents.add(showTotalEvaResultFragment);
        setviewpager();

        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText("评价").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    private void setviewpager() {
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        vpFind.setAdapter(tabFragmentPagerAdapter);
        // Index 1 is selected before the page listener is attached, so onPageSelected does not run
        // for it; the next call sets its underline directly.
        vpFind.setCurrentItem(1);
        tvLineCourse.setVisibility(View.VISIBLE);
        vpFind.setOnPageChangeListener(this);
        // Only the index-1 fragment receives arguments; MyEvaluationFragment gets none.
        bundle.putInt("tchId", tchId);
        showTotalEvaResultFragment.setArguments(bundle);
    }

    @OnClick({R.id.ly_menu_course, R.id.ly_menu_live})
    public void onViewClicked(View view) {
        // ly_menu_live selects index 0 and ly_menu_course index 1. Since the page listener is
        // attached, a change of page also triggers onPageSelected, which repeats these visibility
        // settings.
        switch (view.getId()) {
            case R.id.ly_menu_live:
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
        // setCurrentItem with the already-selected position leaves the page as it is, so the
        // underline updates are the effect here; with two pages only positions 0 and 1 occur.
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
