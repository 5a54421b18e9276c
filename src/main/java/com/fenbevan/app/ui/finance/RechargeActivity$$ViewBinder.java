/*
 * Connects a RechargeActivity to its inflated layout. bind looks up the wallet text, the amount
 * text and the list by id and stores them in the target's fields. It also gives the confirm button
 * a debounced click that calls pay, and loads the recharge title string. unbind clears only the
 * three view fields.
 */
package com.fenbevan.app.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing, and the quoted field name goes into the
    // error message.
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_recharge_confirm, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_recharge);
  }

  @Override
  public void unbind(T target) {
    target.tvWallet = null;
    target.tvMoney = null;
    target.mRecyclerView = null;
  }
}
