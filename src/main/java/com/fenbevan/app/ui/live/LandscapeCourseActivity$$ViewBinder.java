/*
 * Binds the views and click handlers of LandscapeCourseActivity to the activity's fields and
 * methods. bind looks up each view by id with findRequiredView, casts it to the field's declared
 * type and stores it on the target. It then wraps three clickable views in debouncing listeners
 * that forward to onClick, goBack and share. unbind clears only the six view fields, so the
 * listeners stay attached to their views.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.NEVideoView;

public class LandscapeCourseActivity$$ViewBinder<T extends LandscapeCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each id goes into the error that ButterKnife raises when
    // a required view is missing. A layout that lacks any of these ids therefore fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.nevv_short, "field 'mVideoView'");
    target.mVideoView = (NEVideoView) finder.castView(view, R.id.nevv_short, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.img_video_bg, "field 'imgVideoBg'");
    target.imgVideoBg = (ImageView) finder.castView(view, R.id.img_video_bg, "field 'imgVideoBg'");
    view = finder.findRequiredView(source, R.id.img_lock, "field 'imgLock'");
    target.imgLock = (ImageView) finder.castView(view, R.id.img_lock, "field 'imgLock'");
    view = finder.findRequiredView(source, R.id.buffering_prompt, "field 'mLoadView'");
    target.mLoadView = (LinearLayout) finder.castView(view, R.id.buffering_prompt, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.imgbtn_live_play, "field 'imgbtnLivePlay'");
    target.imgbtnLivePlay = (Button) finder.castView(view, R.id.imgbtn_live_play, "field 'imgbtnLivePlay'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_tool_back, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a rapid
    // double tap on back does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ly_title_leftbutton, "method 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, R.id.ly_title_rightbutton, "method 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.imgVideoBg = null;
    target.imgLock = null;
    target.mLoadView = null;
    target.imgbtnLivePlay = null;
    target.tvTitle = null;
  }
}
