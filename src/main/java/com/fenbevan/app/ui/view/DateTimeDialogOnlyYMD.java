/*
 * Date dialog that can hide its year, month or day column and can show an amount field. It hands
 * the chosen date, a picker type and the amount text to a listener. The public constructor stores
 * the visibility flags and callback, then init inflates the layout, hides columns and measures the
 * widest part. hideOrShow toggles the dialog and sizes its window from that measurement. The OK
 * button maps the visible columns to type 1, 2 or 3 before closing.
 */
package com.fenbevan.app.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenbevan.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 仅年月日选择器
 */
public class DateTimeDialogOnlyYMD extends AlertDialog implements View.OnClickListener {
    /**
     * May be null; then OK only closes the dialog.
     */
    private MyOnDateSetListener onDateSetListener;
    private DatePicker mDatePicker;
    private Button cancleButton;
    private Button okButton;
    private boolean isDayVisible = true;//控制日是否可见
    private boolean isMonthVisible = true;
    private boolean isYearVisible = true;
    /**
     * Wider of the button row and the picker, measured once in init; the window is given this plus
     * 100.
     */
    private int measureWidth;
    private EditText mTextView;
    private boolean isMoney;

    /**
     * The protected constructors skip init and leave the views unset, so hideOrShow and onClick
     * need the public constructor.
     */
    protected DateTimeDialogOnlyYMD(Context context) {
        super(context);
    }

    public DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener callBack,
                                 boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context);
        // Flags must be set before init, which reads them to hide columns.
        this.isDayVisible = isDayVisible;
        this.isMonthVisible = isMonthVisible;
        this.isYearVisible = isYearVisible;
        this.onDateSetListener = callBack;// 获得回调对象
        this.isDayVisible = isDayVisible;// 根据isDayVisible变量设置年月日选择器是否可见
        init();
    }

    protected DateTimeDialogOnlyYMD(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_date_picker_dialog, null);
        setView(view);
        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        LinearLayout buttonGroup = (LinearLayout) view.findViewById(R.id.buttonGroup);
        cancleButton = (Button) view.findViewById(R.id.cancelButton);
        okButton = (Button) view.findViewById(R.id.okButton);
        mTextView = (EditText) view.findViewById(R.id.et_money_num);
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        cancleButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Walks into the picker's first child and that child's first child, then hides child 0, 1
        // or 2 there for year, month and day.
        if (!isYearVisible) {
            ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        }
        if (!isMonthVisible) {
            ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
        }
        if (!isDayVisible) {
            ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        // UNSPECIFIED lets each view report its natural width before the dialog is shown; a 300 px
        // button row and a 420 px picker give measureWidth 420.
        int spec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        buttonGroup.measure(spec, spec);
        mDatePicker.measure(spec, spec);
        if (buttonGroup.getMeasuredWidth() > mDatePicker.getMeasuredWidth()) {
            measureWidth = buttonGroup.getMeasuredWidth();
        } else {
            measureWidth = mDatePicker.getMeasuredWidth();
        }

    }

    public void hideOrShow(boolean isMoney) {
        if (this != null) {
            // The amount field's visibility is set on every call, even when the call closes the
            // dialog.
            if (isMoney) {
                mTextView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setVisibility(View.GONE);
            }
            // Toggle: opens when hidden, closes when showing.
            if (!this.isShowing()) {
                this.show();
                // Width is set after show() so it applies to the live window; with measureWidth
                // 420 the window is 520 px wide.
                WindowManager.LayoutParams params = this.getWindow()
                        .getAttributes();
                params.width = measureWidth + 100;
                this.getWindow().setAttributes(
                        params);
            } else {
                this.dismiss();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okButton:
                // Only these three combinations map to a type; any other, such as year hidden,
                // closes without calling back.
                if (isYearVisible && !isMonthVisible && !isDayVisible) {
                    Log.e("type", "年选择器");
                    onOkButtonClick(1);// 创建日期实例
                } else if (isYearVisible && isMonthVisible && !isDayVisible) {
                    Log.e("type", "年月选择器");
                    onOkButtonClick(2);// 创建日期实例
                } else if (isYearVisible && isMonthVisible && isDayVisible) {
                    Log.e("type", "年月日选择器");
                    onOkButtonClick(3);// 创建日期实例
                }

                dismiss();
                break;
            case R.id.cancelButton:
                dismiss();
                break;
            default:
                break;

        }
    }


    private void onOkButtonClick(int type) {
        Calendar calendar = Calendar.getInstance();
        // Starts from now, so the time of day stays current; DatePicker and Calendar both count
        // months from 0, so no shift is needed.
        calendar.set(Calendar.YEAR, mDatePicker.getYear());
        calendar.set(Calendar.MONTH, mDatePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());
        Date datetime = calendar.getTime();//最终的时间
        if (onDateSetListener != null) {
            if (type == 1) {
                // The amount text is passed whether or not the field is visible, so it may be
                // empty.
                onDateSetListener.onDateSet(calendar.getTime(),1, mTextView.getText().toString());
            }else if (type == 2) {
                onDateSetListener.onDateSet(calendar.getTime(),2, mTextView.getText().toString());
            }else if (type == 3) {
                onDateSetListener.onDateSet(calendar.getTime(),3, mTextView.getText().toString());
            }
        }
        // Adds 1 only for the log, giving a 1-based month.
        Log.i("testss", mDatePicker.getYear() + "====" + (mDatePicker.getMonth() + 1) + "==" + mDatePicker.getDayOfMonth());
    }

    public interface MyOnDateSetListener {
        /**
         * type is 1 for year only, 2 for year and month, 3 for a full date; money is the amount
         * field's text.
         */
        void onDateSet(Date datetime ,int type, String money);//再这个回调方法中写成你所需要的代码,最终的时间

    }
}
