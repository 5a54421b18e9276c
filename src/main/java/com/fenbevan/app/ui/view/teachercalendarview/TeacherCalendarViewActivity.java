/*
 * Shows a month calendar that marks days having schedule entries and opens a day detail screen
 * when a day is tapped. init wires the title bar, header views and CalendarView listeners, then
 * initData fetches the list for the stored uuid through Retrofit. setData turns each entry's date
 * into a marked Calendar and hands the whole map to the view. A "refresh" broadcast re-runs
 * initData, and onDestroy unregisters the receiver that init registered. onCalendarSelect and
 * onYearChange drive the header text, and mYear holds the year used when the year picker opens.
 */
package com.fenbevan.app.ui.view.teachercalendarview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.TeacherCalendarViewBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherCalendarViewActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;

    CalendarView mCalendarView;

    RelativeLayout mRelativeTool;

    /**
     * Year of today or of the last selected day; passed to showYearSelectLayout when the header is
     * tapped.
     */
    private int mYear;

    /**
     * Month and day of the selected day as two-digit strings, padded in onCalendarSelect.
     */
    private String mMonth;

    private String mday;

    /**
     * Scratch fields that setData overwrites for each entry, so only the last entry's values
     * remain afterwards.
     */
    private String dayTime;

    private int calendarType;

    private int dollarType;

    private boolean isPay;

    /**
     * Read from SharedPreferences in init, with an empty-string default, and sent with every
     * fetch.
     */
    private String uuid;

    public static void startAcition(BaseActivity mContext) {
        Intent intent = new Intent(mContext, TeacherCalendarViewActivity.class);
        mContext.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_calendar;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Must run before initData, which sends uuid.
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Registered before the first fetch so that a refresh sent while this screen is alive
        // triggers a re-fetch; onDestroy unregisters the same receiver object.
        ReceiverUtils.registerReceiver(mContext, "refresh", receiver);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("日程表")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        // Tapping the month-day header opens the year picker at mYear, hides the lunar and year
        // labels and shows the year alone; onCalendarSelect makes those labels visible again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // Seeds mYear with today's year so the year picker works before any day is selected.
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        // Called last, after the views are found and the listeners attached, because setData
        // writes to mCalendarView.
        initData();
    }

    //获取日程信息
    private void initData() {
        Api.getDefault(ApiType.DOMAIN)
                .teacherCalendarViewInfo(uuid)
                .enqueue(new Callback<TeacherCalendarViewBean>() {

                    private List<TeacherCalendarViewBean.ValueBean.ListBean> calendar;

                    @Override
                    public void onResponse(Call<TeacherCalendarViewBean> call, Response<TeacherCalendarViewBean> response) {
                        // Only an HTTP 200 response with a body is used; other responses are
                        // dropped without a message, while failures reported to onFailure show an
                        // error toast.
                        if (response.code() == 200 && response.body() != null) {
                            calendar = response.body().getValue().getList();
                            // A null or empty list leaves the existing marks on the calendar
                            // unchanged, because setSchemeDate is not called.
                            if (calendar != null && calendar.size() > 0) {
                                setData(calendar);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherCalendarViewBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    /**
     * Builds one marked day per entry and replaces the calendar's marks with a single
     * setSchemeDate call.
     */
    private void setData(List<TeacherCalendarViewBean.ValueBean.ListBean> calendar) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < calendar.size(); i++) {
            isPay = calendar.get(i).isIspay();
            dayTime = calendar.get(i).getDate();
            // The date string is read at fixed offsets: a four-digit year at 0–3, a two-digit
            // month at 5–6 and a two-digit day at 8–9, as in yyyy-MM-dd. A shorter or non-numeric
            // string throws from substring or parseInt.
            int year = Integer.parseInt(dayTime.substring(0, 4));
            int month = Integer.parseInt(dayTime.substring(5, 7));
            int day = Integer.parseInt(dayTime.substring(8, 10));
            // Paid entries get the ffe color and one marker text; all others get the
            // viewfinder_border color and a different text.
            if (isPay) {
                // Map keys come from the Calendar's toString, so entries with matching keys
                // overwrite each other and the last one wins.
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.ffe), "钱").toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.ffe), "钱"));
            } else {
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.viewfinder_border), "事").toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.viewfinder_border), "事"));
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    //接收广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "refresh" action triggers a re-fetch, matching the action registered in
            // init.
            if ("refresh".equals(action)) {
                initData();
            }
        }
    };

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        mMonth = String.valueOf(calendar.getMonth());
        mday = String.valueOf(calendar.getDay());
        if (mMonth.length() < 2) {
            mMonth = "0" + mMonth;
        }
        if (mday.length() < 2) {
            mday = "0" + mday;
        }
        if (isClick) {
            NewTeacherCalendarViewDetailActivity.startAcition((BaseActivity) mContext, calendar.getYear()+"-"+mMonth+"-"+mday);
        }

    }

    /**
     * Shows the year alone in the header while the year picker changes years.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }


    /**
     * Builds a Calendar for the given day carrying the main color and marker text. It also adds an
     * empty Scheme and two more schemes that share a fixed color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, after the superclass teardown.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
