/*
 * On creation, stores the Application in a static field so the static getters can hand out the app
 * context and resources from anywhere. It then calls init on the login manager, the push core and
 * the chat helper, and starts the city-data service, in that order.
 */
package com.fenbevan.app.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.fenbevan.app.core.easemob.DemoHelper;
import com.fenbevan.app.core.jpush.JpushCore;
import com.fenbevan.app.service.CityInitService;
import com.fenbevan.app.ui.account.LoginManager;

/**
 * 应用入口：保存全局实例，并启动其他地方不会启动的组件
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        // Dereferences instance, so a call before onCreate has run throws a NullPointerException.
        return instance.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 登录管理
        LoginManager.getInstance().init(this);
        // 极光推送
        JpushCore.init(this);
        // 环信聊天
        DemoHelper.getInstance().init(this);
        // 城市数据初始化
        startService(new Intent(this, CityInitService.class));
    }
}
