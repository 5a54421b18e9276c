/*
 * Binds SettingActivity's version TextView and exit row, sends clicks on five rows (info, change
 * phone, agreement, share, exit) to the activity's single onClick, and loads its title string.
 * Each lookup uses findRequiredView, which throws if the id is missing from the layout, so every
 * one of these ids must exist. Every listener is a DebouncingOnClickListener, so a quick double
 * tap reaches onClick only once.
 */
package com.fenbevan.app.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_version, "field 'tvSettingVersion'");
    target.tvSettingVersion = finder.castView(view, R.id.tv_setting_version, "field 'tvSettingVersion'");
    // The exit row is both a field and a click target, so this one lookup serves both the cast
    // below and the listener.
    view = finder.findRequiredView(source, R.id.ly_setting_exit, "field 'lyExit' and method 'onClick'");
    target.lyExit = finder.castView(view, R.id.ly_setting_exit, "field 'lyExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info, change phone, agreement and share rows are click targets only, so they are found
    // but never stored on the activity.
    view = finder.findRequiredView(source, R.id.ly_setting_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_setting_change_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_setting_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_setting_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.setting_title);
  }

  /**
   * Clears only the two view fields; the click listeners stay attached to their views and strTitle
   * keeps its value.
   */
  @Override public void unbind(T target) {
    target.tvSettingVersion = null;
    target.lyExit = null;
  }
}
