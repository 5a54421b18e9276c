/*
 * Wires SignDetailInfoActivity's two view fields to the inflated layout. bind looks up the list
 * and the refresh layout by id and assigns them to the fields, and unbind clears both.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignDetailInfoActivity$$ViewBinder<T extends SignDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sign_detail, "field 'lvSignDetail'");
    target.lvSignDetail = finder.castView(view, R.id.lv_sign_detail, "field 'lvSignDetail'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
  }

  /**
   * Setting the fields to null drops the activity's hold on the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.lvSignDetail = null;
    target.fresh = null;
  }
}
