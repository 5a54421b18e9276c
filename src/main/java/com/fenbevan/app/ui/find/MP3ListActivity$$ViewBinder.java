/*
 * Connects MP3ListActivity's fields to its layout views through ButterKnife. bind looks up each
 * required view by resource id in the source and casts it into the matching field of the target.
 * The course tab, the info tab and the money text also get a debouncing click listener that
 * forwards to the activity's onViewClicked. unbind sets the same nine fields back to null. The
 * fields stay null until bind has run.
 */
package com.fenbevan.app.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.RoundImageView;

public class MP3ListActivity$$ViewBinder<T extends MP3ListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not present in the source, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.mp3_icon, "field 'mp3Icon'");
    target.mp3Icon = finder.castView(view, R.id.mp3_icon, "field 'mp3Icon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_line_course, "field 'tvLineCourse'");
    target.tvLineCourse = finder.castView(view, R.id.tv_line_course, "field 'tvLineCourse'");
    // The description names both the field and the method because this one view feeds both. The
    // same view object receives the click listener below.
    view = finder.findRequiredView(source, R.id.ly_menu_course, "field 'lyMenuCourse' and method 'onViewClicked'");
    target.lyMenuCourse = finder.castView(view, R.id.ly_menu_course, "field 'lyMenuCourse'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All three listeners call the same method, which tells the views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_info, "field 'tvLineInfo'");
    target.tvLineInfo = finder.castView(view, R.id.tv_line_info, "field 'tvLineInfo'");
    view = finder.findRequiredView(source, R.id.ly_menu_infomation, "field 'lyMenuInfomation' and method 'onViewClicked'");
    target.lyMenuInfomation = finder.castView(view, R.id.ly_menu_infomation, "field 'lyMenuInfomation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
    target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind only clears the fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mp3Icon = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvLineCourse = null;
    target.lyMenuCourse = null;
    target.tvLineInfo = null;
    target.lyMenuInfomation = null;
    target.vpFind = null;
    target.tvMoney = null;
  }
}
