/*
 * Shows the guide layout and waits for the enter button. The button records is_guide_show in
 * preferences, then starts NewMainActivity and calls AppManager's finishActivity.
 */
package com.fenbevan.app.ui.splash;

import android.content.Intent;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.util.PrefUtils;

/**
 * 首次启动的引导页：点击进入后记下 is_guide_show，以后启动直接进主界面。
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        findViewById(R.id.btn_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written through the application context, which does not depend on
                // this activity being finished right after.
                PrefUtils.putBoolean(getApplicationContext(), "is_guide_show", true);
                startActivityByRight(new Intent(GuideActivity.this, NewMainActivity.class));
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
