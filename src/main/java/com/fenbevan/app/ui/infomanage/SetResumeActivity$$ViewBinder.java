/*
 * Wires the resume screen to its layout. It finds the resume input and the character-count label
 * by id, makes the save button call saveResume through a debouncing click listener, and loads the
 * title string into strTitle. unbind clears the two view fields only.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetResumeActivity$$ViewBinder<T extends SetResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id is missing, the lookup fails with the quoted description, so both view fields
    // are non-null after bind.
    view = finder.findRequiredView(source, R.id.edt_set_resume, "field 'edtResume'");
    target.edtResume = finder.castView(view, R.id.edt_set_resume, "field 'edtResume'");
    view = finder.findRequiredView(source, R.id.tv_set_count, "field 'tvSetCount'");
    target.tvSetCount = finder.castView(view, R.id.tv_set_count, "field 'tvSetCount'");
    view = finder.findRequiredView(source, R.id.btn_set_resume, "method 'saveResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.saveResume();
      }
    });
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_resetresume);
  }

  @Override public void unbind(T target) {
    target.edtResume = null;
    target.tvSetCount = null;
  }
}
