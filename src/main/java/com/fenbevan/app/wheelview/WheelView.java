/*
 * Draws the adapter's items as a vertical wheel and turns touches into a scroll offset.
 * scrollPosition is the one source of position: drags and Scroller animations move it through
 * moveTo, which clamps it, picks the nearest index as currentItem and fires change listeners when
 * that index changes. On release a fast swipe flings and a slow one snaps; computeScroll drives
 * both animations and snaps once a fling ends. Scroll listeners hear a start on the first movement
 * and a finish only when the offset rests exactly on an item.
 */
package com.fenbevan.app.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直排列 WheelAdapter 的各项，中间一行为当前项；拖动、惯性滑动后停在最近的一项
 */
public class WheelView extends View {

    /**
     * Measured height is five rows, so the centred item has two rows above and two below.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private WheelAdapter adapter;
    private int currentItem = 0;
    // 已滚动的像素：第 n 项在中间时为 n * itemHeight
    private int scrollPosition = 0;
    /**
     * Set by setTextSize to 2.2 times the text size; 57 px text gives 125 px rows.
     */
    private int itemHeight;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * True between notifyScrollingStarted and notifyScrollingFinished, so listeners get one start
     * and one finish per gesture.
     */
    private boolean isScrolling = false;
    /**
     * Release speeds in pixels per second at or below this value snap instead of flinging.
     */
    private final int minFlingVelocity;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        itemPaint.setColor(0xff999999);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xff333333);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // An empty adapter makes setCurrentItem return early, so currentItem then keeps its old
        // value.
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * 文字大小（像素），行高随之变化
     */
    public void setTextSize(int px) {
        itemPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        itemHeight = (int) (px * 2.2f);
        // Keeps the current item centred under the new row height.
        scrollPosition = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamping turns 99 on a 60-item wheel into 59; stopping the scroller keeps a running
        // animation from moving the wheel away again.
        index = Math.max(0, Math.min(count - 1, index));
        scroller.forceFinished(true);
        scrollPosition = index * itemHeight;
        updateCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void updateCurrentItem(int index) {
        // Only real changes are reported; setting the same index again fires nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 2 : Math.max(1, adapter.getMaximumLength());
        // Width is maxLength plus two widths of the '0' glyph, so two digits take four.
        int width = (int) (centerPaint.measureText("0") * (maxLength + 2));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines bound the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // One row beyond the visible two on each side is drawn; resting on item 10 draws items 7
        // to 13.
        int first = Math.max(0, scrollPosition / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(count - 1, scrollPosition / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // At rest, the current item's centre lands exactly on centerY.
            float itemCenter = centerY + i * itemHeight - scrollPosition;
            Paint paint = i == currentItem ? centerPaint : itemPaint;
            // Moves the baseline so the glyphs are centred vertically on the row.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItem(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches on an empty wheel go to other views.
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Moving the finger up gives a positive dy and moves toward later items. Sub-pixel
                // moves truncate to zero and leave lastY unchanged, so they add up.
                int dy = (int) (lastY - y);
                if (dy != 0) {
                    notifyScrollingStarted();
                    moveTo(scrollPosition + dy);
                    lastY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    notifyScrollingStarted();
                    // Velocity is negated because a downward finger scrolls toward earlier items;
                    // the range runs from 0 to the last item's offset.
                    scroller.fling(0, scrollPosition, 0, -velocity, 0, 0, 0, (getItemsCount() - 1) * itemHeight);
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    private void moveTo(int position) {
        int max = (getItemsCount() - 1) * itemHeight;
        // Drags may overshoot by half a row at each end, -62 to max+62 with 125 px rows; rounding
        // still yields the first or last index.
        scrollPosition = Math.max(-itemHeight / 2, Math.min(max + itemHeight / 2, position));
        // Nearest item by rounding: offset 190 with 125 px rows is 1.52, so item 2.
        updateCurrentItem(Math.max(0, Math.min(getItemsCount() - 1, Math.round((float) scrollPosition / itemHeight))));
        invalidate();
    }

    /**
     * 停到最近的一项
     */
    private void snap() {
        int target = currentItem * itemHeight;
        if (target != scrollPosition) {
            scroller.startScroll(0, scrollPosition, 0, target - scrollPosition, SNAP_DURATION);
            invalidate();
        } else {
            // After a snap animation, the final computeScroll lands here with the offset exactly
            // on an item.
            notifyScrollingFinished();
        }
    }

    @Override
    public void computeScroll() {
        // A fling that has finished falls into snap, which may start a second, short animation.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            if (scroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void notifyScrollingStarted() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void notifyScrollingFinished() {
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }
}
