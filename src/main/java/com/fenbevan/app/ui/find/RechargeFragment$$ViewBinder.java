/*
 * Connects the views of the recharge layout to RechargeFragment's fields and routes their clicks.
 * bind looks up each view in source by id and casts it into the matching field. For the six amount
 * buttons and the pay button it attaches a debouncing listener that forwards the clicked view to
 * onViewClicked, while tvBalance gets no listener. unbind clears the eight fields but leaves the
 * listeners on the views, and the fragment can use these fields only after bind has run.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class RechargeFragment$$ViewBinder<T extends com.fenbevan.app.ui.find.RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field and method when the id is not
    // in the layout, so a removed or renamed view fails here and not later as a null field.
    view = finder.findRequiredView(source, R.id.bt_6, "field 'bt6' and method 'onViewClicked'");
    target.bt6 = finder.castView(view, R.id.bt_6, "field 'bt6'");
    // Every button passes itself as p0, so onViewClicked tells the seven buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_68, "field 'bt68' and method 'onViewClicked'");
    target.bt68 = finder.castView(view, R.id.bt_68, "field 'bt68'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_88, "field 'bt88' and method 'onViewClicked'");
    target.bt88 = finder.castView(view, R.id.bt_88, "field 'bt88'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_208, "field 'bt208' and method 'onViewClicked'");
    target.bt208 = finder.castView(view, R.id.bt_208, "field 'bt208'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_308, "field 'bt308' and method 'onViewClicked'");
    target.bt308 = finder.castView(view, R.id.bt_308, "field 'bt308'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_698, "field 'bt698' and method 'onViewClicked'");
    target.bt698 = finder.castView(view, R.id.bt_698, "field 'bt698'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBalance only displays the balance and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to its views, but the click listeners
    // attached in bind still hold the target.
    target.bt6 = null;
    target.bt68 = null;
    target.bt88 = null;
    target.bt208 = null;
    target.bt308 = null;
    target.bt698 = null;
    target.btPay = null;
    target.tvBalance = null;
  }
}
