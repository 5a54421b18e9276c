/*
 * Connects EvaluateActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each of the twelve view ids in source through the finder, casts each view to its
 * field's type and stores it on target. Six of those views also get a debouncing click listener
 * that forwards to target.onViewClicked, so one handler sorts all clicks by view id. unbind is the
 * counterpart of bind and clears the twelve references it set.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is not in the layout, so every
   * listed id must exist in the layout being bound. castView reports the same text when the found
   * view is not the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.tv_star_content, "field 'tvStarContent'");
    target.tvStarContent = finder.castView(view, R.id.tv_star_content, "field 'tvStarContent'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_eva_content, "field 'tvEvaContent' and method 'onViewClicked'");
    target.tvEvaContent = finder.castView(view, R.id.tv_eva_content, "field 'tvEvaContent'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Each listener
    // passes the clicked view through, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_send_eav, "field 'btSendEav' and method 'onViewClicked'");
    target.btSendEav = finder.castView(view, R.id.bt_send_eav, "field 'btSendEav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eva_one, "field 'btnEvaOne' and method 'onViewClicked'");
    target.btnEvaOne = finder.castView(view, R.id.btn_eva_one, "field 'btnEvaOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eva_two, "field 'btnEvaTwo' and method 'onViewClicked'");
    target.btnEvaTwo = finder.castView(view, R.id.btn_eva_two, "field 'btnEvaTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eva_three, "field 'btnEvaThree' and method 'onViewClicked'");
    target.btnEvaThree = finder.castView(view, R.id.btn_eva_three, "field 'btnEvaThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eva_four, "field 'btnEvaFour' and method 'onViewClicked'");
    target.btnEvaFour = finder.castView(view, R.id.btn_eva_four, "field 'btnEvaFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.rating = null;
    target.tvStarContent = null;
    target.gridview = null;
    target.tvEvaContent = null;
    target.btSendEav = null;
    target.btnEvaOne = null;
    target.btnEvaTwo = null;
    target.btnEvaThree = null;
    target.btnEvaFour = null;
  }
}
