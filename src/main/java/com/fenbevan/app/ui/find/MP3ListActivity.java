/*
 * Shows one audio course: a header, a purchase label and a two-page ViewPager. startAction packs
 * the course name, teacher name, image url and ccrid into the intent, and init reads them back,
 * fills the header, builds the pager and requests the course play detail for ccrid. That response
 * decides the purchase label's text and visibility, and a "success" broadcast repeats the request.
 * Tab clicks and page swipes keep the two underline views in step with the current page. Tapping
 * the price opens MP3PayActivity only when logged in.
 */
package com.fenbevan.app.ui.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.LookBackDetail;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.myself.adapter.TabFragmentPagerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.RoundImageView;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MP3ListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.mp3_icon)
    RoundImageView mp3Icon;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_line_course)
    TextView tvLineCourse;
    @Bind(R.id.ly_menu_course)
    LinearLayout lyMenuCourse;
    @Bind(R.id.tv_line_info)
    TextView tvLineInfo;
    @Bind(R.id.ly_menu_infomation)
    LinearLayout lyMenuInfomation;
    @Bind(R.id.vp_find)
    ViewPager vpFind;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    /**
     * A single Bundle instance is given to both fragments in setviewpager, so they read the same
     * "ccrid" and "compressimg" values.
     */
    private Bundle bundle;
    private List<BaseFragment> mContents = new ArrayList<>();
    private MP3MenuFragment menuFragment;
    private MP3DetailFragment detailFragment;
    private FragmentPagerAdapter mAdapter;
    private String tchname;
    private String compressimg;
    private String courseName;
    /**
     * Holds 0 when the intent carries no "ccrid" extra.
     */
    private int ccrid;
    private Intent mIntent;
    /**
     * Stays null until a 200 response carrying a room detail arrives. The price click handler
     * checks it before reading the fee.
     */
    private LookBackDetail.BodyBean.RoomDetailBean roomDetail;

    /**
     * The extra keys must match the ones init reads back: "name", "tchname", "compressimg" and
     * "ccrid".
     */
    public static void startAction(BaseActivity context, String name, String tchname, String compressimg, int ccrid) {
        Intent intent = new Intent(context, MP3ListActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("tchname", tchname);
        intent.putExtra("compressimg", compressimg);
        intent.putExtra("ccrid", ccrid);
        context.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp3_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The receiver is registered first so a "success" broadcast can trigger a refetch.
        // onDestroy unregisters it.
        ReceiverUtils.registerReceiver(mContext, "success", receiver);
        bundle = new Bundle();
        mIntent = getIntent();
        tchname = mIntent.getStringExtra("tchname");
        courseName = mIntent.getStringExtra("name");
        compressimg = mIntent.getStringExtra("compressimg");
        ccrid = mIntent.getIntExtra("ccrid", 0);
        new TitleBarBuilder(MP3ListActivity.this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(courseName)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The order of the adds sets the page indexes: detailFragment is page 0 and menuFragment
        // is page 1. onViewClicked and onPageSelected depend on this mapping.
        menuFragment = new MP3MenuFragment();
        detailFragment = new MP3DetailFragment();
        mContents.add(detailFragment);
        mContents.add(menuFragment);
        tvTeacherName.setText(tchname);
        tvCourseName.setText(courseName);
        ImageLoaderUtils.display(this, mp3Icon, compressimg, R.mipmap.user_icon2);
        // Runs after the fragments and the bundle exist, because setviewpager hands both fragments
        // their arguments.
        setviewpager();

        initData(ccrid);
    }

    private void initData(int ccrid) {
        // The request is asynchronous. The callback only touches the price label and roomDetail,
        // so the header is already filled before any reply arrives.
        Api.getDefault(ApiType.DOMAIN).getCoursePlayDetail(ccrid).enqueue(new Callback<LookBackDetail>() {
            @Override
            public void onResponse(Call<LookBackDetail> call, Response<LookBackDetail> response) {
                // Only code 200 is handled. Any other code leaves the label unchanged and does not
                // call stopProgressDialog.
                if (response.code() == 200) {
                    stopProgressDialog();
                    if (response.body() != null) {
                        roomDetail = response.body().getBody().getRoomDetail();
                        if (roomDetail != null) {
                            if (roomDetail.getFee() != null) {
                                // The fee is inserted between the fixed text. For example, a fee
                                // of 30 shows "购买:30来币". When the fee is null, the label keeps its
                                // previous text.
                                tvMoney.setText("购买:" + roomDetail.getFee() + "来币");
                            }
                            // A viptype of 1 hides the purchase label. Any other value shows it,
                            // including the case where the fee was null.
                            if (roomDetail.getViptype() == 1) {
                                tvMoney.setVisibility(View.GONE);
                            } else {
                                tvMoney.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<LookBackDetail> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Re-requests the detail on every "success" broadcast, so the price text and visibility
     * reflect the latest server state.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData(ccrid);
        }
    };

    private void setviewpager() {

        // The adapter pages over mContents, so its list order fixes which fragment sits at index 0
        // and index 1.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        vpFind.setAdapter(mAdapter);
        vpFind.setCurrentItem(0);
        // Page 0 is shown first, so the course-tab underline is turned on to match.
        tvLineCourse.setVisibility(View.VISIBLE);
        vpFind.setOnPageChangeListener(this);
        // MP3MenuFragment reads "ccrid" from these arguments in its init and compares it with the
        // stored ccrid.
        bundle.putInt("ccrid", ccrid);
        bundle.putString("compressimg", compressimg);
        menuFragment.setArguments(bundle);
        detailFragment.setArguments(bundle);
    }

    /**
     * These are the same three ids that the binder wires to this method.
     */
    @OnClick({R.id.ly_menu_course, R.id.ly_menu_infomation, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_menu_course:
                vpFind.setCurrentItem(0);
                tvLineCourse.setVisibility(View.VISIBLE);
                tvLineInfo.setVisibility(View.INVISIBLE);
                break;
            case R.id.ly_menu_infomation:
                vpFind.setCurrentItem(1);
                tvLineCourse.setVisibility(View.INVISIBLE);
                tvLineInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_money:
                // When the user is logged in but no detail has arrived yet, the tap is ignored
                // because no fee is known. When the user is not logged in, the code falls through
                // to the toast below.
                if (roomDetail == null && LoginManager.getInstance().isLogin()) {
                    break;
                }
                if (LoginManager.getInstance().isLogin()) {
                    // Passes the fee from the most recent successful response along with the
                    // header data and ccrid.
                    MP3PayActivity.startAction((BaseActivity) mContext, tchname, courseName, compressimg, roomDetail.getFee(), ccrid);
                } else {
                    ToastUtil.showNorToast("您还未登陆");
                }
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                vpFind.setCurrentItem(0);
                tvLineCourse.setVisibility(View.VISIBLE);
                tvLineInfo.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vpFind.setCurrentItem(1);
                tvLineCourse.setVisibility(View.INVISIBLE);
                tvLineInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in init, so broadcasts no longer reach this destroyed
        // activity.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
