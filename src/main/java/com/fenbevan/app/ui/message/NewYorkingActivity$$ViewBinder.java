/*
 * Binds the views of a NewYorkingActivity to its fields and connects four of them to the
 * activity's single onViewClicked handler. bind looks up each view by resource id in source
 * through the finder and casts it into the matching field. For tv_change_course, tv_show_erweima,
 * bt_disagree and bt_agree it also sets a debouncing click listener. unbind sets the same fourteen
 * fields back to null. bind must run once the layout holding these ids is in place, because a
 * missing id makes findRequiredView fail with the quoted description.
 */
package com.fenbevan.app.ui.message;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

/**
 * The type bound T lets one binder fill any NewYorkingActivity or subclass, since bind writes
 * straight into the target's package-visible fields.
 */
public class NewYorkingActivity$$ViewBinder<T extends com.fenbevan.app.ui.message.NewYorkingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted strings only serve the error message naming the field, and where relevant the
     * method, when a view is missing or has the wrong type. The local view is reused so the click
     * listener goes on the found View rather than on the cast field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
        target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tv_course, "field 'tvCourse'");
        target.tvCourse = finder.castView(view, R.id.tv_course, "field 'tvCourse'");
        view = finder.findRequiredView(source, R.id.lv_yorking, "field 'lvYorking'");
        target.lvYorking = finder.castView(view, R.id.lv_yorking, "field 'lvYorking'");
        view = finder.findRequiredView(source, R.id.tv_class_name2, "field 'tvClassName2'");
        target.tvClassName2 = finder.castView(view, R.id.tv_class_name2, "field 'tvClassName2'");
        view = finder.findRequiredView(source, R.id.tv_course_name2, "field 'tvCourseName2'");
        target.tvCourseName2 = finder.castView(view, R.id.tv_course_name2, "field 'tvCourseName2'");
        view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
        target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
        view = finder.findRequiredView(source, R.id.tv_course_addr, "field 'tvCourseAddr'");
        target.tvCourseAddr = finder.castView(view, R.id.tv_course_addr, "field 'tvCourseAddr'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        // The description names both a field and a method because this id gets a field and a click
        // listener, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.tv_change_course, "field 'tvChangeCourse' and method 'onViewClicked'");
        target.tvChangeCourse = finder.castView(view, R.id.tv_change_course, "field 'tvChangeCourse'");
        // The debouncing listener ignores further clicks on any such view until the main thread
        // re-enables them, so a quick double tap reaches onViewClicked once and opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_show_erweima, "field 'tvShowErweima' and method 'onViewClicked'");
        target.tvShowErweima = finder.castView(view, R.id.tv_show_erweima, "field 'tvShowErweima'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
        target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
        view = finder.findRequiredView(source, R.id.bt_disagree, "field 'btDisagree' and method 'onViewClicked'");
        target.btDisagree = finder.castView(view, R.id.bt_disagree, "field 'btDisagree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
        target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
        target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
      }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvCourse = null;
    target.lvYorking = null;
    target.tvClassName2 = null;
    target.tvCourseName2 = null;
    target.tvCourseTime = null;
    target.tvCourseAddr = null;
    target.tvCreateTime = null;
    target.tvChangeCourse = null;
    target.tvShowErweima = null;
    target.cardview = null;
    target.btDisagree = null;
    target.btAgree = null;
    target.llButton = null;
  }
}
