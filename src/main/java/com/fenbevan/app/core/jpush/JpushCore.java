/*
 * Wraps the JPush SDK's static calls for starting, stopping and pausing push, reading the
 * registration id, and clearing or reporting notifications. Both init and onResume register a
 * notification style under builder id 2 before JPush carries on. As a result, the style is set
 * again each time the app resumes. setPushNotificationBuilder registers the same style only when
 * the session's sound-and-vibration flag is off.
 */
package com.fenbevan.app.core.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.fenbevan.app.R;
import com.fenbevan.app.util.Session;

/**
 * 极光推送工具类
 */

public class JpushCore {

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static boolean isPushStopped(Context context) {
        return JPushInterface.isPushStopped(context);
    }

    /**
     * 初始化jpush哦
     */
    public static void init(Context context) {
        JPushInterface.init(context);
        loadBuilder(context);
    }

    /**
     * 获取注册id.设备标识.
     */
    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }


    public static void onResume(Context context) {
        // Reloads the style with the current context before calling JPush's resume hook.
        loadBuilder(context);
        JPushInterface.onResume(context);
    }

    public static void onPause(Context context) {
        JPushInterface.onPause(context);
    }


    /**
     * 清除通知栏通知，notificationId 为空时清除所有
     *
     * @param context
     */
    public static void clearAllNotifications(Context context, Integer notificationId) {
        // A null id clears every notification; any other value, including 0, clears only the
        // notification with that id.
        if (notificationId == null) {
            JPushInterface.clearAllNotifications(context);
        } else {
            JPushInterface.clearNotificationById(context, notificationId);
        }

    }

    public static void reportNotificationOpened(Context context, String msgId) {
        JPushInterface.reportNotificationOpened(context, msgId);
    }

    /**
     * 声音和震动关闭时加载无声通知样式
     *
     * @param contxt
     */
    public static void setPushNotificationBuilder(Context contxt) {
        // Reads the flag from Session.newInstance(); when the flag is true, nothing is registered
        // here.
        boolean soundandvibration = Session.newInstance().soundandvibration;
        if(!soundandvibration){
            loadBuilder(contxt);
        }
    }

    private static void loadBuilder(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        // Auto-cancel removes the notification when the user taps it; show-lights asks for the
        // notification light.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // A value of 0 turns on none of DEFAULT_SOUND, DEFAULT_VIBRATE or DEFAULT_LIGHTS, which
        // makes this the silent style.
        builder.notificationDefaults = 0;
        // The builder is registered under id 2, so pushes that name builder id 2 are shown with
        // this style.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }
}
