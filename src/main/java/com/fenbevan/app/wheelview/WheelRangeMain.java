/*
 * Builds a time-range picker of four wheels inside the given view's time_select layout and reads
 * the chosen range back. initDateTimePicker must run first: until it has filled the wheel fields,
 * getTime returns an empty string and getTimeSelectIsCorrect returns false. If screenheight is
 * positive when initDateTimePicker runs, it scales the text size.
 */
package com.fenbevan.app.wheelview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;

import java.util.Locale;

/**
 * 时间段选择：在 time_select 里放开始时、分和结束时、分四个滚轮，结果为 "HH:mm-HH:mm"
 */
public class WheelRangeMain {

    /**
     * 屏幕高度（像素），用来定滚轮文字大小
     */
    public int screenheight;

    private final View view;
    private final boolean hasSelectTime;
    private WheelView wvStartHour;
    private WheelView wvStartMinute;
    private RangeWheelView wvEndHour;
    private RangeWheelView wvEndMinute;

    public WheelRangeMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * 开始和结束都先定在给定的时间
     */
    public void initDateTimePicker(int hour, int minute) {
        LinearLayout timeSelect = (LinearLayout) view.findViewById(R.id.time_select);
        // Clearing first keeps repeated calls from stacking rows; when hasSelectTime is false the
        // layout stays empty and the wheel fields keep whatever they held before.
        timeSelect.removeAllViews();
        if (!hasSelectTime) {
            return;
        }
        timeSelect.setOrientation(LinearLayout.HORIZONTAL);
        timeSelect.setGravity(Gravity.CENTER);
        // Integer division happens first: a screenheight of 1920 gives 1920 / 100 = 19, times 3 =
        // 57 px. Without a height, 18sp converted to pixels is used.
        int textSize = screenheight > 0 ? screenheight / 100 * 3
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, view.getResources().getDisplayMetrics());

        wvStartHour = new WheelView(view.getContext());
        wvStartMinute = new WheelView(view.getContext());
        wvEndHour = new RangeWheelView(view.getContext());
        wvEndMinute = new RangeWheelView(view.getContext());
        // Start and end begin at the same time, so getTimeSelectIsCorrect stays false until the
        // end wheels are moved later.
        setUpWheel(wvStartHour, 24, hour, textSize);
        setUpWheel(wvStartMinute, 60, minute, textSize);
        setUpWheel(wvEndHour, 24, hour, textSize);
        setUpWheel(wvEndMinute, 60, minute, textSize);

        timeSelect.addView(wvStartHour, wheelParams());
        timeSelect.addView(label(":", textSize));
        timeSelect.addView(wvStartMinute, wheelParams());
        timeSelect.addView(label("至", textSize));
        timeSelect.addView(wvEndHour, wheelParams());
        timeSelect.addView(label(":", textSize));
        timeSelect.addView(wvEndMinute, wheelParams());
    }

    /**
     * setCurrentItem clamps current into 0..count-1, so an hour of 24 shows 23.
     */
    private void setUpWheel(WheelView wheel, int count, int current, int textSize) {
        wheel.setTextSize(textSize);
        wheel.setAdapter(new NumericWheelAdapter(count));
        wheel.setCurrentItem(current);
    }

    private LinearLayout.LayoutParams wheelParams() {
        // Zero width with weight 1 gives the four wheels equal shares of the row; the labels take
        // only their own width.
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView label(String text, int textSize) {
        TextView tv = new TextView(view.getContext());
        tv.setText(text);
        tv.setTextColor(0xff333333);
        // Pixel units match the wheel text, which setTextSize also takes in pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public String getTime() {
        if (wvStartHour == null) {
            return "";
        }
        // Example: start 8:05 and end 17:30 give "08:05-17:30".
        return format(wvStartHour.getCurrentItem(), wvStartMinute.getCurrentItem()) + "-"
                + format(wvEndHour.getCurrentItem(), wvEndMinute.getCurrentItem());
    }

    /**
     * 结束时间须晚于开始时间
     */
    public boolean getTimeSelectIsCorrect() {
        if (wvStartHour == null) {
            return false;
        }
        // Minutes since midnight: 08:30 is 510 and 17:00 is 1020. Equal times fail the check, and
        // so does a range crossing midnight such as 22:00-01:00.
        int start = wvStartHour.getCurrentItem() * 60 + wvStartMinute.getCurrentItem();
        int end = wvEndHour.getCurrentItem() * 60 + wvEndMinute.getCurrentItem();
        return end > start;
    }

    private static String format(int hour, int minute) {
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /**
     * 0 到 count-1 的两位数字
     */
    private static class NumericWheelAdapter implements WheelAdapter {
        private final int count;

        NumericWheelAdapter(int count) {
            this.count = count;
        }

        @Override
        public String getItem(int index) {
            // The index itself is shown, so the wheel reads 00 to count-1; getMaximumLength of 2
            // sizes the wheel for two digits.
            return String.format(Locale.CHINA, "%02d", index);
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        public int getMaximumLength() {
            return 2;
        }
    }
}
