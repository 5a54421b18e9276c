/*
 * Connects the activity's views to its fields and routes its clicks into one handler. `bind` looks
 * up each view by id in `source` and stores it in the matching field of `target` after casting.
 * Several of these views, plus four that are not stored, also get a debouncing click listener, and
 * every listener calls `target.onViewClicked` with the clicked view. `unbind` sets every stored
 * field back to null. Because all clicks land in one method, that method must tell them apart by
 * view id.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.video.WylVideoView;

public class NewLookBackActivity$$ViewBinder<T extends NewLookBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `findRequiredView` throws if the id is absent from `source`, using the quoted description in
    // its message. A layout without any of these ids therefore fails during `bind` rather than
    // leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoview, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'");
    view = finder.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = finder.castView(view, R.id.pinglun, "field 'pinglun'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before `doClick` runs. So a
    // fast double tap on this view reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dianzan, "field 'dianzan' and method 'onViewClicked'");
    target.dianzan = finder.castView(view, R.id.dianzan, "field 'dianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_detail, "field 'tvLineDetail'");
    target.tvLineDetail = finder.castView(view, R.id.tv_line_detail, "field 'tvLineDetail'");
    view = finder.findRequiredView(source, R.id.tv_line_mulu, "field 'tvLineMulu'");
    target.tvLineMulu = finder.castView(view, R.id.tv_line_mulu, "field 'tvLineMulu'");
    view = finder.findRequiredView(source, R.id.tv_line_pinglun, "field 'tvLinePinglun'");
    target.tvLinePinglun = finder.castView(view, R.id.tv_line_pinglun, "field 'tvLinePinglun'");
    // Ids that appear only as click targets are looked up and given listeners, but no field keeps
    // them. That is why `unbind` clears only the ten fields.
    view = finder.findRequiredView(source, R.id.img_tool_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ly_menu_infomation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The listeners set in `bind` stay attached to the
    // views.
    target.mVideoView = null;
    target.tvCourseName = null;
    target.tvCourseTime = null;
    target.tvPeopleCount = null;
    target.pinglun = null;
    target.dianzan = null;
    target.shoucang = null;
    target.tvLineDetail = null;
    target.tvLineMulu = null;
    target.tvLinePinglun = null;
  }
}
