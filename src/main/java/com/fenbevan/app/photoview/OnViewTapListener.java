package com.fenbevan.app.photoview;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, x and y are relative to the ImageView rather than the drawable, and
 * both are 0 when the tap falls outside the view.
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on a ImageView. You will only
	 * receive a callback if the user taps on the actual ImageView, tapping on
	 * 'whitespace' will be ignored.
	 *
	 * @param view - View the user tapped.
	 * @param x - where the user tapped from the of the ImageView, as percentage
	 *            of the ImageView width. Will be 0 when tap was not detected as
	 *            inside the bounds of the ImageView.
	 * @param y - where the user tapped from the of the ImageView, as percentage
	 *            of the ImageView height. Will be 0 when tap was not detected
	 *            as inside the bounds of the ImageView.
	 */
	void onViewTap(View view, float x, float y);

}
