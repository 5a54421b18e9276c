/*
 * Binds the evaluation result screen's two tab indicator lines and its ViewPager, and routes
 * clicks on the two menu views to the target's onViewClicked. Each click goes through a
 * DebouncingOnClickListener, which drops quick repeat clicks. unbind nulls the three fields; the
 * click listeners stay on their views.
 */
package com.fenbevan.app.ui.myself;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ShowEvaResultActivity$$ViewBinder<T extends ShowEvaResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_live, "field 'tvLineLive'");
    target.tvLineLive = finder.castView(view, R.id.tv_line_live, "field 'tvLineLive'");
    view = finder.findRequiredView(source, R.id.tv_line_course, "field 'tvLineCourse'");
    target.tvLineCourse = finder.castView(view, R.id.tv_line_course, "field 'tvLineCourse'");
    view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
    target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
    // Menu views are only looked up to attach listeners, so they get no field and nothing to clear
    // in unbind.
    view = finder.findRequiredView(source, R.id.ly_menu_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_menu_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvLineLive = null;
    target.tvLineCourse = null;
    target.vpFind = null;
  }
}
