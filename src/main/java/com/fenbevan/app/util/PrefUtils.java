/*
 * Reads and writes booleans in the private shared preferences file named config, which is looked
 * up again on each call.
 */
package com.fenbevan.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置（引导页、提示是否已显示等），不随退出登录清除
 */
public class PrefUtils {
    private static final String FILE_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but getBoolean in this process sees the new
        // value at once.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
