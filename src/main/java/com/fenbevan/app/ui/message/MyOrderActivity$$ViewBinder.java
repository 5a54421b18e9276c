/*
 * Wires a MyOrderActivity to its layout. bind finds the list and refresh views by id, stores them
 * in the target's fields, and reads the title string from the target's resources. unbind clears
 * only the two view fields, since strTitle holds a string rather than a view.
 */
package com.fenbevan.app.ui.message;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.general_list, "field 'generalList'");
    target.generalList = finder.castView(view, R.id.general_list, "field 'generalList'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_my_order);
  }

  @Override
  public void unbind(T target) {
    target.generalList = null;
    target.fresh = null;
  }
}
