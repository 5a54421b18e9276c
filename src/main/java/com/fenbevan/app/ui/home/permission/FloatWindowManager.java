/*
 * A process-wide singleton that shows a small red "活动" label as an overlay window on the right
 * edge of the screen. Tapping the label opens the URL set through getUrl. applyOrShowFloatWindow
 * stores the caller's context, then either adds the overlay when drawing over other apps is
 * allowed or, at most once per process, asks the user to grant that permission. The view and
 * window manager fields persist between calls, so showing twice adds only one view, and
 * dismissWindow removes it.
 */
package com.fenbevan.app.ui.home.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity2;
import com.fenbevan.app.util.SharedPreferencesUtil;

/**
 * 首页悬浮窗：有悬浮窗权限时显示，没有时提示去开启；点击打开 getUrl 设置的网页
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    private WindowManager windowManager;
    private View floatView;
    /**
     * Holds the last context passed to applyOrShowFloatWindow. openUrl needs it to be a
     * BaseActivity in order to start the web page.
     */
    private Context context;
    private String url;
    /**
     * 本次运行已提示过开启权限
     */
    private boolean asked;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * 有权限则显示悬浮窗，否则申请权限
     */
    public void applyOrShowFloatWindow(Context context) {
        // The context is stored even when permission is missing, so a tap uses the newest context.
        this.context = context;
        if (checkPermission(context)) {
            showWindow(context);
        } else {
            applyPermission(context);
        }
    }

    /**
     * 悬浮窗点击后打开的网址
     */
    public void getUrl(String url) {
        this.url = url;
    }

    public void dismissWindow() {
        if (floatView != null && windowManager != null) {
            // removeViewImmediate removes the view synchronously. floatView is cleared either way,
            // so the next show builds a fresh view.
            windowManager.removeViewImmediate(floatView);
        }
        floatView = null;
    }

    private boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        // Below Android M the overlay permission is granted at install, so there is nothing to
        // check at runtime.
        return true;
    }

    private void applyPermission(final Context context) {
        // Does nothing if the user was already asked in this process, if the context is not an
        // Activity that can host the dialog, or below M, where there is no settings screen to
        // open.
        if (asked || !(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        asked = true;
        new AlertDialog.Builder(context)
                .setMessage("您的手机没有授予悬浮窗权限，请开启后再试")
                .setPositiveButton("现在去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI opens this app's own entry in the overlay permission
                        // settings.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showWindow(Context context) {
        // Prevents adding a second overlay view while one is already shown.
        if (floatView != null) {
            return;
        }
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is required from Android O; TYPE_PHONE is used only on older
        // releases.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE lets key input go to the window underneath while the label still
        // receives taps.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView view = new TextView(context.getApplicationContext());
        view.setText("活动");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.RED);
        // Sets 12dp of padding on each side; at density 3.0 that is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl();
            }
        });
        floatView = view;
        windowManager.addView(floatView, params);
    }

    private void openUrl() {
        // Taps do nothing until getUrl has set a non-empty URL and the last context is a
        // BaseActivity. The page is opened with the uuid from shared preferences, or "" if none is
        // stored.
        if (TextUtils.isEmpty(url) || !(context instanceof BaseActivity)) {
            return;
        }
        WebViewActivity2.startAction((BaseActivity) context,
                (String) SharedPreferencesUtil.get(context, "uuid", ""), url, "活动", 0);
    }
}
