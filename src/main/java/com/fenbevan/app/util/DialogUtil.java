/*
 * Shows an alert with a fixed title, the given message and a single confirm button that dismisses
 * it. The context must be able to host a window, such as an Activity, and the call must be made on
 * a thread with a Looper.
 */
package com.fenbevan.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 只带“确定”按钮的提示框
     */
    public static void showNormalDialog(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
