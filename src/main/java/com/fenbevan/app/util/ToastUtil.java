/*
 * Shows toasts through the application context from BaseApplication, so callers need no activity.
 * Plain, error and image toasts all end in Toast.show; the image variant inflates its own layout
 * and centres it. The dialog helper is the exception: it takes the caller's context, since an
 * AlertDialog needs an activity-backed context to show.
 */
package com.fenbevan.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevan.app.R;
import com.fenbevan.app.app.BaseApplication;

/**
 * Toast工具（使用应用Context）
 */
public class ToastUtil {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(BaseApplication.getAppContext(), msg, duration).show();
    }

    /**
     * 普通提示
     */
    public static void showNorToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 网络请求失败提示
     */
    public static void showErrorToast() {
        // The text is read from the error_server string resource through the application
        // resources.
        show(BaseApplication.getAppResources().getString(R.string.error_server), Toast.LENGTH_SHORT);
    }

    /**
     * 带图片的提示，res为0时只显示文字
     */
    public static void showToastWithImg(String msg, int res) {
        Context context = BaseApplication.getAppContext();
        View view = LayoutInflater.from(context).inflate(R.layout.toast_with_img, null);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_toast_img);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_toast_msg);
        // A zero res hides the image with GONE, so the text is not offset by an empty image slot.
        if (res != 0) {
            ivImg.setImageResource(res);
            ivImg.setVisibility(View.VISIBLE);
        } else {
            ivImg.setVisibility(View.GONE);
        }
        tvMsg.setText(msg);
        // A Toast built with new plus setView shows the inflated layout instead of the system text
        // toast; CENTER with zero offsets puts it in the middle of the screen.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 带成功图标的提示
     */
    public static void showToastWithImgAndSuc(String msg) {
        showToastWithImg(msg, R.drawable.toast_icon_suc);
    }

    /**
     * 只有“关闭”按钮的提示对话框
     */
    public static void showNormalDialog(Context context, String msg) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示:");
        normalDialog.setMessage(msg);
        // The listener body is empty; the negative button still dismisses the dialog when tapped.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
}
