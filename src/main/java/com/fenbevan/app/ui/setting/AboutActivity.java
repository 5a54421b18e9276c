/*
 * Shows the About screen from the activity_about layout, topped by a title bar that carries the
 * bound title text and a back image whose click finishes the activity through AppManager.
 */
package com.fenbevan.app.ui.setting;

import android.view.View;

import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity {

    @BindString(R.string.title_about)
    String strTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * No presenter is set up, because this screen loads no data and only shows fixed layout
     * content.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(0).setTitleText(strTitle)
                .setLeftImage(R.mipmap.me_btn_left).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
