/*
 * Connects a PlayVideoActivity instance to its layout: bind looks up each view id in source, casts
 * it into the matching target field, and attaches click listeners that all forward to
 * target.onViewClicked, which then branches on the clicked view's id. unbind later clears the same
 * twelve fields so the activity stops referring to those views. The five views that only carry a
 * listener have no field to clear.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.video.WylVideoView;

public class PlayVideoActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source, so every listed id must exist in the activity's layout. castView runs right after each
   * lookup, so a view of the wrong class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoview, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'");
    target.tvPeopleCount = finder.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'");
    // This view is both stored in a field and routed to onViewClicked, so its description names
    // both. pinglun, dianzan, shoucang and mp3 all follow this pattern.
    view = finder.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = finder.castView(view, R.id.pinglun, "field 'pinglun'");
    // Each listener is a DebouncingOnClickListener, which drops repeated clicks that arrive before
    // the previous one has been dispatched. It passes the clicked view on, so onViewClicked can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dianzan, "field 'dianzan' and method 'onViewClicked'");
    target.dianzan = finder.castView(view, R.id.dianzan, "field 'dianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_detail, "field 'tvLineDetail'");
    target.tvLineDetail = finder.castView(view, R.id.tv_line_detail, "field 'tvLineDetail'");
    view = finder.findRequiredView(source, R.id.tv_line_mulu, "field 'tvLineMulu'");
    target.tvLineMulu = finder.castView(view, R.id.tv_line_mulu, "field 'tvLineMulu'");
    view = finder.findRequiredView(source, R.id.tv_line_pinglun, "field 'tvLinePinglun'");
    target.tvLinePinglun = finder.castView(view, R.id.tv_line_pinglun, "field 'tvLinePinglun'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.mp3, "field 'imMp3' and method 'onViewClicked'");
    target.imMp3 = finder.castView(view, R.id.mp3, "field 'imMp3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get only a click listener and no field, so unbind leaves their listeners in
    // place.
    view = finder.findRequiredView(source, R.id.img_tool_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_menu_live, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_menu_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_menu_infomation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the twelve fields set in bind and does not detach any click listener.
   */
  @Override public void unbind(T target) {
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
    target.tvType = null;
    target.imMp3 = null;
  }
}
