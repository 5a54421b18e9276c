/*
 * Binds and releases the three row views of a TicketAdapter.ViewHolder; ButterKnife.bind in the
 * holder's constructor dispatches to bind, and unbind drops the references.
 */
package com.fenbevan.app.ui.find.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class TicketAdapter$ViewHolder$$ViewBinder<T extends TicketAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each view is found by id with findRequiredView, which fails when the id is missing from the
    // row layout, then cast to the field's widget type; the quoted field name labels that error.
    target.tvDenomination = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_denomination, "field 'tvDenomination'"), R.id.tv_denomination, "field 'tvDenomination'"));
    target.tvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    target.cbBuyUseAlipay = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'"), R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields releases the views while the holder object itself may stay reachable.
    target.tvDenomination = null;
    target.tvTime = null;
    target.cbBuyUseAlipay = null;
  }
}
