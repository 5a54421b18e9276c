/*
 * Keeps a static stack of live activities that BaseActivity pushes in onCreate and removes in
 * onDestroy, so any code can reach the top activity or finish activities by instance, by exact
 * class, all at once, or all but the main screen. The singleton holds no state of its own, and
 * every method works on the one shared stack, whose last element is the top. Finishing by instance
 * removes the entry before calling finish, so the later removal from onDestroy finds nothing left
 * to take out.
 */
package com.fenbevan.app.app;

import android.app.Activity;

import com.fenbevan.app.ui.main.NewMainActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不结束）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前Activity（栈顶），栈空时为null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（栈顶）
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the stack inside the loop. equals
        // matches the exact runtime class, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 结束除主页以外的所有Activity
     */
    public void finishAllExceptMain() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof NewMainActivity)) {
                finishActivity(activity);
            }
        }
    }
}
