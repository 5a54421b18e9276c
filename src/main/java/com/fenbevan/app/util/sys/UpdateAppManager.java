/*
 * Checks a remote service for a newer Android build and, when one exists, shows a non-cancelable
 * update prompt. checkUpdate sends an asynchronous request, stores the server's version code in
 * mVersion_code, and lets isUpdate compare it with the installed versionCode. The prompt's
 * positive button opens a web page with ACTION_VIEW. Its negative button either finishes the
 * current activity or dismisses the dialog, depending on isForce. mUpdateProgressHandler drives a
 * download dialog, and on DOWNLOAD_FINISH it hands the saved APK file to the system installer.
 */
package com.fenbevan.app.util.sys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.entity.bean.UpdateAppBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAppManager {
    private Context mContext;

    /**
     * Dismissed on DOWNLOAD_FINISH right before installAPK, so it must already be assigned when
     * that message arrives.
     */
    private Dialog mDownloadDialog;

    /* 下载包安装路径 */
    private  String savePath;

    /* 进度条 */
    private  ProgressBar mProgressBar;

    /**
     * Filled from the top-level "isexpire" key by mGetVersionHandler, not from the "android"
     * object.
     */
    private  int isExpire;

    private  final static String PATH = "http://www.campus.example/update/update.json";

    /**
     * Message what codes that mUpdateProgressHandler switches on; any other value falls through to
     * default and is ignored.
     */
    private static final int DOWNLOADING = 1;

    private static final int DOWNLOAD_FINISH = 2;
    private TextView progressText;
    private TextView sizeText;
    /**
     * Size in bytes; it is shown in megabytes rounded to two decimals.
     */
    private float length;

    /**
     * A value of 1 makes the negative button finish the current activity through AppManager; any
     * other value only dismisses the dialog.
     */
    private  int isForce;  //是否强制更新

    public UpdateAppManager(Context context){
        this.mContext = context;
    }

    /**
     * Asynchronous: the result arrives in the Callback, so this returns before any dialog can
     * appear. On failure nothing is shown and no state changes.
     */
    public void checkUpdate(){
                Api.getDefault(ApiType.DOMAIN).getCheckUpdate().enqueue(new Callback<UpdateAppBean>() {
                    @Override
                    public void onResponse(Call<UpdateAppBean> call, Response<UpdateAppBean> response) {
                        // The prompt appears only when all three checks pass: HTTP 200, a success
                        // flag in the body, and the Android update flag; any other combination
                        // silently ends here.
                        if(response.code()==200){
                            if(response.body().isSuccess()){
                                if(response.body().getValue().isAndroidupdate()){

                                    // The remote code must be stored before isUpdate runs, because
                                    // isUpdate reads the field rather than taking a parameter.
                                    mVersion_code = response.body().getValue().getAndroid();
                                    if (isUpdate()) {
                                        // 显示提示对话框
                                        showNoticeDialog();
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateAppBean> call, Throwable t) {

                    }
                });

    }

    /** 版本比对 */
    protected boolean isUpdate() {
        // Falls back to 1 when the package lookup fails, so any remote code of 2 or more still
        // counts as newer.
        double eversion = 1;
        try {
            eversion = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Strictly greater: installed 5 with remote 6 gives true, while remote 5 gives false, so
        // an equal version never prompts.
        return mVersion_code > eversion ? true : false;
    }

    /**
     * Appended under the prompt line in showNoticeDialog; this text is never replaced from the
     * server response.
     */
    private String mVersion_desc="1.修复BUG\n2.优化用户体验\n3.优化审批流程" ;
    /**
     * File name joined with savePath in installAPK to locate the downloaded package.
     */
    private String mVersion_name = "校园应用.apk";
    /**
     * Stays 0 until a response or mGetVersionHandler sets it, so isUpdate returns false before
     * then unless the installed code is negative.
     */
    private  int mVersion_code ;
    private String mVersion_path = "http://admin.campus.example/download.do";
    /* 是否取消更新 */
    private boolean mIsCancel = false;

    /* 下载进度 */
    private int mProgress;

    // 解析版本信息，需要更新时弹出提示
    private Handler mGetVersionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a JSONObject. Keys are read in order, so a missing "isForce" throws
            // after mVersion_code has already been updated, and no dialog is shown.
            JSONObject jsonObject  = (JSONObject) msg.obj;
            try {
                JSONObject json = jsonObject.getJSONObject("android");
                mVersion_code = json.getInt("versionCode");
                isForce = json.getInt("isForce");
                isExpire= jsonObject.getInt("isexpire");
                if(isExpire ==1){

               }
                if (isUpdate()) {
                    // 显示提示对话框
                    showNoticeDialog();
                }
            } catch(Exception e){
                e.printStackTrace();

            }
        }
    };

    protected void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.dialog_progress, null);

        builder.setTitle("重大更新");
        // The fixed prompt line and mVersion_desc are separated by a newline.
        String msg = "软件有更新，要下载安装吗？\n"+mVersion_desc;
        builder.setMessage(msg);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showNoticeDialog();
                 // Points the user to an external page instead of starting an in-app download.
                 Uri uri = Uri.parse("http://do.campus.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });

        builder.setNegativeButton("", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the exact value 1 forces the activity to close.
                if(isForce==1){
                        AppManager.getAppManager().finishActivity();
                }else{
                    dialog.dismiss();
                }
            }
        });
        //屏蔽掉点击外部按钮取消对话框
        builder.setCancelable(false);
        builder.create().show();

    }
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs
     * this object. messages are handled on that thread.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    // 设置进度条位置
                    mProgressBar.setProgress(mProgress);
                    // Shows mProgress as a value out of 100, matching the progress bar scale.
                    progressText.setText(mProgress+"/100");
                    // Bytes to megabytes, then rounded to two decimals: 1,300,000 bytes gives
                    // 1.2398, times 100 is 123.98, which rounds to 124, and divided by 100 shows
                    // "1.24M".
                    float len = length/1024/1024;
                    float b = (float) Math.round(len*100) / 100;
                    sizeText.setText(b+"M");
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    mDownloadDialog.dismiss();
                    // The dialog is dismissed first, then the installer activity is launched.
                    installAPK();
                    break;
                default:
                    break;
            }
        }
    };

    protected void installAPK() {
        File apkFile = new File(savePath, mVersion_name);
        // If the file is absent at savePath plus mVersion_name, nothing happens and the user gets
        // no message.
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The URI is built from the file's path string with a file scheme and typed as an Android
        // package archive.
        Uri uri = Uri.parse("file://" + apkFile.toString());
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required when starting an activity from a Context that may not be an
        // Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);

    }
}
