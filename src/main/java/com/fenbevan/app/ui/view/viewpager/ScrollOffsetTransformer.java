/*
 * Lifts each page right of the current one upward by 100 pixels per unit of position (0.5 gives
 * -50); all other pages stay unshifted.
 */
package com.fenbevan.app.ui.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position > 0) {
            view.setTranslationY(100 * -position);
        } else {
            view.setTranslationY(0);
        }
    }
}
