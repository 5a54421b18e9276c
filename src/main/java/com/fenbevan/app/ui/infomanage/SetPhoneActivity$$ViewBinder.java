/*
 * Wires the phone screen to its layout. It finds the phone input by id, makes the save button call
 * savePhone through a debouncing click listener, and loads the title string into strTitle. unbind
 * clears only the input field.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetPhoneActivity$$ViewBinder<T extends SetPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the lookup fails with the quoted description, so edtPhone is non-null
    // after bind.
    view = finder.findRequiredView(source, R.id.edt_set_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_set_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.btn_set_phone, "method 'savePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.savePhone();
      }
    });
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_resetphone);
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
  }
}
