/*
 * A screen that only sets up its title bar: transparent, with its fixed title, and a back icon
 * that finishes the current activity through AppManager. startAction opens it with plain
 * startActivity. The activity_send_york layout supplies the rest of the screen.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

public class SendYorkActivity extends BaseActivity {

    public static void startAction(BaseActivity activity){
        Intent intent = new Intent(activity, SendYorkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_york;
    }

    /**
     * No presenter is set up, and init loads no data.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("课程表")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes through AppManager, as the other screens here do.
                AppManager.getAppManager().finishActivity();
            }
        });

    }
}
