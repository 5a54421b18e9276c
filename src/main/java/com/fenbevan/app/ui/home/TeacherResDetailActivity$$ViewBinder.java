/*
 * Binds the views of a TeacherResDetailActivity to its fields and forwards tab-row clicks to it.
 * bind looks up each view by id in source, casts it to the field's type and stores it on the
 * target. The three tab rows (detail, date, evaluation) also get a click listener that calls
 * target.onViewClicked with the clicked view. unbind clears every field that bind set, so bind
 * must run before the activity reads any of them.
 */
package com.fenbevan.app.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * Generic over T so the same binder also serves subclasses of TeacherResDetailActivity. Each field
 * it writes must be non-private in the activity.
 */
public class TeacherResDetailActivity$$ViewBinder<T extends TeacherResDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is missing from source, so a layout without
   * any of these ids fails here rather than later. The quoted description only feeds that error
   * message and the cast error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each listener below is attached to the view
    // found just before it, so the lookup, cast and listener steps must stay in this order.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_sex, "field 'tvTeacherSex'");
    target.tvTeacherSex = finder.castView(view, R.id.tv_teacher_sex, "field 'tvTeacherSex'");
    view = finder.findRequiredView(source, R.id.tv_tea_res_detail, "field 'tvTeaResDetail'");
    target.tvTeaResDetail = finder.castView(view, R.id.tv_tea_res_detail, "field 'tvTeaResDetail'");
    view = finder.findRequiredView(source, R.id.tv_line_detail, "field 'tvLineDetail'");
    target.tvLineDetail = finder.castView(view, R.id.tv_line_detail, "field 'tvLineDetail'");
    // This description names both the field and the method because this row is also a click
    // target.
    view = finder.findRequiredView(source, R.id.ll_tea_res_detail, "field 'llTeaResDetail' and method 'onViewClicked'");
    target.llTeaResDetail = finder.castView(view, R.id.ll_tea_res_detail, "field 'llTeaResDetail'");
    // DebouncingOnClickListener filters rapid repeated clicks. The activity's onViewClicked then
    // uses the view id to pick the detail tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tea_res_date, "field 'tvTeaResDate'");
    target.tvTeaResDate = finder.castView(view, R.id.tv_tea_res_date, "field 'tvTeaResDate'");
    view = finder.findRequiredView(source, R.id.tv_line_date, "field 'tvLineDate'");
    target.tvLineDate = finder.castView(view, R.id.tv_line_date, "field 'tvLineDate'");
    view = finder.findRequiredView(source, R.id.ll_tea_res_date, "field 'llTeaResDate' and method 'onViewClicked'");
    target.llTeaResDate = finder.castView(view, R.id.ll_tea_res_date, "field 'llTeaResDate'");
    // Same forwarding as the detail row. Here the date row's id selects the date tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tea_res_eva, "field 'tvTeaResEva'");
    target.tvTeaResEva = finder.castView(view, R.id.tv_tea_res_eva, "field 'tvTeaResEva'");
    view = finder.findRequiredView(source, R.id.tv_line_eva, "field 'tvLineEva'");
    target.tvLineEva = finder.castView(view, R.id.tv_line_eva, "field 'tvLineEva'");
    view = finder.findRequiredView(source, R.id.ll_tea_res_eva, "field 'llTeaResEva' and method 'onViewClicked'");
    target.llTeaResEva = finder.castView(view, R.id.ll_tea_res_eva, "field 'llTeaResEva'");
    // Same forwarding for the evaluation row, which selects the evaluation tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the twelve fields assigned in bind. After this, touching any of them in the
   * activity gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.ivUserIcon = null;
    target.tvTeacherName = null;
    target.tvTeacherSex = null;
    target.tvTeaResDetail = null;
    target.tvLineDetail = null;
    target.llTeaResDetail = null;
    target.tvTeaResDate = null;
    target.tvLineDate = null;
    target.llTeaResDate = null;
    target.tvTeaResEva = null;
    target.tvLineEva = null;
    target.llTeaResEva = null;
  }
}
