package com.fenbevan.app.ui.widget.flashview.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * This mirrors the down variant, with the vertical directions reversed.
 */
public class InRightUpTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View view, float position) {
        int pageHeight = view.getHeight();


        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(1);
            // Off-screen pages reset to no offset and full opacity.
            view.setTranslationY(0);

        } else if (position <= 0) { // [-1,0]
            // The left page moves down. At -0.5 it shifts by half its height with alpha 0.5.
            view.setTranslationY(pageHeight * -position);
            view.setAlpha(1+position);


        } else if (position <= 1) { // (0,1]
            // The right page moves up. At 0.5 it shifts by minus half its height with alpha 0.5.
            view.setTranslationY(view.getHeight() * -position);
            view.setAlpha(1 - position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setTranslationY(0);
            view.setAlpha(1);
        }
    }

}
