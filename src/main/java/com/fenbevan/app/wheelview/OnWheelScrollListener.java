/*
 * Notifies when a WheelView starts scrolling and when it stops.
 */
package com.fenbevan.app.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
