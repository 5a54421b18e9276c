/*
 * Callback reporting a WheelView's old and new value after a change.
 */
package com.fenbevan.app.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
