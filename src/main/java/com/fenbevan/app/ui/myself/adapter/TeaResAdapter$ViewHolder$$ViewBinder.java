/*
 * Binds the six views of TeaResAdapter.ViewHolder from a row view: bind looks up each id in the
 * source, casts the view to the field's type and stores it, and unbind sets every field back to
 * null. ButterKnife.bind(this, view) in the holder's constructor reaches this class through its
 * name, which pairs it with TeaResAdapter.ViewHolder.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

@SuppressWarnings("unchecked")
public class TeaResAdapter$ViewHolder$$ViewBinder<T extends TeaResAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent. Because getView
    // inflates either item_teacher_res or item_teacher_res2, both layouts must contain all six
    // ids.
    view = (View) finder.findRequiredView(source, R.id.iv_item_head, "field 'ivItemHead'");
    // castView throws an exception naming the field if the found view is not of the field's type,
    // so iv_item_head must be a CircleImageView.
    target.ivItemHead = (CircleImageView) finder.castView(view, R.id.iv_item_head, "field 'ivItemHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = (TextView) finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = (View) finder.findRequiredView(source, R.id.tv_course_count, "field 'tvCourseCount'");
    target.tvCourseCount = (TextView) finder.castView(view, R.id.tv_course_count, "field 'tvCourseCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_eva_count, "field 'tvEvaCount'");
    target.tvEvaCount = (TextView) finder.castView(view, R.id.tv_eva_count, "field 'tvEvaCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_avg, "field 'tvAvg'");
    target.tvAvg = (TextView) finder.castView(view, R.id.tv_avg, "field 'tvAvg'");
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
  }

  /**
   * Mirrors bind field for field, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivItemHead = null;
    target.tvItemName = null;
    target.tvCourseCount = null;
    target.tvEvaCount = null;
    target.tvAvg = null;
    target.iv = null;
  }
}
