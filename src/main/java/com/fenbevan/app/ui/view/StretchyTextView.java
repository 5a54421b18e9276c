/*
 * Shows text folded to a line limit, with a toggle line below it that switches between the folded
 * and the full text. setContent resets the state and lifts the limit. The next onMeasure lays the
 * text out with no limit, records its line count, lets updateState fold it and then measures
 * again. Clicks and setMaxLineCount also go through updateState, which does nothing until that
 * count is known.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过最大行数时只显示前几行，点“全文”展开，点“收起”折叠
 */
public class StretchyTextView extends LinearLayout implements View.OnClickListener {

    private final TextView contentText;
    private final TextView operateText;
    private int maxLineCount = 3;
    private boolean expanded = false;
    // 不限行数时的总行数，排版后得到
    private int fullLineCount = -1;

    public StretchyTextView(Context context) {
        this(context, null);
    }

    public StretchyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(0xff333333);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        operateText = new TextView(context);
        operateText.setTextColor(0xff5b7ba8);
        operateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        operateText.setVisibility(GONE);
        operateText.setOnClickListener(this);
        addView(contentText);
        addView(operateText);
    }

    public void setMaxLineCount(int maxLineCount) {
        this.maxLineCount = maxLineCount;
        updateState();
    }

    public void setContent(CharSequence content) {
        expanded = false;
        fullLineCount = -1;
        contentText.setText(content);
        // The limit is lifted so the coming measure finds the true line count. That count is kept
        // until the next setContent, even if the width changes.
        contentText.setMaxLines(Integer.MAX_VALUE);
        operateText.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 行数要在排版后才知道：先不限行数量一次，再按结果折叠
        if (fullLineCount < 0 && contentText.getLayout() != null) {
            fullLineCount = contentText.getLineCount();
            updateState();
            // Measured again because updateState may have cut the text, which changes the height
            // found by the first pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void updateState() {
        if (fullLineCount < 0) {
            return;
        }
        // Only a text with more lines than the limit gets the toggle. Example: with limit 3 and 5
        // laid-out lines, it shows 全文 over 3 lines; after a click it shows 收起 and all 5 lines.
        if (fullLineCount > maxLineCount) {
            operateText.setVisibility(VISIBLE);
            operateText.setText(expanded ? "收起" : "全文");
            contentText.setMaxLines(expanded ? Integer.MAX_VALUE : maxLineCount);
        } else {
            operateText.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        updateState();
    }
}
