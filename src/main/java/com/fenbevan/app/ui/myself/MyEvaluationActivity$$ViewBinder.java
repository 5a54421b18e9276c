/*
 * Looks up every widget that MyEvaluationActivity marks with @Bind in the given source view tree
 * and stores it in the matching activity field, then clears those fields again on unbind. bind has
 * to run before the activity reads any of these fields. findRequiredView fails when an id is
 * absent, so the layout must contain every listed id. The ll_eva_standard view is the only one
 * that also gets a click listener, which forwards to the activity's onViewClicked. unbind sets all
 * 19 fields back to null.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

/**
 * The bound type is T extends MyEvaluationActivity, so a subclass of the activity can reuse this
 * binder without changes.
 */
public class MyEvaluationActivity$$ViewBinder<T extends MyEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup follows the same two steps. findRequiredView locates the view by id, and castView
   * converts it to the field's declared type, so R.id.progressBar5 must be a ProgressBar in the
   * layout. The quoted description is used only to build the error message when a view is missing
   * or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.progressBar5, "field 'progressBar5'");
    target.progressBar5 = finder.castView(view, R.id.progressBar5, "field 'progressBar5'");
    view = finder.findRequiredView(source, R.id.progressBar4, "field 'progressBar4'");
    target.progressBar4 = finder.castView(view, R.id.progressBar4, "field 'progressBar4'");
    view = finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");
    target.progressBar3 = finder.castView(view, R.id.progressBar3, "field 'progressBar3'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    target.tvEvaCount1 = finder.castView(view, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_one, "field 'btnOne'");
    target.btnOne = finder.castView(view, R.id.btn_show_eva_result_one, "field 'btnOne'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    target.btnTwo = finder.castView(view, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_three, "field 'btnThree'");
    target.btnThree = finder.castView(view, R.id.btn_show_eva_result_three, "field 'btnThree'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_four, "field 'btnFour'");
    target.btnFour = finder.castView(view, R.id.btn_show_eva_result_four, "field 'btnFour'");
    // The description names both the field and the method because both depend on ll_eva_standard.
    // The same View object is used for the cast and for the listener below.
    view = finder.findRequiredView(source, R.id.ll_eva_standard, "field 'EvaStandard' and method 'onViewClicked'");
    target.EvaStandard = finder.castView(view, R.id.ll_eva_standard, "field 'EvaStandard'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on the standard
    // row reaches onViewClicked once instead of opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_eva_count, "field 'tvEvaCount'");
    target.tvEvaCount = finder.castView(view, R.id.tv_eva_count, "field 'tvEvaCount'");
    view = finder.findRequiredView(source, R.id.lv_eva_detail, "field 'commentLv'");
    target.commentLv = finder.castView(view, R.id.lv_eva_detail, "field 'commentLv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Only the field references are cleared here. The click listener attached in bind stays on the
   * ll_eva_standard view itself.
   */
  @Override
  public void unbind(T target) {
    target.ivUserIcon = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.progressBar5 = null;
    target.progressBar4 = null;
    target.progressBar3 = null;
    target.progressBar2 = null;
    target.progressBar1 = null;
    target.tvGrade = null;
    target.tvEvaCount1 = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.EvaStandard = null;
    target.gridview = null;
    target.tvEvaCount = null;
    target.commentLv = null;
    target.scrollView = null;
  }
}
