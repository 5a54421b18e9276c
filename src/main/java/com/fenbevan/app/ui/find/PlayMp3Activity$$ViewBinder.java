/*
 * Connects PlayMp3Activity's view fields to the views of its layout and sends clicks to its
 * onViewClicked method. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. Nine of the views also get a debouncing click listener
 * that forwards the clicked view. unbind clears the same twenty-one fields, so the activity must
 * not use those views after it.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * Binding T to PlayMp3Activity lets this binder assign that activity's package-private fields
 * directly, because both sit in the same package.
 */
public class PlayMp3Activity$$ViewBinder<T extends com.fenbevan.app.ui.find.PlayMp3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each listener is attached right after its own
    // lookup and before view is reassigned, so it lands on the intended view.
    View view;
    // findRequiredView throws if the id is not found in source, using the field description in its
    // message, so a layout missing any of these ids stops binding at that point. castView then
    // casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_mp3_bg, "field 'ivMp3Bg'");
    target.ivMp3Bg = finder.castView(view, R.id.iv_mp3_bg, "field 'ivMp3Bg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click has
    // been reset on the next main-thread pass, so a fast double tap runs onViewClicked once. The
    // activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // pre, play and next each get their own listener, but all of them call the same onViewClicked,
    // which switches on the id.
    view = finder.findRequiredView(source, R.id.pre, "field 'pre' and method 'onViewClicked'");
    target.pre = finder.castView(view, R.id.pre, "field 'pre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like, collect and comment rows pair display-only image and text fields with a clickable
    // ll_ container. Only the container receives clicks.
    view = finder.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan'");
    target.ivDianzan = finder.castView(view, R.id.iv_dianzan, "field 'ivDianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan'");
    target.tvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'tvDianzan'");
    view = finder.findRequiredView(source, R.id.ll_dianzan, "field 'llDianzan' and method 'onViewClicked'");
    target.llDianzan = finder.castView(view, R.id.ll_dianzan, "field 'llDianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang'");
    target.tvShoucang = finder.castView(view, R.id.tv_shoucang, "field 'tvShoucang'");
    view = finder.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = finder.castView(view, R.id.ll_shoucang, "field 'llShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun'");
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun' and method 'onViewClicked'");
    target.llPinglun = finder.castView(view, R.id.ll_pinglun, "field 'llPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_list is the last clickable view; a tap on it opens the track list dialog.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onViewClicked'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivMp3Bg = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTeacherName = null;
    target.ivIcon = null;
    target.llBg = null;
    target.tvPosition = null;
    target.tvTotal = null;
    target.pre = null;
    target.play = null;
    target.next = null;
    target.llShare = null;
    target.ivDianzan = null;
    target.tvDianzan = null;
    target.llDianzan = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.llShoucang = null;
    target.tvPinglun = null;
    target.llPinglun = null;
    target.llList = null;
  }
}
