/*
 * Registers itself on the decor view's global layout in the constructor. On each layout it
 * compares the decor height with the bottom of the visible frame. A gap of more than a quarter of
 * the height counts as a shown keyboard. The listener is called only when that state flips,
 * reporting the gap as the keyboard height.
 */
package com.fenbevan.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出、收起（根据窗口可见区域的变化判断）
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View mContentView;
    private KeyBoardListener mKeyBoardListener;
    /**
     * 上次的状态，初始为收起；只在状态变化时回调
     */
    private boolean mShowFlag = false;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.getWindow().getDecorView();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = mContentView.getHeight();
        // Skips layouts before the view has a size, so no change is reported from a zero height.
        if (rootHeight <= 0) {
            return;
        }
        int keyboardHeight = rootHeight - rect.bottom;
        // Example: height 1920 and bottom 1000 give 920, more than 480, so the keyboard counts as
        // shown with height 920.
        boolean isShow = keyboardHeight > rootHeight / 4;
        // Comparing with the saved state drops repeated layouts that keep the same state, so the
        // listener fires once per show and once per hide.
        if (isShow != mShowFlag) {
            mShowFlag = isShow;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
            }
        }
    }

    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度，收起时为 0
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
