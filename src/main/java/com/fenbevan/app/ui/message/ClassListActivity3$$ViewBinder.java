/*
 * Fills ClassListActivity3's empty-state image field from the inflated layout, raising an error
 * naming the field if the id is absent; unbind clears it. The other views are found by the
 * activity.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ClassListActivity3$$ViewBinder<T extends ClassListActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_null_classlist1, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_classlist1, "field 'ivNull'");
  }

  @Override
  public void unbind(T target) {
    target.ivNull = null;
  }
}
