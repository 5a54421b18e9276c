package com.fenbevan.app.photoview;

import android.graphics.RectF;

/**
 * Implement this to follow the drawable's on-screen bounds as the photo moves or zooms.
 */
public interface OnMatrixChangedListener {

	/**
	 * Callback for when the Matrix displaying the Drawable has changed. This
	 * could be because the View's bounds have changed, or the user has zoomed.
	 * 
	 * @param rect - Rectangle displaying the Drawable's new bounds.
	 */
	void onMatrixChanged(RectF rect);

}
