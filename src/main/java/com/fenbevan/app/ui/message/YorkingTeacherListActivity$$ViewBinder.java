/*
 * Binds YorkingTeacherListActivity's list and refresh-layout fields by finding each required id in
 * source and casting the view. unbind sets both fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class YorkingTeacherListActivity$$ViewBinder<T extends YorkingTeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sign_detail, "field 'lvSignDetail'");
    target.lvSignDetail = finder.castView(view, R.id.lv_sign_detail, "field 'lvSignDetail'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
  }

  /**
   * Clearing both fields releases the views the activity was holding.
   */
  @Override public void unbind(T target) {
    target.lvSignDetail = null;
    target.fresh = null;
  }
}
