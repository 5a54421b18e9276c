/*
 * Sets up a recharge screen with a ViewPager of fragments under two tab labels. init builds the
 * title bar, adds one RechargeFragment to mContents and hands that list to the pager adapter. A
 * tap on a label moves the pager to that index. Pages chosen by swiping reach onPageSelected,
 * which colors the selected label b6192 and the other label group.
 */
package com.fenbevan.app.ui.find;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @Bind(R.id.tv_vip)
    TextView tvVip;
    @Bind(R.id.vp_find)
    ViewPager vpFind;
    private RechargeFragment recommendFragment;

    /**
     * Pages are shown in this list's order, so page index 0 belongs to the recharge-money tab and
     * index 1 to the VIP tab.
     */
    private List<BaseFragment> mContents = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    public static void startAction(BaseActivity mContext) {
        Intent intent = new Intent(mContext, RechargeActivity2.class);
        mContext.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge2;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.setBackgroudColor(0)
                .setTitleText("充值").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });

        recommendFragment = new RechargeFragment();  //新建对象
        mContents.add(recommendFragment);
        setviewpager();  //为viewpager填充内容
    }

    private void setviewpager() {
        //使用适配器将ViewPager与Fragment绑定在一起
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        vpFind.setAdapter(mAdapter);
        vpFind.setCurrentItem(0);
        // The page-change listener is registered only after setCurrentItem(0), so the first label
        // has to be colored here by hand.
        tvRechargeMoney.setTextColor(getResources().getColor(R.color.b6192));
        vpFind.setOnPageChangeListener(this);
    }

    @OnClick({R.id.tv_recharge_money, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_money:
                vpFind.setCurrentItem(0);
                tvRechargeMoney.setTextColor(getResources().getColor(R.color.b6192));
                // The recharge-money branch sets both colors itself rather than going through
                // onPageSelected.
                tvVip.setTextColor(getResources().getColor(R.color.group));
                break;
            case R.id.tv_vip:
                vpFind.setCurrentItem(1);
                // onPageSelected gets the pager's actual current item, so the label colors follow
                // whatever page the pager ends up on.
                onPageSelected(vpFind.getCurrentItem());
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only indices 0 and 1 change the colors; any other index leaves them unchanged.
        switch (i) {
            case 0:
                vpFind.setCurrentItem(0);
                tvRechargeMoney.setTextColor(getResources().getColor(R.color.b6192));
                tvVip.setTextColor(getResources().getColor(R.color.group));
                break;
            case 1:
                vpFind.setCurrentItem(1);
                tvVip.setTextColor(getResources().getColor(R.color.b6192));
                tvRechargeMoney.setTextColor(getResources().getColor(R.color.group));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
