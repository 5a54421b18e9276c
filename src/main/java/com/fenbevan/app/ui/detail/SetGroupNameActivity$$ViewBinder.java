/*
 * Binds the name edit field of SetGroupNameActivity and makes the save button call saveGroupName
 * on a debounced click. The button is kept in no field, so unbind clears only edtGroupName.
 */
package com.fenbevan.app.ui.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.EditTextWithDelete;

public class SetGroupNameActivity$$ViewBinder<T extends SetGroupNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_reset_group_name, "field 'edtGroupName'");
    target.edtGroupName = finder.castView(view, R.id.edt_reset_group_name, "field 'edtGroupName'");
    view = finder.findRequiredView(source, R.id.btn_reset_group_name, "method 'saveGroupName'");
    // Debouncing ignores taps that come in quick succession, which limits repeated rename requests
    // from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveGroupName();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtGroupName = null;
  }
}
