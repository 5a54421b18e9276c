/*
 * Overrides the radius hook of the imported ui.view.RoundImageView, not the same-package class of
 * that name. The radius is half the shorter side; for example, 120×80 gives 40.
 */
package com.fenbevan.app.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.fenbevan.app.ui.view.RoundImageView;

/**
 * 圆形图片：圆角半径取宽高较小值的一半
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
