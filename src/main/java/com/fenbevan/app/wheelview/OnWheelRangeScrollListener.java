/*
 * Notifies when a RangeWheelView starts scrolling and when it stops.
 */
package com.fenbevan.app.wheelview;

public interface OnWheelRangeScrollListener {
    void onScrollingStarted(RangeWheelView wheel);
    void onScrollingFinished(RangeWheelView wheel);
}
