package com.fenbevan.app.ui.widget.photo;

/**
 * This interface is package-private, so only classes in the photo package can implement it.
 */
interface OnRotateListener {
    void onRotate(float percentX, float percentY, float rotationAngle);
}
