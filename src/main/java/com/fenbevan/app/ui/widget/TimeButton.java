/*
 * Locks the button for a 60-second countdown after each click, and always runs the caller's
 * listener first. While the countdown runs, the label is rewritten every second. When it ends, the
 * original label and the enabled state come back. The constructor registers the button as its own
 * click listener, and the overridden setOnClickListener only stores the caller's listener.
 * Detaching from the window cancels a running countdown.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码的倒计时按钮：点击后执行设置的点击事件，并开始 60 秒倒计时，期间不可再点
 */
public class TimeButton extends Button implements View.OnClickListener {

    private static final long TOTAL_TIME = 60 * 1000L;
    private static final long INTERVAL = 1000L;

    private OnClickListener mOnClickListener;
    private CountDownTimer mTimer;
    /**
     * 倒计时前的文字，结束后恢复
     */
    private CharSequence mNormalText;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls super so the internal listener is really installed. Calling the overridden setter
        // here would only store this in mOnClickListener, and clicks would never reach onClick.
        super.setOnClickListener(this);
    }

    /**
     * 保存外部的点击事件，点击时先执行它再开始倒计时
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.mOnClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
        startCountDown();
    }

    private void startCountDown() {
        // Saves the label before it is overwritten, so stopCountDown can restore it.
        mNormalText = getText();
        setEnabled(false);
        // Shows 60000 / 1000 = 60 at once, without waiting for the timer's first tick.
        setText(TOTAL_TIME / INTERVAL + "秒后重新获取");
        mTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds. 59001 ms gives (59001 + 999) /
                // 1000 = 60, and 1 ms still shows 1 rather than 0.
                setText((millisUntilFinished + INTERVAL - 1) / INTERVAL + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        mTimer.start();
    }

    private void stopCountDown() {
        if (mTimer != null) {
            // Stops pending ticks when called from onDetachedFromWindow. When called from
            // onFinish, the timer has already ended.
            mTimer.cancel();
            mTimer = null;
        }
        setText(mNormalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭时停止计时
        if (mTimer != null) {
            // Restores the label only while a countdown is running, so detaching an idle button
            // leaves its text alone.
            stopCountDown();
        }
        super.onDetachedFromWindow();
    }
}
