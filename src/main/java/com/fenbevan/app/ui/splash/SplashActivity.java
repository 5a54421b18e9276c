/*
 * Shows the splash layout, then leaves for the guide screen or the main screen exactly once. Two
 * triggers call finishJudge: a 2000 ms timer posted in init, and a LoginEvent received while the
 * activity is started, which arrives through stopLoading. Both run on the main thread, and
 * finishFlag lets only the first trigger navigate. The timer is cancelled in onDestroy, and
 * EventBus registration spans onStart to onStop.
 */
package com.fenbevan.app.ui.splash;

import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.event.LoginEvent;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.splash.contract.SplashContract;
import com.fenbevan.app.ui.splash.model.SplashModel;
import com.fenbevan.app.ui.splash.presenter.SplashPresenter;
import com.fenbevan.app.util.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    @Bind(R.id.rl_root)
    protected RelativeLayout rlRoot;
    private Handler mHandler = new Handler();

    /**
     * Counts finishJudge calls, and only the call that raises it to 1 navigates; if the timer
     * fires first the flag becomes 1 and the app moves on, and a later LoginEvent makes it 2 and
     * does nothing.
     */
    private int finishFlag = 0;

    private int delayTime = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        //延迟定时
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishJudge();
            }
        }, delayTime);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {
        finishJudge();
    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    /**
     * 结束时的判断
     */
    private void finishJudge() {
        finishFlag++;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 只在第一次调用时跳转
                if (finishFlag == 1) {
                    // Defaults to false, so while the preference is unset the guide screen is
                    // shown first.
                    boolean isGuideShow = PrefUtils.getBoolean(getApplicationContext(), "is_guide_show", false);
                    if (!isGuideShow) {
                        startActivityByRight(new Intent(SplashActivity.this, GuideActivity.class));
                    } else {
                        startActivityByRight(new Intent(SplashActivity.this, NewMainActivity.class));
                    }
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timer so finishJudge cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Delivered on the main thread and routed to the same one-shot finishJudge as the timer.
        stopLoading();
    }

}
