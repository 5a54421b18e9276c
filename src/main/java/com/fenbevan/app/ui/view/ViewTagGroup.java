/*
 * Lays out its children left to right in rows, with a fixed gap between children and between rows.
 * A new row starts when the next child would pass the right padding edge. addLabels appends one
 * ViewTag per Label. onMeasure and onLayout walk the children with the same wrapping rule, so the
 * measured height matches the rows that get placed. Children marked GONE take no space.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.entity.bean.Label;

import java.util.List;

/**
 * 标签流式布局：子控件从左到右排列，一行放不下时换行
 */
public class ViewTagGroup extends ViewGroup {

    /**
     * 8dp in pixels, truncated; used as both the horizontal and the vertical gap.
     */
    private final int spacing;

    public ViewTagGroup(Context context) {
        this(context, null);
    }

    public ViewTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 每个标签加一个ViewTag，追加在已有标签后面
     */
    public void addLabels(Context context, List<Label> labels) {
        if (labels == null) {
            return;
        }
        for (Label label : labels) {
            ViewTag vt = new ViewTag(context);
            vt.setTitle(label.getName());
            addView(vt);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Width left for the children; with an UNSPECIFIED width nothing ever wraps.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A row wraps only when it already holds a child, so a child wider than maxWidth gets
            // a row of its own rather than leaving an empty one. Example with maxWidth 200,
            // spacing 8 and three 90px tags: lineWidth goes 0, 98, 196; since 196 + 90 > 200, the
            // third tag starts a second row.
            if (lineWidth > 0 && lineWidth + cw > maxWidth) {
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw + spacing;
            lineHeight = Math.max(lineHeight, ch);
            // lineWidth carries one trailing gap, which is removed here; in the example usedWidth
            // ends at 188.
            usedWidth = Math.max(usedWidth, lineWidth - spacing);
        }
        totalHeight += lineHeight;
        // EXACTLY takes the given size, AT_MOST takes the content width capped by that size, and
        // UNSPECIFIED takes the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // This matches the onMeasure test, because x minus the left padding equals the
            // lineWidth measured there.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + spacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
