/*
 * Package-private callbacks reporting drag deltas, fling start point and velocity, and scale
 * factor with its focal point.
 */
package com.fenbevan.app.photoview;

interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
