/*
 * Fills ClassListActivity2's progress bar and empty-state image from the inflated layout, raising
 * an error that names the field if either id is missing. unbind clears both references, and the
 * ListView is looked up by the activity itself.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ClassListActivity2$$ViewBinder<T extends ClassListActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.iv_null_classlist1, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_classlist1, "field 'ivNull'");
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar = null;
    target.ivNull = null;
  }
}
