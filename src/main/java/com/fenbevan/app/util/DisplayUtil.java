/*
 * Converts dp to pixels with the system display density, adding 0.5 before truncating. For
 * example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package com.fenbevan.app.util;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统屏幕密度）
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
