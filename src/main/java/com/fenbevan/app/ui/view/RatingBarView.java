package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五星评分：点第n颗星即评n分，前n颗星点亮，并回调评分监听（bindObject 为本控件的tag）
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xffffb400;
    private static final int COLOR_OFF = 0xffd5d5d5;

    private OnRatingListener onRatingListener;
    private int score = 0;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            star.setPadding(padding, 0, padding, 0);
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(rating);
                    if (onRatingListener != null) {
                        onRatingListener.onRating(getTag(), rating);
                    }
                }
            });
            addView(star);
        }
        setStar(score);
    }

    private void setStar(int count) {
        score = count;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? COLOR_ON : COLOR_OFF);
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }
}
