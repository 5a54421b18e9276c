/*
 * Connects YorkTableActivity's four bound fields to views in the inflated layout. bind finds each
 * required id in source, throwing when it is absent, casts the view to the field's type and
 * assigns it; unbind sets the same fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class YorkTableActivity$$ViewBinder<T extends YorkTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.lv_york_table, "field 'lvYorkTable'");
    target.lvYorkTable = finder.castView(view, R.id.lv_york_table, "field 'lvYorkTable'");
    view = finder.findRequiredView(source, R.id.srl_york_table, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.srl_york_table, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_null_york_table, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_york_table, "field 'ivNull'");
  }

  /**
   * Runs when the binding is released and drops every view reference the activity was holding.
   */
  @Override public void unbind(T target) {
    target.pb = null;
    target.lvYorkTable = null;
    target.swipeRefreshLayout = null;
    target.ivNull = null;
  }
}
