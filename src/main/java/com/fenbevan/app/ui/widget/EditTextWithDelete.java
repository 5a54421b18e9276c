/*
 * Text field that shows a delete icon on its right while it is focused and not empty, and clears
 * the text when the icon area is tapped. init picks the icon and installs a text watcher. Text
 * changes, focus changes and init itself all call updateDeleteIcon, which swaps only the right
 * compound drawable.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示删除图标，点击清空
 */
public class EditTextWithDelete extends EditText {

    private Drawable mDeleteDrawable;

    public EditTextWithDelete(Context context) {
        super(context);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 布局里设了右侧图标就用它，否则用系统的删除图标
        Drawable right = getCompoundDrawables()[2];
        // A right drawable set in the layout is reused as the icon. The first updateDeleteIcon
        // call runs while the field is unfocused, so that icon stays hidden until the field gains
        // focus and has text.
        mDeleteDrawable = right != null ? right : getResources().getDrawable(android.R.drawable.ic_delete);
        // getTextSize is in pixels, so 42px text gives a 50px icon. Bounds are set only for the
        // fallback icon.
        int size = (int) (getTextSize() * 1.2f);
        if (right == null) {
            mDeleteDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mDeleteDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the icon's left edge, measured inside the right padding, out
            // to the view's right edge with the padding included.
            int deleteLeft = getWidth() - getPaddingRight() - mDeleteDrawable.getBounds().width();
            if (event.getX() >= deleteLeft && event.getX() <= getWidth()) {
                // Clearing fires afterTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
