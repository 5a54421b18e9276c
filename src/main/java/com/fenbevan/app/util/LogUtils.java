/*
 * Wraps android.util.Log debug and error calls and uses a fixed tag when none is given.
 * String.valueOf turns a null message into the text "null" before logging.
 */
package com.fenbevan.app.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "fenbevan";

    public static void logd(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
