/*
 * Opens the URL given in the H5Url extra, or shows an unsupported-format toast when the flag extra
 * is true. loadUrl does not render in the ProgressWebView; it sends an ACTION_VIEW intent, so the
 * system browser or another viewing app shows the page. onDestroy destroys the web view that
 * onCreate found in the layout.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.util.ToastUtil;

public class WebViewActivity extends Activity {
    private ProgressWebView mWebView;
    private String h5Url;
    private boolean flag;


    public static void startAction(BaseActivity activity, String H5Url,boolean flag ) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("H5Url", H5Url);
        intent.putExtra("flag", flag);
        activity.startActivityByLeft(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview3);
        h5Url = getIntent().getStringExtra("H5Url");
        // Defaults to false, so callers that pass only H5Url, as TrainInfoDetailActivity does, get
        // the URL opened.
        flag = getIntent().getBooleanExtra("flag", false);
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        if(flag){
            ToastUtil.showToastWithImg("不支持的文件格式", R.mipmap.general_icon_place);
        }else{
            loadUrl();
        }

    }

    private void loadUrl() {
        //调用系统的浏览器打开网页，并显示网页内容。
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The whole H5Url string is parsed as the intent's data URI, so its scheme decides which
        // app can open it.
        Uri content_url = Uri.parse(h5Url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }
}
