/*
 * Adjusts the status bar of an activity's window: makes it see-through with content under it, sets
 * its colour, switches its icon shade, and toggles whether the content root keeps a status bar
 * inset. Each method checks the SDK level and does less, or nothing, on older systems.
 */
package com.fenbevan.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置根布局是否为状态栏留出空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The inflated layout is the first child of android.R.id.content; with no child yet,
        // nothing changes.
        if (contentView != null && contentView.getChildCount() > 0) {
            View rootView = contentView.getChildAt(0);
            rootView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On 5.0 and above the translucent flag is cleared so the window draws its own bar
            // background, made transparent below; the layout flags let content extend under the
            // bar with stable insets.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // ORs onto the existing bits so flags set elsewhere, such as the light status bar bit,
            // survive.
            int option = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 has no status bar colour call, so the translucent flag alone gives the
            // see-through bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏文字图标深色（true）或浅色；系统不支持时返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light-status-bar bit and leaves the other visibility flags as they
            // were.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
        return true;
    }

    /**
     * 状态栏颜色（5.0 以上）
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId is passed as-is to setStatusBarColor, which takes an ARGB value, so a
            // resource id must be resolved to a colour first.
            window.setStatusBarColor(colorId);
        }
    }
}
