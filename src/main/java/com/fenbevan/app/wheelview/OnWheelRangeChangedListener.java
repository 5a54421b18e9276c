/*
 * Callback reporting a RangeWheelView's old and new value after a change.
 */
package com.fenbevan.app.wheelview;

public interface OnWheelRangeChangedListener {
    void onChanged(RangeWheelView wheel, int oldValue, int newValue);
}
