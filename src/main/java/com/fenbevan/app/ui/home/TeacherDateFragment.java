/*
 * Shows a month calendar for one teacher, marks the days the server lists for that teacher, and
 * opens a detail screen for a tapped day. init reads the session uuid from shared preferences and
 * tchId from the fragment arguments, wires the header and calendar listeners, fills the header
 * with today, then calls initData. initData fetches the teacher's dates asynchronously. On
 * success, setData turns each entry into a marked Calendar through getSchemeCalendar and hands the
 * whole map to the CalendarView. onCalendarSelect keeps the header text and mYear in step with the
 * selection, and onYearChange relabels the header while the year picker is open.
 */
package com.fenbevan.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.TeacherCalendarViewBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 老师档期
 */
public class TeacherDateFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    RelativeLayout mRelativeTool;

    CalendarView mCalendarView;

    TextView mTextCurrentDay;

    private String uuid;
    private int tchId;

    /**
     * Year of the last selected day, or the current year at start; a click on the month/day header
     * opens the year picker at this year.
     */
    private int mYear;

    private Bundle arguments;

    private String time;
    private String mMonth;
    private String mday;
    private int calendarType;
    private Intent mIntent;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_res_date;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        arguments = getArguments();
        // The arguments must carry an int "tchId"; if the key is absent, getInt yields 0, which is
        // then sent to the server and passed on to the detail screen.
        tchId = arguments.getInt("tchId");
        mIntent = new Intent("id");
        mIntent.putExtra("tchId", tchId);
        mTextMonthDay = (TextView) view.findViewById(R.id.tv_month_day);
        mTextYear = (TextView) view.findViewById(R.id.tv_year);
        mTextLunar = (TextView) view.findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) view.findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) view.findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) view.findViewById(R.id.tv_current_day);
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the header into year-picker mode: the lunar and year labels are hidden
                // and the month/day label shows only mYear, until onCalendarSelect makes them
                // visible again.
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        view.findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // mYear is set here so that a header click before any selection opens the picker at the
        // current year.
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        initData();
    }

    private void initData() {
        // The request is asynchronous, so the marks appear some time after init returns; nothing
        // is cached, and each call to init fetches again.
        Api.getDefault(ApiType.DOMAIN).getTeaDate(uuid, tchId).enqueue(new Callback<TeacherCalendarViewBean>() {
            private List<TeacherCalendarViewBean.ValueBean.ListBean> calendar;

            @Override
            public void onResponse(Call<TeacherCalendarViewBean> call, Response<TeacherCalendarViewBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().isSuccess()) {
                        calendar = response.body().getValue().getList();
                        // A null or empty list leaves the calendar unmarked. A non-200 code or
                        // isSuccess() false is also ignored silently; only onFailure shows a
                        // toast. A fragment left before the answer came has no resources to mark
                        // with.
                        if (calendar != null && calendar.size() > 0 && isAdded()) {
                            setData(calendar);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherCalendarViewBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    private boolean isPay;

    /**
     * Builds one marked Calendar per server entry and replaces the calendar's marks with the whole
     * map in a single setSchemeDate call. Dates are read by fixed positions: characters 0–3 give
     * the year, 5–6 the month and 8–9 the day, so a month field of "03" gives 3. A shorter string
     * throws StringIndexOutOfBoundsException, and non-digits in those places throw
     * NumberFormatException.
     */
    private void setData(List<TeacherCalendarViewBean.ValueBean.ListBean> calendar) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < calendar.size(); i++) {
            isPay = calendar.get(i).isIspay();
            time = calendar.get(i).getDate();
            int year = Integer.parseInt(time.substring(0, 4));
            int month = Integer.parseInt(time.substring(5, 7));
            int day = Integer.parseInt(time.substring(8, 10));
            // Paid entries get the ffe color and the text 钱, others get the viewfinder_border
            // color and 事. getSchemeCalendar runs twice per entry, once for the key string and
            // once for the stored value; an entry whose key equals an earlier one's replaces it in
            // the map.
            if (isPay) {
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.ffe), "钱").toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.ffe), "钱"));
            } else {
                map.put(getSchemeCalendar(year, month, day, getResources().getColor(R.color.viewfinder_border), "事").toString(),
                        getSchemeCalendar(year, month, day, getResources().getColor(R.color.viewfinder_border), "事"));
            }

        }
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * isClick is true when the user taps a day and false when the selection changes without a tap;
     * only a tap opens the detail screen, but both update the header.
     */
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
        //月、日不足两位时前面补0
        if (mMonth.length() < 2) {
            mMonth = "0" + mMonth;
        }
        if (mday.length() < 2) {
            mday = "0" + mday;
        }
        // The date is passed as year-MM-dd, so year Y with month 3 and day 8 becomes "Y-03-08";
        // mContext is cast to BaseActivity, so the host activity must be one.
        if (isClick) {
            TeacherDateDetailActivity.startAcition((BaseActivity) mContext, calendar.getYear() + "-" + mMonth + "-" + mday, tchId);
        }
    }

    @Override
    public void onYearChange(int year) {
        // Fires while the year picker is open and only relabels the header; mYear stays unchanged,
        // so the next header click reopens the picker at the year of the last selected day.
        mTextMonthDay.setText(String.valueOf(year));
    }


    /**
     * Returns a new Calendar for the given day carrying the main mark (color and text) plus three
     * extra scheme entries: an empty Scheme, and two sharing one fixed color with the texts 假 and
     * 节. How these extra entries are drawn depends on how the CalendarView is configured.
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


}
