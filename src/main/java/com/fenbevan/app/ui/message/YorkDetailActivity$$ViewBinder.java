/*
 * Binds the six TextViews of YorkDetailActivity's layout to its fields and nulls them again on
 * unbind. bind looks up each view by id in source, casts it to TextView through the field's type
 * and assigns it. No click handlers are attached, so the screen is display-only.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class YorkDetailActivity$$ViewBinder<T extends YorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description text if the layout lacks that id, so a missing view
    // is reported as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.york_detail_data, "field 'yorkDetailData'");
    target.yorkDetailData = finder.castView(view, R.id.york_detail_data, "field 'yorkDetailData'");
    view = finder.findRequiredView(source, R.id.york_detail_time, "field 'yorkDetailTime'");
    target.yorkDetailTime = finder.castView(view, R.id.york_detail_time, "field 'yorkDetailTime'");
    view = finder.findRequiredView(source, R.id.york_detail_teacher, "field 'yorkDetailTeacher'");
    target.yorkDetailTeacher = finder.castView(view, R.id.york_detail_teacher, "field 'yorkDetailTeacher'");
    view = finder.findRequiredView(source, R.id.york_detail_teachername, "field 'yorkDetailTeachername'");
    target.yorkDetailTeachername = finder.castView(view, R.id.york_detail_teachername, "field 'yorkDetailTeachername'");
    view = finder.findRequiredView(source, R.id.york_detail_coursename, "field 'yorkDetailCoursename'");
    target.yorkDetailCoursename = finder.castView(view, R.id.york_detail_coursename, "field 'yorkDetailCoursename'");
    view = finder.findRequiredView(source, R.id.york_detail_classname, "field 'yorkDetailClassname'");
    target.yorkDetailClassname = finder.castView(view, R.id.york_detail_classname, "field 'yorkDetailClassname'");
  }

  /**
   * Clearing the fields lets the activity drop its references to the view tree once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.yorkDetailData = null;
    target.yorkDetailTime = null;
    target.yorkDetailTeacher = null;
    target.yorkDetailTeachername = null;
    target.yorkDetailCoursename = null;
    target.yorkDetailClassname = null;
  }
}
