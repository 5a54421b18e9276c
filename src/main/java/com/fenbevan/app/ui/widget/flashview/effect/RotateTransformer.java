package com.fenbevan.app.ui.widget.flashview.effect;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotateTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {

		// Off-screen pages are not reset and keep the scale and rotation they had when they left.
		if (position < -1) { // [-Infinity,-1)
    		

        } else if (position <= 0) { // [-1,0]
        	
        	ViewHelper.setScaleX(view, 1 + position);
        	ViewHelper.setScaleY(view, 1 + position);
        	// At -0.5 the page has scale 0.5 and rotation -180. At -1 it has shrunk to nothing.
        	ViewHelper.setRotation(view, 360 * position);

        } else if (position <= 1) { // (0,1]

        	ViewHelper.setScaleX(view, 1 - position);
        	ViewHelper.setScaleY(view, 1 - position);
        	// At 0.5 the page has scale 0.5 and rotation 180.
        	ViewHelper.setRotation(view, 360 * position);

        } else { // (1,+Infinity]


        }		
	}
}
