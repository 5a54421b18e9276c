/*
 * Draws a row of title tabs for a ViewPager, with a colored bar under the current tab that follows
 * the swipe. setTabItemTitiles builds one TextView per title, and onMeasure gives each one the
 * width divided by the visible tab count. setViewPager hooks a page listener: scroll callbacks
 * feed the bar drawn in dispatchDraw, and selection callbacks go to highLightTextView. Tapping a
 * tab moves the pager to that page. Text size and colors set before the titles apply to tabs
 * created later; set after, they are pushed onto the existing tabs.
 */
package com.fenbevan.app.ui.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager的标题指示器：每个标题一个TextView，当前页标题高亮，下方画一条随页面滑动的指示线
 */
public class ViewPagerIndicator extends LinearLayout {

    /**
     * Each tab is one such fraction of the width, so titles beyond this count lie past the right
     * edge; the value is read at the next measure and draw.
     */
    private int mVisibleTabCount = 4;
    private float mTextSize = 14;
    private int mColorTextNormal = 0xff727272;
    private int mColorTextHightLight = 0xff333333;
    private final Paint mBaselinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 2dp in pixels; this is the thickness of the bar.
     */
    private final int mBaselineHeight;

    private ViewPager mViewPager;
    /**
     * Page index and swipe fraction from the last scroll callback; together they place the bar.
     */
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mBaselineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mBaselinePaint.setColor(0xffc11920);
    }

    public void setVisibleTabCount(int count) {
        mVisibleTabCount = count;
    }

    public void setTextSize(float size) {
        mTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setColorTextNormal(int color) {
        mColorTextNormal = color;
        highLightTextView(mPosition);
    }

    public void setColorTextHightLight(int color) {
        mColorTextHightLight = color;
        highLightTextView(mPosition);
    }

    public void setColorBaseline(int color) {
        mBaselinePaint.setColor(color);
        invalidate();
    }

    /**
     * 按标题生成标签，每个标签宽度为控件宽度除以可见标签数
     */
    public void setTabItemTitiles(List<String> titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tv.setTextColor(mColorTextNormal);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // Width 0 is a placeholder that onMeasure overwrites before every measure.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        highLightTextView(mPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Math.max(1, …) stops a count of zero or less from dividing by zero. Example: a 1080px
        // width with 4 visible tabs gives 270px per tab.
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / Math.max(1, mVisibleTabCount);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highLightTextView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(position);
        // Stored directly so the bar and the highlight start at the given page without waiting for
        // a scroll callback.
        mPosition = position;
        mOffset = 0;
        highLightTextView(position);
        invalidate();
    }

    private void highLightTextView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mColorTextHightLight : mColorTextNormal);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the bar sits on top of the tab text.
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        int tabWidth = getWidth() / Math.max(1, mVisibleTabCount);
        // Example: with 270px tabs, page 1 swiped halfway (offset 0.5) puts the bar from 405 to
        // 675.
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - mBaselineHeight, left + tabWidth, getHeight(), mBaselinePaint);
    }
}
