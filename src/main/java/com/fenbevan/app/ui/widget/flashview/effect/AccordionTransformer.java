package com.fenbevan.app.ui.widget.flashview.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Pages squeeze horizontally toward the edge they share with the neighbouring page.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Pages fully off-screen go back to a centre pivot and full width, so a reused page keeps
        // no leftover scale.
        if (position < -1) {
            ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(view, 1);
        } else if (position <= 0) {
            ViewHelper.setPivotX(view, view.getMeasuredWidth());
            ViewHelper.setPivotY(view, 0);
            // The leaving page is pinned at its right edge. A position of -0.25 gives a width
            // scale of 0.75.
            ViewHelper.setScaleX(view, 1 + position);
        } else if (position <= 1) {
            ViewHelper.setPivotX(view, 0);
            ViewHelper.setPivotY(view, 0);
            // The entering page is pinned at its left edge. A position of 0.25 gives a width scale
            // of 0.75.
            ViewHelper.setScaleX(view, 1 - position);
        } else {
            ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(view, 1);
        }
    }

}
