/*
 * Answers network questions from ConnectivityManager's active NetworkInfo: whether anything is
 * connected, whether it is Wi-Fi, and a code of 0, 1 or 2 for none, Wi-Fi or mobile.
 */
package com.fenbevan.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing service and no active network yield null, which every caller here treats
        // as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连着 wifi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前网络类型：1 wifi，2 移动网络，0 无网络或其他
     */
    public static int returnWifiOr3g(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Other connected types, such as Ethernet, also give 0, the same as no network.
        return 0;
    }
}
