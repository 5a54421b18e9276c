/*
 * Lets an enclosing parent take horizontal swipes while this view keeps vertical ones. On each
 * move, the larger of horizontal and vertical travel since the down event decides whether the
 * parent may intercept touches.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 解决scrollview横向滑动问题
 */
public class MyscrollView extends ScrollView{
    private float mDownX;
    private float mDownY;
    /**
     * The direction flags keep their value from the last move, even into the next gesture, until
     * another move changes them.
     */
    private boolean ScrollX = false;
    private boolean ScrollY = false;


    public MyscrollView(Context context) {
        super(context);
    }

    public MyscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                float scrollx = ev.getX();
                float scrolly = ev.getY();

                // Example: down at (100, 100), move to (160, 120): 60 across beats 20 down, so the
                // gesture counts as horizontal; equal travel counts as vertical.
                if (Math.abs(mDownX - scrollx) > Math.abs(mDownY - scrolly)) {
                    ScrollX = true;
                    ScrollY = false;
                } else {
                    ScrollX = false;
                    ScrollY = true;
                }
                break;
        }
        if (ScrollX) {
            setParentScrollAble(true);
        }
        if (ScrollY) {
            setParentScrollAble(false);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * true lets the parent intercept the touch stream, false blocks it, hence the negation.
     */
    private void setParentScrollAble(boolean flag) {
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }
}
