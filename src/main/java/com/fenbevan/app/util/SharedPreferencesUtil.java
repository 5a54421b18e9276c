/*
 * Uses the same typed put and get as SPUtils against a separate private file, so clearing it wipes
 * only these entries.
 */
package com.fenbevan.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据存储（登录信息等），退出登录时clear
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "user_data";

    /**
     * 按值的类型保存
     */
    public static void put(Context context, String key, Object object) {
        // Reuses SPUtils' type dispatch so both files follow the same storage rules.
        SPUtils.putValue(getSp(context), key, object);
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.getValue(getSp(context), key, defaultObject);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
