/*
 * Shows a course web page in a WebView and lets its script start a course purchase through a
 * bridge object. The page's script passes course JSON to the bridge. The user confirms in a
 * dialog, and the server purchase call is tried first. If the server says no, the app fetches an
 * Alipay order string, pays on a worker thread and gets the result back through a Handler on the
 * main thread. The result then goes to the server to finish the purchase. The uuid cookie, the
 * price fields and the course id are shared state that these steps read and overwrite as they go.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.AliPay.PayResult;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.CourseInfo;
import com.fenbevan.app.entity.bean.IntrolBean;
import com.fenbevan.app.entity.bean.ResultInfoBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.account.NewLoginActivity;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.GetCountUtil;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen started through startAction; it holds the last course picked by the page so that later
 * dialog, payment and server steps can read it.
 */
public class WebViewActivity2 extends BaseActivity {

    // 购买课程
    private final int BUYCOURSE = 0x01;
    private final int RECHARGE = 0x02;
    /**
     * Message code that ties the payment thread's result message to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ResultInfoBean resultInfoBean;
    private ResultInfoBean.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    /**
     * Packs the extras that init reads back under the same keys; id is the value sent to the share
     * counter.
     */
    public static void startAction(BaseActivity activity, String uuid,String H5Url,String name,int id) {
        Intent intent = new Intent(activity, WebViewActivity2.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("H5Url", H5Url);
        intent.putExtra("name", name);
        intent.putExtra("id",id);
        activity.startActivityByLeft(intent);
    }
    private String uuid;
    private String h5Url;
    private WebSettings settings;
    private ProgressWebView mWebView;
    private String coursePrice;
    private Integer courseId;
    private double money;
    private String shareUrl;
    private String name;
    private int id;
    private String introduce;
    private IntrolBean bean;
    /**
     * needPay parsed as a double, for example "2500" gives 2500.0; it is divided by 100 both in
     * the dialog text and in the amount sent to the server.
     */
    private double price;
    /**
     * Null until a payment reports success, then "1"; passed along when the buy dialog is
     * confirmed.
     */
    private String receipt;

    @Override
    public int getLayoutId() {
        return R.layout.webview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Missing extras come back as null strings and an id of 0; a null or empty h5Url skips the
        // cookie and the page load below.
        uuid = getIntent().getStringExtra("uuid");
        h5Url = getIntent().getStringExtra("H5Url");
        name = getIntent().getStringExtra("name");
        introduce = getIntent().getStringExtra("introduce");
        id = getIntent().getIntExtra("id",0);
        mWebView = (ProgressWebView) findViewById(R.id.webView);
        settings = mWebView.getSettings();
        // 标题
        new TitleBarBuilder(this).setTitleText(name).setLeftImage(R.mipmap.back_red_icon)
                .setRightImage(R.mipmap.home_icon_share).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is counted before the login check, so a tap counts even when the
                // dialog is not shown.
                GetCountUtil.getShareCount(id);
                bean = new IntrolBean();
                shareUrl = h5Url;
                bean.setHtmlUrl(shareUrl);
                bean.setInstro(introduce);
                bean.setTitle(name);
                bean.setId(0);
                if (LoginManager.getInstance().isLogin()){
                    new ShareDialog(mContext, bean).show();
                }else {
                    showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                }


            }
        }).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // The cookie is set before loadUrl so the first page request already carries the uuid.
        if (!TextUtils.isEmpty(h5Url)) {
            // 设置cookie
            setCookie();

            mWebView.loadUrl(h5Url);
        }
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 让webview支持js
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 显示缩放工具
        settings.setBuiltInZoomControls(true);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        // 设置WebView自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        // Page script reaches JSInterface under this name and calls course(json) on it.
        mWebView.addJavascriptInterface(new JSInterface(), "buyCourseAndoird");
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after super.onDestroy, so it is not used again once the screen
        // is gone.
        mWebView.destroy();
    }

    /*
    * H5 端 判读是否弹出购买金额
    */
    class JSInterface {
        private CourseInfo courseInfo;

        @JavascriptInterface
        // 这里的方法名 course 需要和网页定义的方法名一致
        public void course(String json) {
            // uuid is read again from preferences and the cookie is reset, so a login made after
            // the page opened is sent on the next requests.
            if (LoginManager.getInstance().isLogin()) {
                uuid = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
                setCookie();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    courseInfo = gson.fromJson(json, CourseInfo.class);
                    coursePrice = courseInfo.getNeedPay();
                    courseId = courseInfo.getCurriculumId();
                    // Example: needPay "2500" makes price 2500.0, and the dialog reads 25.0; a
                    // value that is not a number makes parseDouble throw.
                    price = Double.parseDouble(coursePrice);
                    showNormalDialog("购买该课程需要花费"+price/100+"来币", 1);
                }
            }else {
                // Without login the user is only sent to the login screen; the page must call
                // course again after login.
                NewLoginActivity.startAction((BaseActivity) mContext);
            }
        }
    }

    /*
     * 购买课程
     */
    private void buyCourse(final double coursePrice, Integer courseId, String receipt) {
        Api.getDefault(ApiType.LIULINAGBANG).buyCourse(uuid, courseId, coursePrice, false).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtil.showNorToast("购买成功");
                    }else {
                        getOrderInfo(coursePrice);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    /*
     * 获取订单信息
     */
    private void getOrderInfo(double money) {
        // The amount is sent as String.valueOf(money), so 25.0 goes out as "25.0".
        Api.getDefault(ApiType.LIULINAGBANG).getAlipayInfo2(uuid, String.valueOf(money)).enqueue(new Callback<AliPayBean>() {
            private String alipay;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // An empty order string, a null body and a non-200 code all end in the
                        // same failure toast, and no payment starts.
                        alipay = response.body().getValue();
                        if (!TextUtils.isEmpty(alipay)) {
                            pay(alipay);
                        } else {
                            ToastUtil.showNorToast("获取订单失败,请稍后再试");
                        }
                    } else {
                        ToastUtil.showNorToast("获取订单失败,请稍后再试");
                    }
                } else {
                    ToastUtil.showNorToast("获取订单失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    /**
     * 必须异步调用
     */
    private void pay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity2.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus1 = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus1, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //提示购买成功
                        ToastUtil.showNorToast("支付成功");
                        // Marks that a payment went through before the server is told.
                        receipt = "1";

                        Gson gson = new Gson();
                        // The synchronous result string is parsed for its response fields and
                        // signature, which directBuyCourse forwards in the order its parameters
                        // expect.
                        resultInfoBean = gson.fromJson(resultInfo,ResultInfoBean.class);
                        alipay_trade_app_pay_response = resultInfoBean.getAlipay_trade_app_pay_response();
                        String trade_status1 = alipay_trade_app_pay_response.getMsg();
                        String invoice_amount = alipay_trade_app_pay_response.getTotal_amount();
                        String trade_not = alipay_trade_app_pay_response.getTrade_no();
                        String gmt_payment1 = alipay_trade_app_pay_response.getTimestamp();
                        String out_trade_no1 = alipay_trade_app_pay_response.getOut_trade_no();
                        String sign1 = resultInfoBean.getSign();
                        String sign_type1 = resultInfoBean.getSign_type();
                        directBuyCourse(trade_status1,invoice_amount,trade_not,gmt_payment1,out_trade_no1,sign1,sign_type1);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 直接购买课程
     */
    private void directBuyCourse(String trade_status,String invoice_amount,String trade_not,String gmt_payment,
                                 String out_trade_no,String sign,String sing_type) {
        // Reports the payment to the server for the courseId kept from the last course() call; a
        // non-200 code or empty body shows nothing, and a network failure reports purchase failed.
        Api.getDefault(ApiType.LIULINAGBANG)
                .directBuyCourse(uuid,courseId,trade_status,invoice_amount,trade_not, gmt_payment, out_trade_no, sign,sing_type)
                .enqueue(new Callback<AliPayBean>() {
                    @Override
                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().isSuccess()) {
                                ToastUtil.showNorToast("购买成功");
                            }else {
                                ToastUtil.showNorToast("购买失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                        ToastUtil.showNorToast("购买失败");
                    }
                });
    }
    /*
    * 是否购买课程提示
    */
    private void showNormalDialog(String tittle,int type) {

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage(tittle);
        normalDialog.setPositiveButton("购买",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the price and courseId fields when the button is tapped, not the
                        // dialog text. A later course() call before the tap changes what is
                        // bought.
                        buyCourse(price / 100, courseId, receipt);

                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
    /**
     * 设置cookie
     */
    private void setCookie() {
        // Example: uuid "abc" gives "uuid=abc;path=/", so the cookie applies to every path of the
        // page's host.
        String StringCookie = "uuid=" + uuid + ";path=/";
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, CookieManager clears cookies and writes them to storage itself; older
        // versions need CookieSyncManager to sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Session cookies are cleared before the new one is set, so an older uuid is not sent
            // next to the new one.
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);

        // The cookie is tied to h5Url, so only requests to that URL's domain and path carry it.
        cookieManager.setCookie(h5Url, StringCookie);


    }


}
