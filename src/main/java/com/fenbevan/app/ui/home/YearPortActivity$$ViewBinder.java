/*
 * Binds the four views of a YearPortActivity to its fields. It also makes the course-count,
 * student-count and evaluation views forward clicks to the activity's onViewClicked. unbind nulls
 * the same four fields.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class YearPortActivity$$ViewBinder<T extends YearPortActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    // This view is both a field and a click target, hence the combined description used in error
    // messages.
    view = finder.findRequiredView(source, R.id.tv_course_count, "field 'tvCourseCount' and method 'onViewClicked'");
    target.tvCourseCount = finder.castView(view, R.id.tv_course_count, "field 'tvCourseCount'");
    // Each debounced listener forwards the clicked view. onViewClicked then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_count, "field 'tvStudentCount' and method 'onViewClicked'");
    target.tvStudentCount = finder.castView(view, R.id.tv_student_count, "field 'tvStudentCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent' and method 'onViewClicked'");
    target.tvEvaContent = finder.castView(view, R.id.tv_eva_content, "field 'tvEvaContent'");
    // The evaluation view is wired like the others, but onViewClicked does nothing for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTeacherName = null;
    target.tvCourseCount = null;
    target.tvStudentCount = null;
    target.tvEvaContent = null;
  }
}
