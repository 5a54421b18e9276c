package com.fenbevan.app.photoview;

/**
 * Receives the distance the photo is dragged on each drag event.
 */
public interface OnViewDragListener {

	/**
	 * Callback for when the Photo is dragged.
	 *
	 * @param dx horizontal drag distance
	 * @param dy vertical drag distance
	 */
	void onDrag(float dx, float dy);

}
