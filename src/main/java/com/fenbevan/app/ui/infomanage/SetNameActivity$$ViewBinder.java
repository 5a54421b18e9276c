/*
 * Wires the name screen to its layout. It finds the name input by id, makes the save button call
 * saveName through a debouncing click listener, and loads the title string into strTitle. unbind
 * clears only the input field.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetNameActivity$$ViewBinder<T extends SetNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the lookup fails with the quoted description, so edtName is non-null
    // after bind.
    view = finder.findRequiredView(source, R.id.edt_set_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_set_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.btn_set_name, "method 'saveName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.saveName();
      }
    });
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_resetname);
  }

  @Override public void unbind(T target) {
    target.edtName = null;
  }
}
