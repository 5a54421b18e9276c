/*
 * Wires the course approval detail screen's eleven view fields to views looked up in a layout
 * source, and clears them again on teardown. bind resolves each id with findRequiredView, which
 * fails with the quoted field description when the view is absent, then castView converts it to
 * the field's declared type. unbind nulls exactly the same fields, so the target keeps no view
 * references once its views are released. A new bound field needs both its lookup pair in bind and
 * its null line in unbind.
 */
package com.fenbevan.app.ui.myself;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShowApprovalDetalActivity$$ViewBinder<T extends ShowApprovalDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored on the target before
    // the next id is looked up.
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'tvSignNum'");
    target.tvSignNum = finder.castView(view, R.id.tv_sign_num, "field 'tvSignNum'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    // The screen later toggles cardview's visibility and sets ivNull as the list's empty view, so
    // both ids must exist in the layout or bind fails here.
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'");
    target.ivNull = finder.castView(view, R.id.iv_null, "field 'ivNull'");
    view = finder.findRequiredView(source, R.id.general_list, "field 'generalList'");
    target.generalList = finder.castView(view, R.id.general_list, "field 'generalList'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.rl_class_name, "field 'rlClassName'");
    target.rlClassName = finder.castView(view, R.id.rl_class_name, "field 'rlClassName'");
  }

  @Override
  public void unbind(T target) {
    target.tvCourseName = null;
    target.tvTeacherName = null;
    target.tvCourseTime = null;
    target.tvSignNum = null;
    target.tvClassNum = null;
    target.tvClassName = null;
    target.cardview = null;
    target.ivNull = null;
    target.generalList = null;
    target.fresh = null;
    target.rlClassName = null;
  }
}
