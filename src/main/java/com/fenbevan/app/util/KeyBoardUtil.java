/*
 * Opens and closes the soft keyboard for an EditText through InputMethodManager. It also estimates
 * whether the keyboard is showing by comparing the window's visible frame with the decor view
 * height.
 */
package com.fenbevan.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    /**
     * 打开软键盘；输入框尚未显示时，等它显示后再打开
     */
    public static void openKeybord(final EditText mEditText, Context mContext) {
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // Asks for focus and the keyboard again once the view's queued work runs. showSoftInput
        // has no effect until the view is shown and focused.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so it hides the input method of whichever window holds
        // that view.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 软键盘是否显示：窗口可见区域比根布局矮四分之一以上即认为键盘弹出
     */
    public static boolean isOpen(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = rootView.getHeight();
        // Example: root height 1920 and visible bottom 1100 leave 820, more than 480, so the
        // result is true. A height of 0 before layout gives false.
        return rootHeight > 0 && rootHeight - rect.bottom > rootHeight / 4;
    }
}
