/*
 * Keeps at most one loading dialog in a static field. Showing a new one first cancels the current
 * one, and cancelDialogForLoading clears the field before closing the dialog. The dismiss listener
 * clears the field only if it still points at that dialog, so an older dialog closing late cannot
 * drop the newer one.
 */
package com.fenbevan.app.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenbevan.app.R;

/**
 * 加载中对话框（同一时间只显示一个）
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, context.getString(R.string.loading_dialog_text));
    }

    public static Dialog showDialogForLoading(Activity context, String msg) {
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_view, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_loading_text);
        tvText.setText(msg);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.setOwnerActivity(context);
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mLoadingDialog == dialog) {
                    mLoadingDialog = null;
                }
            }
        });
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            Dialog dialog = mLoadingDialog;
            mLoadingDialog = null;
            Activity owner = dialog.getOwnerActivity();
            // Skipped when the dialog is no longer showing or its activity is finishing; the field
            // is cleared either way.
            if (dialog.isShowing() && (owner == null || !owner.isFinishing())) {
                dialog.cancel();
            }
        }
    }
}
