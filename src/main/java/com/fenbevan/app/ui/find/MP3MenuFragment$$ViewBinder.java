/*
 * Binds MP3MenuFragment's list view and refresh layout by resource id through ButterKnife. Binding
 * fails with the quoted field name if either view is missing. unbind sets both fields back to
 * null.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MP3MenuFragment$$ViewBinder<T extends MP3MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mulu, "field 'lvMulu'");
    target.lvMulu = finder.castView(view, R.id.lv_mulu, "field 'lvMulu'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
  }

  @Override public void unbind(T target) {
    target.lvMulu = null;
    target.fresh = null;
  }
}
