/*
 * Copies three views from the inflated layout into ClassListActivity1's fields and loads its title
 * string from the app resources. unbind clears the three view references but leaves the title
 * string in place.
 */
package com.fenbevan.app.ui.message;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ClassListActivity1$$ViewBinder<T extends ClassListActivity1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes the description string when the id is not in
    // the layout. castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.pb, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.iv_null_classlist1, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null_classlist1, "field 'ivNull'");
    Resources res = finder.getContext(source).getResources();
    target.tvTitle = res.getString(R.string.title_class);
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar = null;
    target.lv1 = null;
    target.ivNull = null;
  }
}
