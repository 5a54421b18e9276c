/*
 * Binds the evaluation-result list view into the activity's field on bind and clears that field to
 * null on unbind.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ClassCourseTableDetaileActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.ClassCourseTableDetaileActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // field is never left unset after bind.
    view = finder.findRequiredView(source, R.id.lv_eva_result, "field 'mLvEvaResult'");
    target.mLvEvaResult = finder.castView(view, R.id.lv_eva_result, "field 'mLvEvaResult'");
  }

  @Override public void unbind(T target) {
    target.mLvEvaResult = null;
  }
}
