package com.fenbevan.app.tools;

import android.content.Context;

/**
 * 通用工具
 */
public class CommonTools {

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusbarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
