/*
 * Opened through startAction, this screen sets up a transparent title bar whose back icon closes
 * the activity through AppManager. It then writes the logged-in user's getAndDeposit value from
 * Session into tvWallet, formatted with MoneyUtils. The recharge button, wired by the generated
 * binder, starts RechargeActivity from here.
 */
package com.fenbevan.app.ui.finance;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.MoneyUtils;
import com.fenbevan.app.util.Session;

/**
 * Wallet screen with no presenter: shows the balance; its only action opens the recharge screen.
 */
public class WalletActivity extends BaseActivity {
    @BindString(R.string.title_wallet) String strTitle;
    @Bind(R.id.tv_wallet) TextView tvWallet;

    /**
     * Starts from any BaseActivity with an explicit intent that carries no extras.
     */
    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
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
        // 余额
        tvWallet.setText(MoneyUtils.MoneyFomatWithTwoPoint(Session.newInstance().user.getAndDeposit()));
    }

    @OnClick(R.id.btn_recharge)
    protected void toRecharge() {
        RechargeActivity.startAction(this);
    }
}
