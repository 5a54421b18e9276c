/*
 * Binds the email screen's input field and save button to a SetEmailActivity. A debounced click on
 * the button calls saveEmail, and the title string is loaded from resources into strTitle.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetEmailActivity$$ViewBinder<T extends SetEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_set_email, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edt_set_email, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.btn_set_email, "method 'saveEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveEmail();
      }
    });
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_resetemail);
  }

  /**
   * Clears only edtEmail; strTitle and the button listener are not reset.
   */
  @Override public void unbind(T target) {
    target.edtEmail = null;
  }
}
