// Stand-in for com.haibin.calendarview.CalendarView 3.x (not served): a FrameLayout showing a month
// grid (weeks from Sunday) with today, the picked day and the scheme days marked. A tap on a day
// reports it as a click; a horizontal fling turns the month; the year panel (12 months, < and >)
// reports year changes and opens the month picked. Turning to another month picks its first day
// (today in the current month) and reports it as not a click. Views are built in code.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, since this view keeps no date range; the library calls it when a day
         * outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = 0xFFE0E0E0;
    private static final int TODAY_COLOR = 0xFFE53935;

    private final Calendar mCurrent;
    private Calendar mSelected;
    private int mShowYear;
    private int mShowMonth;
    private int mPanelYear;
    private Map<String, Calendar> mSchemes = new HashMap<String, Calendar>();
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;

    private final LinearLayout mMonthLayout;
    private final TextView[] mDayCells = new TextView[42];
    private final LinearLayout mYearLayout;
    private final TextView mPanelYearText;
    private final GestureDetector mGestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * All views are built in code and the attributes only reach FrameLayout, whereas the library
     * reads colors, sizes, week start and its month view class from XML attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrent = newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mCurrent;
        int cellHeight = (int) (44 * context.getResources().getDisplayMetrics().density);

        mMonthLayout = new LinearLayout(context);
        mMonthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout week = newRow(context);
        for (String w : WEEK) {
            week.addView(newCell(context, w), new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        mMonthLayout.addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = newRow(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = newCell(context, "");
                cell.setOnClickListener(mDayClick);
                mDayCells[r * 7 + c] = cell;
                row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            mMonthLayout.addView(row);
        }
        addView(mMonthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mYearLayout = new LinearLayout(context);
        mYearLayout.setOrientation(LinearLayout.VERTICAL);
        mYearLayout.setVisibility(GONE);
        LinearLayout head = newRow(context);
        TextView prev = newCell(context, "<");
        mPanelYearText = newCell(context, "");
        TextView next = newCell(context, ">");
        head.addView(prev, new LinearLayout.LayoutParams(0, cellHeight, 1));
        head.addView(mPanelYearText, new LinearLayout.LayoutParams(0, cellHeight, 2));
        head.addView(next, new LinearLayout.LayoutParams(0, cellHeight, 1));
        mYearLayout.addView(head);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPanelYear(mPanelYear - 1, true);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPanelYear(mPanelYear + 1, true);
            }
        });
        // The year panel steps one year at a time with < and >, while the library's year view
        // pages through years.
        for (int r = 0; r < 3; r++) {
            LinearLayout row = newRow(context);
            for (int c = 0; c < 4; c++) {
                final int month = r * 4 + c + 1;
                TextView cell = newCell(context, month + "月");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mYearLayout.setVisibility(GONE);
                        mMonthLayout.setVisibility(VISIBLE);
                        turnToMonth(mPanelYear, month);
                    }
                });
                row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight * 2, 1));
            }
            mYearLayout.addView(row);
        }
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || mMonthLayout.getVisibility() != VISIBLE
                        || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // Any horizontal fling turns exactly one month with no range check, where the
                // library pages months in a ViewPager bounded by its range.
                int step = e2.getX() < e1.getX() ? 1 : -1;
                int index = mShowYear * 12 + mShowMonth - 1 + step;
                turnToMonth(index / 12, index % 12 + 1);
                return true;
            }
        });

        mShowYear = mCurrent.getYear();
        mShowMonth = mCurrent.getMonth();
        showMonth(mShowYear, mShowMonth);
    }

    public int getCurYear() {
        return mCurrent.getYear();
    }

    public int getCurMonth() {
        return mCurrent.getMonth();
    }

    public int getCurDay() {
        return mCurrent.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /**
     * Marks the days whose yyyyMMdd key is in the map.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        showMonth(mShowYear, mShowMonth);
    }

    /**
     * Back to the current month with today picked.
     */
    public void scrollToCurrent() {
        mYearLayout.setVisibility(GONE);
        mMonthLayout.setVisibility(VISIBLE);
        turnToMonth(mCurrent.getYear(), mCurrent.getMonth());
    }

    public void showYearSelectLayout(int year) {
        setPanelYear(year, false);
        mMonthLayout.setVisibility(GONE);
        mYearLayout.setVisibility(VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setPanelYear(int year, boolean report) {
        mPanelYear = year;
        mPanelYearText.setText(String.valueOf(year));
        if (report && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void turnToMonth(int year, int month) {
        boolean current = year == mCurrent.getYear() && month == mCurrent.getMonth();
        mSelected = current ? mCurrent : newCalendar(year, month, 1);
        mShowYear = year;
        mShowMonth = month;
        showMonth(year, month);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    private void showMonth(int year, int month) {
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mDayCells.length; i++) {
            TextView cell = mDayCells[i];
            int day = i - offset + 1;
            // Days of the neighbouring months stay blank and untappable, while the library's
            // default month view mode shows them too.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar calendar = newCalendar(year, month, day);
            String key = calendar.toString();
            Calendar scheme = mSchemes.get(key);
            // Each day is a TextView showing the scheme text in its color on a second line,
            // whereas the library draws days on a canvas through its month view class.
            if (scheme != null && scheme.getScheme() != null) {
                SpannableString text = new SpannableString(day + "\n" + scheme.getScheme());
                text.setSpan(new ForegroundColorSpan(scheme.getSchemeColor()),
                        text.length() - scheme.getScheme().length(), text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(text);
            } else {
                cell.setText(String.valueOf(day));
            }
            cell.setTag(calendar);
            cell.setClickable(true);
            cell.setTextColor(key.equals(mCurrent.toString()) ? TODAY_COLOR : Color.BLACK);
            cell.setBackgroundColor(key.equals(mSelected.toString()) ? SELECTED_BG : Color.TRANSPARENT);
        }
    }

    private final OnClickListener mDayClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Calendar calendar = (Calendar) v.getTag();
            if (calendar == null) {
                return;
            }
            mSelected = calendar;
            showMonth(mShowYear, mShowMonth);
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(calendar, true);
            }
        }
    };

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }
}
