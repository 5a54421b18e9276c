package com.fenbevan.app.photoview;

import android.view.MotionEvent;

/**
 * Return true to consume the fling. Velocities follow screen axes, so a fast leftward swipe gives
 * a negative velocityX, for example -2000.
 */
public interface OnSingleFlingListener {

	/**
	 * A callback to receive a notification when a single fling has occurred
	 * 
	 * @param e1 The first down motion event that started the fling.
	 * @param e2 The move motion event that triggered the current onFling.
	 * @param velocityX The velocity of this fling measured in pixels per second
	 *            along the x axis.
	 * @param velocityY The velocity of this fling measured in pixels per second
	 *            along the y axis.
	 * @return true if the event is consumed, false if the event is to be passed on
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY);

}
