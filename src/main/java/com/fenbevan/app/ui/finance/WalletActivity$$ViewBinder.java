/*
 * Connects a WalletActivity to its layout. bind stores the required balance text view and gives
 * the recharge button a debounced click that calls toRecharge. It also loads the wallet title
 * string. unbind clears only tvWallet.
 */
package com.fenbevan.app.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'toRecharge'");
    // The debouncing listener drops extra clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecharge();
      }
    });
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_wallet);
  }

  @Override
  public void unbind(T target) {
    target.tvWallet = null;
  }
}
