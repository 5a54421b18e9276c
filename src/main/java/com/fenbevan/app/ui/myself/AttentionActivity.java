/*
 * Opens a screen that only sets up its title bar, with a back button that finishes the current
 * activity. The title text comes from the title_attention string resource, which the matching
 * ViewBinder copies into strTitle.
 */
package com.fenbevan.app.ui.myself;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.BindString;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class AttentionActivity extends BaseActivity {

    /**
     * The ViewBinder fills this field, and it must be filled before init passes it to
     * setTitleText.
     */
    @BindString(R.string.title_attention)
    String strTitle;

    /**
     * Starts the screen with no extras, since nothing here reads any.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, AttentionActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

}
