/*
 * Stores and reads typed values in one private preferences file, choosing the editor or getter
 * call from the runtime type of the value or the default. putValue and getValue are
 * package-visible so another helper can apply the same typing to its own file; the public methods
 * here only open this file and delegate. Writes go through apply(), so they return before the data
 * reaches disk.
 */
package com.fenbevan.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存（搜索历史、播放位置等）
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * 按值的类型保存
     */
    public static void put(Context context, String key, Object object) {
        putValue(getSp(context), key, object);
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return getValue(getSp(context), key, defaultObject);
    }

    /**
     * 按值的类型存入给定文件（SharedPreferencesUtil 也用）
     */
    static void putValue(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // Integer, Boolean, Float and Long get typed slots; any other type, Double included, falls
        // through to its toString() text.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型从给定文件读取
     */
    static Object getValue(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default that is not one of the four boxed types is cast to String, so any other
        // non-String default throws ClassCastException; a null default passes the cast.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
