/*
 * Opens a web page in a ProgressWebView with a uuid cookie set for that URL. init reads the URL,
 * uuid and title from the intent, configures the WebView and calls setCookie. setCookie clears
 * session cookies, stores the new cookie and only then loads the page.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

/**
 * 带登录 cookie（uuid）打开网页，如订单详情、联系客服
 */
public class CookieWebViewActivity extends BaseActivity {

    private String uuid;
    private String h5Url;
    private String title;
    private ProgressWebView mWebView;

    public static void startAction(BaseActivity activity, String H5Url, String uuid, String title) {
        Intent intent = new Intent(activity, CookieWebViewActivity.class);
        intent.putExtra("H5Url", H5Url);
        intent.putExtra("uuid", uuid);
        intent.putExtra("title", title);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        uuid = getIntent().getStringExtra("uuid");
        h5Url = getIntent().getStringExtra("H5Url");
        title = getIntent().getStringExtra("title");
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        // 标题
        new TitleBarBuilder(this).setTitleText(title).setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        WebSettings settings = mWebView.getSettings();
        // 让webview支持js
        settings.setJavaScriptEnabled(true);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        mWebView.setWebViewClient(new WebViewClient());

        // An empty URL skips both the cookie and the load, leaving a blank page.
        if (!TextUtils.isEmpty(h5Url)) {
            // 设置cookie
            setCookie();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    private void setCookie() {
        // The cookie applies to every path; a null uuid produces the literal text uuid=null.
        final String StringCookie = "uuid=" + uuid + ";path=/";
        final CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, removal is asynchronous, so the cookie is set and flushed and the
            // page loaded inside the callback; if these ran outside it, the removal could race
            // with the new cookie.
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie(h5Url, StringCookie);
                    cookieManager.flush();
                    mWebView.loadUrl(h5Url);
                }
            });
        } else {
            // Older versions remove synchronously and sync through CookieSyncManager, after which
            // the cookie is set and the page loaded in the same order.
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(h5Url, StringCookie);
            mWebView.loadUrl(h5Url);
        }
    }
}
