/*
 * Shows the details of one schedule entry passed in through Intent extras. init reads three
 * serializable extras, and setData then fills the shared views from whichever is present, checking
 * coursesBean first, then makeCoursesDeBean, then ownPlanBean. Course entries show a time-of-day
 * label and hide the hour, minute and memo views; own plans do the reverse. setData stores the
 * entry's address in a field, and a tap on the address row hands it to a map app through a view
 * intent, with a toast when it is empty or no app can open it.
 */
package com.fenbevan.app.ui.myself;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.ui.find.TrainInfoDetailActivity2;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

public class CalendarDetailActivity extends BaseActivity {
    private String TAG = CalendarDetailActivity.class.getSimpleName();
    @Bind(R.id.tv_calendar_detail_title)
    TextView tvCalendarDetailTitle;
    @Bind(R.id.tv_calendar_detail_time)
    TextView tvCalendarDetailTime;
    @Bind(R.id.tv_calendar_detail_intervals)
    TextView tvCalendarDetailIntervals;
    @Bind(R.id.tv_calendar_detail_address)
    TextView tvCalendarDetailAddress;
    /**
     * Tapping this row runs onViewClicked, which opens the stored address.
     */
    @Bind(R.id.ll_calendar_detail_address)
    LinearLayout llCalendarDetailAddress;
    @Bind(R.id.tv_calendar_detail_beizhu)
    TextView tvCalendarDetailBeizhu;
    @Bind(R.id.ll_calendar_detail_people)
    LinearLayout llCalendarDetailPeople;
    @Bind(R.id.ll_calendar_detail_hour_minute)
    LinearLayout llCalendarDetailHourMinute;

    private Intent intent;
    /**
     * setData dereferences ownPlanBean when both other extras are absent, so callers must supply
     * at least one of the three.
     */
    private NewScheduleBean.BodyBean.OwnPlanBean ownPlanBean;
    private NewScheduleBean.BodyBean.CoursesBean coursesBean;
    private NewScheduleBean.BodyBean.MakeCoursesDeBean makeCoursesDeBean;
    @Bind(R.id.tv_calendar_hour)
    TextView tvCalendarHour;
    @Bind(R.id.tv_calendar_minute)
    TextView tvCalendarMinute;
    /**
     * Holds the memo text; it is shown only for own plans.
     */
    @Bind(R.id.rl_des)
    RelativeLayout rlDes;
    /**
     * Assigned only when the entry has a non-empty address, so it stays null otherwise and a tap
     * shows the no-address toast.
     */
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The extras must be read before setData runs, because setData picks the layout branch
        // from them.
        intent = getIntent();
        // getSerializableExtra returns null for a missing key, and casting null succeeds, so
        // absent extras simply leave the field null.
        ownPlanBean = (NewScheduleBean.BodyBean.OwnPlanBean) intent.getSerializableExtra("ownPlanBean");
        coursesBean = (NewScheduleBean.BodyBean.CoursesBean) intent.getSerializableExtra("coursesBean");
        makeCoursesDeBean = (NewScheduleBean.BodyBean.MakeCoursesDeBean) intent.getSerializableExtra("makeCoursesDeBean");
        //绑定标题栏
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("日程详情")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // Called last, after the title bar is set up and the extras are read.
        setData();
    }

    /**
     * Picks one of three branches and toggles visibility so that only the views that branch fills
     * are shown.
     */
    private void setData() {
        if (coursesBean != null) {
            tvCalendarHour.setVisibility(View.GONE);
            tvCalendarMinute.setVisibility(View.GONE);
            tvCalendarDetailIntervals.setVisibility(View.VISIBLE);
            rlDes.setVisibility(View.GONE);
            // An empty name leaves whatever text the layout already holds in the title.
            if (!TextUtils.isEmpty(coursesBean.getCourseName())) {
                tvCalendarDetailTitle.setText(coursesBean.getCourseName());
            }
            if (!TextUtils.isEmpty(coursesBean.getDayTime())) {
                tvCalendarDetailTime.setText(coursesBean.getDayTime());
            }
            // Maps the interval code to a label: 1 morning, 2 afternoon, 3 evening, 4 all day; for
            // example 2 gives R.string.afternoon. Any other code leaves the label unchanged.
            if (coursesBean.getIntervals() == 1) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.morning));
            } else if (coursesBean.getIntervals() == 2) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.afternoon));
            } else if (coursesBean.getIntervals() == 3) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.evening));
            } else if (coursesBean.getIntervals() == 4) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.allday));
            }
            // An empty address clears the view but leaves the address field unset.
            if (!TextUtils.isEmpty(coursesBean.getAddress())) {
                address = coursesBean.getAddress();
                tvCalendarDetailAddress.setText(address);
            } else {
                tvCalendarDetailAddress.setText("");
            }
        } else if (makeCoursesDeBean != null) {
            tvCalendarHour.setVisibility(View.GONE);
            tvCalendarMinute.setVisibility(View.GONE);
            tvCalendarDetailIntervals.setVisibility(View.VISIBLE);
            rlDes.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(makeCoursesDeBean.getCourseName())) {
                tvCalendarDetailTitle.setText(makeCoursesDeBean.getCourseName());
            }
            if (!TextUtils.isEmpty(makeCoursesDeBean.getDayTime())) {
                tvCalendarDetailTime.setText(makeCoursesDeBean.getDayTime());
            }
            if (makeCoursesDeBean.getIntervals() == 1) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.morning));
            } else if (makeCoursesDeBean.getIntervals() == 2) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.afternoon));
            } else if (makeCoursesDeBean.getIntervals() == 3) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.evening));
            } else if (makeCoursesDeBean.getIntervals() == 4) {
                tvCalendarDetailIntervals.setText(mContext.getString(R.string.allday));
            }
            if (!TextUtils.isEmpty(makeCoursesDeBean.getAddress())) {
                address = makeCoursesDeBean.getAddress();
                tvCalendarDetailAddress.setText(address);
            } else {
                tvCalendarDetailAddress.setText("");
            }
        } else {
            // Own plans use hour and minute views and the memo area instead of the interval label.
            tvCalendarHour.setVisibility(View.VISIBLE);
            tvCalendarMinute.setVisibility(View.VISIBLE);
            tvCalendarDetailIntervals.setVisibility(View.GONE);
            rlDes.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ownPlanBean.getName())) {
                tvCalendarDetailTitle.setText(ownPlanBean.getName());
            }
            if (!TextUtils.isEmpty(ownPlanBean.getTime())) {
                tvCalendarDetailTime.setText(ownPlanBean.getTime());
            }
            if (!TextUtils.isEmpty(ownPlanBean.getAddress())) {
                address = ownPlanBean.getAddress();
                tvCalendarDetailAddress.setText(address);
            } else {
                tvCalendarDetailAddress.setText("");
            }
            // An empty memo clears the view so no stale text remains.
            if (!TextUtils.isEmpty(ownPlanBean.getMemo())) {
                tvCalendarDetailBeizhu.setText(ownPlanBean.getMemo());
            } else {
                tvCalendarDetailBeizhu.setText("");
            }
            // Hour and minute go into separate views, each as the plain string form of the value,
            // with no padding or separator added here.
            if (!TextUtils.isEmpty(ownPlanBean.getHour() + "")) {
                tvCalendarHour.setText(ownPlanBean.getHour() + "");
            }
            if (!TextUtils.isEmpty(ownPlanBean.getMinute() + "")) {
                tvCalendarMinute.setText(ownPlanBean.getMinute() + "");
            }
        }
    }

    /**
     * ButterKnife binds this to the address row; it uses the stored address field rather than the
     * clicked view.
     */
    @OnClick({R.id.ll_calendar_detail_address})
    public void onViewClicked(View view) {
        //查看地图
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToastWithImg("没有可用地址哦", R.mipmap.general_icon_place);
        } else {
            try {
                // This local intent shadows the intent field read in init.
                Intent intent = getViewPostalAddressIntent(address);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToastWithImg("您的手机未安装地图", R.mipmap.general_icon_place);
            }
        }
    }

    /**
     * Wraps the URI from TrainInfoDetailActivity2.getPostalAddressUri in an ACTION_VIEW intent;
     * being public static, other screens can reuse it.
     */
    public static Intent getViewPostalAddressIntent(String postalAddress) {
        return new Intent(Intent.ACTION_VIEW, TrainInfoDetailActivity2.getPostalAddressUri(postalAddress));
    }
}
