/*
 * Shows a recruitment brochure web page for a user id passed in the intent. init builds the title
 * bar and, when the id is nonzero, initData calls the shareTrain API; a 200 response with a body
 * stores the returned path in recruiturl, and openH5Url loads it behind the fixed host prefix in
 * the ProgressWebView. The share button builds an IntrolBean from that same recruiturl, which
 * stays null until the response has arrived.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ActiveBean2;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainInfoDetailActivity2 extends BaseActivity {
    private ProgressWebView mWebView;

    private int userId;

    /**
     * A path relative to the fixed host; each full URL here is the host string followed by this
     * value.
     */
    private String recruiturl;//招生简章的url
    private String shareUrl;
    private IntrolBean bean;


    public static void startAction(BaseActivity activity, Integer userId) {
        Intent intent = new Intent(activity, TrainInfoDetailActivity2.class);
        intent.putExtra("userId", userId);
        activity.startActivityByLeft(intent);
    }


    /**
     * Turns on JavaScript and loads the URL; the WebViewClient loads every link the page follows
     * in this same view and returns true, so the navigation stays here.
     */
    private void openH5Url(String recruiturl) {
        startProgressDialog();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(recruiturl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        stopProgressDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview2;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        userId = getIntent().getIntExtra("userId", 0);
        new TitleBarBuilder(this).setBackgroudColor(1).setTitleText("招生简章").setRightImage(R.mipmap.home_icon_share).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*初始化分享方法*/
                bean = new IntrolBean();
                // The share bean carries the full brochure URL, a fixed intro and title, and id 0,
                // as ShareDialog expects an IntrolBean rather than the API body.
                bean.setHtmlUrl("http://admin.example" + recruiturl);
                bean.setInstro("招生简章");
                bean.setTitle("点击打开");
                bean.setId(0);
                new ShareDialog(mContext, bean).show();
            }
        }).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // A missing or zero userId skips the request and shows a no-data toast, leaving the page
        // empty.
        if (userId != 0) {
            initData(userId);
        } else {
            ToastUtil.showToastWithImg("暂无数据", R.mipmap.general_icon_place);
        }


    }

    private void initData(int userId) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).shareTrain(userId).enqueue(new Callback<ActiveBean2>() {
            @Override
            public void onResponse(Call<ActiveBean2> call, Response<ActiveBean2> response) {
                stopProgressDialog();
                // Only status 200 with a non-null body loads the page; any other response just
                // closes the dialog and leaves the web view blank.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        recruiturl = response.body().getBody().getRecruiturl();
                        openH5Url("http://admin.example" + recruiturl);
                    }

                }
            }

            @Override
            public void onFailure(Call<ActiveBean2> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });

    }
}
