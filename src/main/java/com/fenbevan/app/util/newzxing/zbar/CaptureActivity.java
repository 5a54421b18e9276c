/*
 * Reuses ZxingActivity unchanged and adds only a launcher that opens it through
 * startActivityByLeft, with no extras in the intent.
 */
package com.fenbevan.app.util.newzxing.zbar;

import android.content.Intent;

import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.util.zxing.view.ZxingActivity;

/**
 * 首页“扫一扫”：扫码签到，界面和结果处理沿用 ZxingActivity；
 * 从首页进入时不带签到位置和范围（经纬度、范围均为 0）
 */
public class CaptureActivity extends ZxingActivity {

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityByLeft(intent);
    }
}
