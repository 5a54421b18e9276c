/*
 * Shows the notice page for one live session and lets a logged-in user book it. The session id
 * comes in as the "id" Intent extra and is exposed through getLiveId. Once setdata receives the
 * session, it fills the banner, name, start time, detail text and a day/hour countdown, then
 * queries the booking state using the name and the formatted start time. SubscribeQueryCallback
 * turns the booking button into either a clickable book action or a locked label; a click runs
 * subScribeLive, and SubscribeCallback locks the button once the booking returns 200. Each request
 * opens the shared loading dialog, which its callback closes.
 */
package com.fenbevan.app.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.LiveBean;
import com.fenbevan.app.entity.bean.SubscribeLiveBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.live.contract.LiveNoticeContract;
import com.fenbevan.app.ui.live.model.LiveNoticeModel;
import com.fenbevan.app.ui.live.presenter.LiveNoticePresenter;
import com.fenbevan.app.ui.share.ShareDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.TimeUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveNoticeActivity extends BaseActivity<LiveNoticePresenter, LiveNoticeModel> implements LiveNoticeContract.View {
    /**
     * Session last given to setdata; it stays null until then, and the share button does nothing
     * while it is null.
     */
    private LiveBean data;
    private int id;
    @Bind(R.id.img_banner)
    ImageView imgBanner;
    @BindString(R.string.title_live_notice)
    String strTitle;
    /**
     * Start time formatted with TimeUtil.dateFormatYMDHM; the same string is shown on screen and
     * sent as starttime in both booking requests.
     */
    private String time;
    @Bind(R.id.tv_countdown_day)
    TextView tvCountdownDay;
    @Bind(R.id.tv_countdown_hour)
    TextView tvCountdownHour;
    @Bind(R.id.tv_live_detail)
    TextView tvDetail;
    @Bind(R.id.tv_live_name)
    TextView tvName;
    @Bind(R.id.live_notice_subscribe)
    TextView tvSubscribe;
    @Bind(R.id.tv_live_time)
    TextView tvTime;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        public void onClick(View p1) {
            AppManager.getAppManager().finishActivity();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        ShareClickListener() {
        }

        public void onClick(View p1) {
            if (LiveNoticeActivity.this.data != null) {
                new ShareDialog(LiveNoticeActivity.this, LiveNoticeActivity.this.data).show();
            }
        }
    }

    /**
     * Handles the booking-state query and keeps the name and start time it was built with, so a
     * later click books with exactly the values that were queried.
     */
    class SubscribeQueryCallback implements Callback<SubscribeLiveBean> {
        private int subScribe;
        private final String name;
        private final String starttime;

        /**
         * Installed only when the state is 0; a logged-out user gets a toast and no request is
         * sent.
         */
        class SubscribeClickListener implements View.OnClickListener {
            SubscribeClickListener() {
            }

            public void onClick(View v) {
                if (LoginManager.getInstance().isLogin()) {
                    LiveNoticeActivity.this.subScribeLive(1, name, starttime);
                } else {
                    LiveNoticeActivity.this.showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                }
            }
        }

        SubscribeQueryCallback(String name, String starttime) {
            this.name = name;
            this.starttime = starttime;
        }

        /**
         * The dialog is closed first whatever the status. Only a 200 reply with a non-null inner
         * body changes the button: state 0 sets a fixed label and the click listener, state 1 sets
         * another label and makes it unclickable, and any other value leaves the button as the
         * layout defines it.
         */
        public void onResponse(Call<SubscribeLiveBean> call, Response<SubscribeLiveBean> response) {
            LoadingDialog.cancelDialogForLoading();
            if (response.code() == 200) {
                if (response.body().getBody() != null) {
                    this.subScribe = response.body().getBody().getSubScribe();
                    if (this.subScribe == 0) {
                        LiveNoticeActivity.this.tvSubscribe.setText("\u9884\u7ea6\u76f4\u64ad");
                        LiveNoticeActivity.this.tvSubscribe.setOnClickListener(new SubscribeClickListener());
                    } else if (this.subScribe == 1) {
                        LiveNoticeActivity.this.tvSubscribe.setText("\u5df2\u9884\u7ea6");
                        LiveNoticeActivity.this.tvSubscribe.setClickable(false);
                    }
                }
            }
        }

        /**
         * On a network failure the button is left as the layout defines it, with no listener
         * attached.
         */
        public void onFailure(Call<SubscribeLiveBean> call, Throwable t) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showErrorToast();
        }
    }

    class SubscribeCallback implements Callback<SubscribeLiveBean> {
        SubscribeCallback() {
        }

        /**
         * On 200 the button gets a fixed label, its listener is removed and clicking is disabled,
         * so a second booking cannot be sent; any other status only closes the dialog and leaves
         * the button clickable for another try.
         */
        public void onResponse(Call<SubscribeLiveBean> call, Response<SubscribeLiveBean> response) {
            LoadingDialog.cancelDialogForLoading();
            if (response.code() == 200) {
                ToastUtil.showToastWithImg("\u9884\u7ea6\u6210\u529f", R.mipmap.news_icon_face);
                LiveNoticeActivity.this.tvSubscribe.setText("\u9884\u7ea6\u6210\u529f");
                LiveNoticeActivity.this.tvSubscribe.setOnClickListener(null);
                LiveNoticeActivity.this.tvSubscribe.setClickable(false);
            }
        }

        public void onFailure(Call<SubscribeLiveBean> call, Throwable t) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showErrorToast();
        }
    }

    /**
     * Stores the id under the key "id", which initPresenter and init both read back, and opens the
     * page through the base activity's startActivityByLeft.
     */
    public static void startAction(BaseActivity activity, int id) {
        Intent intent = new Intent(activity, LiveNoticeActivity.class);
        intent.putExtra("id", id);
        activity.startActivityByLeft(intent);
    }

    public int getLayoutId() {
        return R.layout.activity_live_notice;
    }

    public void initPresenter() {
        // the presenter asks for getLiveId() as soon as it is started
        this.id = getIntent().getExtras().getInt("id");
        this.mPresenter.setVM(this, this.mModel);
    }

    /**
     * Reads the id again and builds the title bar, whose back image finishes the current activity
     * and whose share image opens ShareDialog once data is loaded; it then asks AppManager to
     * finish LiveActivity.
     */
    protected void init() {
        this.id = getIntent().getExtras().getInt("id");
        new TitleBarBuilder(this).setBackgroudColor(1).setTitleText(this.strTitle).setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new BackClickListener()).setRightImage(R.mipmap.home_icon_share).setRightOnClickListener(new ShareClickListener());
        AppManager.getAppManager().finishActivity(LiveActivity.class);
    }

    public void startLoading() {
        startProgressDialog();
    }

    public void stopLoading() {
        stopProgressDialog();
    }

    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    public void showError(PlaceHolderType type) {
    }

    public int getLiveId() {
        return this.id;
    }

    /**
     * A null session leaves every view unchanged and sends no booking query.
     */
    public void setdata(LiveBean liveBean) {
        this.data = liveBean;
        if (this.data != null) {
            ImageLoaderUtils.display(this, this.imgBanner, liveBean.getImgurl());
            this.tvName.setText(this.data.getName());
            this.time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, new Date(this.data.getStarttime()).getTime());
            this.tvTime.setText(this.time);
            Date endtime = new Date();
            // TimeUtil.getOffectHour gives a whole-hour offset between the start time and now; a
            // negative result is clamped to 0 so the countdown never shows negative numbers.
            int hour = TimeUtil.getOffectHour(new Date(this.data.getStarttime()).getTime(), endtime.getTime());
            if (hour < 0) {
                hour = 0;
            }
            // Whole hours are split into days and remaining hours: 50 hours shows 2 days and 2
            // hours, and 23 hours shows 0 days and 23 hours.
            this.tvCountdownDay.setText(String.valueOf(hour / 24));
            this.tvCountdownHour.setText(String.valueOf(hour % 24));
            this.tvDetail.setText(this.data.getIntro());
            initData(this.data.getName(), this.time);
        }
    }

    /**
     * Sends subscribeQuery with 0 as its first argument; subScribeLive calls the same endpoint
     * with 1, and each request uses its own callback class to read the reply.
     */
    private void initData(String name, String starttime) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).subscribeQuery(0, name, starttime).enqueue(new SubscribeQueryCallback(name, starttime));
    }

    private void subScribeLive(int subscribe, String name, String starttime) {
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).subscribeQuery(1, name, starttime).enqueue(new SubscribeCallback());
    }
}
