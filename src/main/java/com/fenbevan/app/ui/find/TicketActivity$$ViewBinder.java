/*
 * Looks up iv_null, general_list and fresh in TicketActivity's layout, casts each one to its
 * field's type and assigns it in bind; unbind nulls the same three fields.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so all three must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.general_list, "field 'gengralList'");
    target.gengralList = finder.castView(view, R.id.general_list, "field 'gengralList'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
  }

  @Override
  public void unbind(T target) {
    target.ivNull = null;
    target.gengralList = null;
    target.fresh = null;
  }
}
