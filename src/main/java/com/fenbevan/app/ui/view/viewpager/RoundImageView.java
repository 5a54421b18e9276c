/*
 * Subclass of ui.view.RoundImageView that only forwards the three constructors, so it behaves like
 * its parent under this package.
 */
package com.fenbevan.app.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片，与 ui.view.RoundImageView 相同
 */
public class RoundImageView extends com.fenbevan.app.ui.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
