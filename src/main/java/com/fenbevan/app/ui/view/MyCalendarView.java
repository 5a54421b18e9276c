/*
 * A month calendar built in code. month always points at the first day of the shown month, and the
 * header arrows move it by one month and call refresh. refresh rebuilds the cell list (nulls for
 * blanks before the 1st, then one Date per day) and hands it to DayAdapter. The grid's long-press
 * looks the cell up in the adapter and forwards real days to the public listener.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月历：顶部“<  yyyy年M月  >”切换月份，下面7列日期格子，长按某天回调 listener
 */
public class MyCalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Public and may stay null; long presses are then not consumed.
     */
    public NewCalendarListener listener;

    /**
     * Starts at the current date and time, and only the day is reset. So each Date built from it
     * carries the time of day at which the view was created.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView tvMonth;
    /**
     * Initialised before the constructor body runs, so it already exists when the grid is wired
     * up.
     */
    private final DayAdapter adapter = new DayAdapter();

    public MyCalendarView(Context context) {
        this(context, null);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinning day 1 makes DAY_OF_WEEK give the weekday of the 1st and keeps month arithmetic
        // from clamping; moving forward from January 31 would land on the last day of February
        // instead.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        TextView tvPrev = buildCell("<");
        TextView tvNext = buildCell(">");
        tvMonth = buildCell("");
        tvPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                refresh();
            }
        });
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                refresh();
            }
        });
        header.addView(tvPrev, new LayoutParams(0, dp(44), 1));
        header.addView(tvMonth, new LayoutParams(0, dp(44), 3));
        header.addView(tvNext, new LayoutParams(0, dp(44), 1));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            week.addView(buildCell(w), new LayoutParams(0, dp(32), 1));
        }
        addView(week);

        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(adapter);
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Date day = adapter.getItem(position);
                // Blank cells are null; returning false leaves the long press unconsumed.
                if (day == null || listener == null) {
                    return false;
                }
                listener.onItemLongPress(day);
                return true;
            }
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView buildCell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return tv;
    }

    /**
     * 按当前月份重排格子：1号前按星期补空格
     */
    private void refresh() {
        tvMonth.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        List<Date> days = new ArrayList<>();
        // Calendar.SUNDAY is 1, so a month starting on Wednesday (4) gets 3 blanks, filling the 日,
        // 一 and 二 columns before 三.
        int blank = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blank; i++) {
            days.add(null);
        }
        // Cloned so stepping through the days leaves month on the 1st.
        Calendar day = (Calendar) month.clone();
        // getActualMaximum gives the month's true length, for example 29 for February in a leap
        // year.
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        adapter.setDays(days);
    }

    /**
     * 长按某一天的回调
     */
    public interface NewCalendarListener {
        void onItemLongPress(Date day);
    }

    private class DayAdapter extends BaseAdapter {
        private List<Date> days = new ArrayList<>();
        /**
         * One Calendar is reused for every cell to read the day number.
         */
        private final Calendar cal = Calendar.getInstance();

        void setDays(List<Date> days) {
            this.days = days;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Date getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView == null ? buildCell("") : (TextView) convertView;
            // Applied on every bind, so fresh and recycled cells alike are at least 44 dp tall.
            tv.setMinHeight(dp(44));
            Date date = days.get(position);
            // Blank cells get empty text so a recycled cell does not keep an old day number.
            if (date == null) {
                tv.setText("");
            } else {
                cal.setTime(date);
                tv.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            }
            return tv;
        }
    }
}
