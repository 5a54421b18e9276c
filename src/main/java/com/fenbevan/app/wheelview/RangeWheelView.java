/*
 * Adds listener overloads that let callers receive this RangeWheelView instead of a plain
 * WheelView. Each overload registers a new wrapper that forwards every callback to the given
 * listener unchanged, keeping the old and new indices.
 */
package com.fenbevan.app.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 时间段结束时间用的滚轮，监听回调带的是 RangeWheelView
 */
public class RangeWheelView extends WheelView {

    public RangeWheelView(Context context) {
        super(context);
    }

    public RangeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The wrapper is created inside this call and never returned, so removeChangingListener has no
     * reference it could remove it by.
     */
    public void addChangingListener(final OnWheelRangeChangedListener listener) {
        addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(RangeWheelView.this, oldValue, newValue);
            }
        });
    }

    public void addScrollingListener(final OnWheelRangeScrollListener listener) {
        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                listener.onScrollingStarted(RangeWheelView.this);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                listener.onScrollingFinished(RangeWheelView.this);
            }
        });
    }
}
