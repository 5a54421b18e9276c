/*
 * Binds SendAlumnusActivity's content EditText and image GridView by id. findRequiredView makes
 * binding fail if either id is missing from the layout. unbind nulls both fields so the views are
 * not held after release.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class SendAlumnusActivity$$ViewBinder<T extends SendAlumnusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'gv'");
    target.gv = finder.castView(view, R.id.noScrollgridview, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.gv = null;
  }
}
