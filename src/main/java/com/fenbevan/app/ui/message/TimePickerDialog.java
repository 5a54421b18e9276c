/*
 * Wraps the platform time picker, which opens at the current time in 24-hour mode. It stores the
 * chosen hour and minute as the start or the end time, depending on the type given at
 * construction. After storing, it calls the host activity back so that it can read the values
 * through the getters.
 */
package com.fenbevan.app.ui.message;

import android.app.Activity;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 时间选择对话框：type 1 选开始时间，2 选结束时间。
 * 选定后回调宿主 Activity（须实现 TimePickerDialogInterface）的 getStartTime / getEndTime
 */
public class TimePickerDialog {

    public interface TimePickerDialogInterface {
        void getStartTime();

        void getEndTime();
    }

    private static final int START = 1;

    private Activity mActivity;
    private TimePickerDialogInterface mInterface;
    private int mType;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public TimePickerDialog(Activity activity, int type) {
        this.mActivity = activity;
        // The activity must implement TimePickerDialogInterface; otherwise this cast throws
        // ClassCastException.
        this.mInterface = (TimePickerDialogInterface) activity;
        this.mType = type;
    }

    public void showTimePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        new android.app.TimePickerDialog(mActivity, new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Any type other than 1 is treated as the end time.
                if (mType == START) {
                    startHour = hourOfDay;
                    startMinute = minute;
                    mInterface.getStartTime();
                } else {
                    endHour = hourOfDay;
                    endMinute = minute;
                    mInterface.getEndTime();
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Each getter returns 0 until a time of that kind has been set.
     */
    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }
}
