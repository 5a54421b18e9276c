package com.fenbevan.app.photoview;

import android.widget.ImageView;

/**
 * This is the counterpart of OnPhotoTapListener for taps that miss the image.
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * A callback to receive where the user taps on a ImageView. You will only
	 * receive a callback if the user taps on the area outside the image.
	 * 
	 * @param imageView - ImageView the user has tapped.
	 */
	void onOutsidePhotoTap(ImageView imageView);

}
