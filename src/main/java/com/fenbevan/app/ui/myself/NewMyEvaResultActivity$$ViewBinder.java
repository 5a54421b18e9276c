/*
 * Connects NewMyEvaResultActivity to its layout: bind finds three required views and stores them
 * in the activity's fields, then routes clicks on the two menu layouts to onViewClicked. unbind
 * clears those fields again.
 */
package com.fenbevan.app.ui.myself;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class NewMyEvaResultActivity$$ViewBinder<T extends NewMyEvaResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_live, "field 'tvLineLive'");
    target.tvLineLive = finder.castView(view, R.id.tv_line_live, "field 'tvLineLive'");
    view = finder.findRequiredView(source, R.id.tv_line_course, "field 'tvLineCourse'");
    target.tvLineCourse = finder.castView(view, R.id.tv_line_course, "field 'tvLineCourse'");
    view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
    target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
    // Both menu layouts share one handler, which tells them apart by view id;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.ly_menu_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_menu_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tvLineLive = null;
    target.tvLineCourse = null;
    target.vpFind = null;
  }
}
