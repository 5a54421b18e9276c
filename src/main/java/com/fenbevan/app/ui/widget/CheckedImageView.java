/*
 * Image view whose drawable state includes state_checked while it is checked, so a selector can
 * switch images. setChecked refreshes the state only when the value changes.
 */
package com.fenbevan.app.ui.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * 可选中的图片：选中时带 state_checked 状态，selector 图片随之切换
 */
public class CheckedImageView extends ImageView {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Writing this public field directly skips refreshDrawableState.
     */
    public boolean isChecked;

    public CheckedImageView(Context context) {
        super(context);
    }

    public void setChecked(boolean checked) {
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
