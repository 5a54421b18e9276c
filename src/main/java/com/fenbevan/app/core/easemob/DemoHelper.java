/*
 * Process-wide singleton that starts the Easemob chat client with default options on the
 * application context. It keeps that context for other components, along with the current chat
 * account and user name that callers set.
 */
package com.fenbevan.app.core.easemob;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 环信帮助类：初始化聊天 SDK，记录当前聊天对象
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;
    /** 当前正在聊天的账号 */
    private String currentChatAccount;
    private String currentUserName;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 在 Application 中调用
     */
    public void init(Context context) {
        // Storing the application context avoids holding on to an activity.
        // DemoDBManager.getInstance reads this context, so init must run first.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, new EMOptions());
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setCurrentChatAccount(String currentChatAccount) {
        this.currentChatAccount = currentChatAccount;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }
}
