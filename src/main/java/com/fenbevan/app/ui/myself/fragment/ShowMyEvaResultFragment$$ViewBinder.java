/*
 * Connects the result fragment's view fields to the views of its inflated layout, and releases
 * them again. bind looks up each view by resource id through the ButterKnife finder, casts it to
 * the field's declared type and stores it on the target. The evaluation-standard row also gets a
 * click listener that forwards to the fragment's onViewClicked. unbind clears the same eighteen
 * fields, so bind must run before the fragment reads any of them.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * Binder for the fragment type T, so a subclass of the fragment reuses the same field wiring.
 */
public class ShowMyEvaResultFragment$$ViewBinder<T extends ShowMyEvaResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field; the quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    // castView converts the found View to the field's type, such as CircleImageView here, and
    // fails if the layout declares a different view class under this id.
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
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_eva_count, "field 'tvEvaCount'");
    target.tvEvaCount = finder.castView(view, R.id.tv_eva_count, "field 'tvEvaCount'");
    view = finder.findRequiredView(source, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    target.tvEvaCount1 = finder.castView(view, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    // The description names both the field and the method because this one view carries the field
    // binding and the click binding.
    view = finder.findRequiredView(source, R.id.ll_eva_standard, "field 'EvaStandard' and method 'onViewClicked'");
    target.EvaStandard = finder.castView(view, R.id.ll_eva_standard, "field 'EvaStandard'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the row opens one
    // dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_eva_detail, "field 'lvEvaDetail'");
    target.lvEvaDetail = finder.castView(view, R.id.lv_eva_detail, "field 'lvEvaDetail'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_one, "field 'btnOne'");
    target.btnOne = finder.castView(view, R.id.btn_show_eva_result_one, "field 'btnOne'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    target.btnTwo = finder.castView(view, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_three, "field 'btnThree'");
    target.btnThree = finder.castView(view, R.id.btn_show_eva_result_three, "field 'btnThree'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_four, "field 'btnFour'");
    target.btnFour = finder.castView(view, R.id.btn_show_eva_result_four, "field 'btnFour'");
  }

  /**
   * Only the fields are nulled; the click listener set in bind stays attached to the row view.
   */
  @Override public void unbind(T target) {
    target.ivUserIcon = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.progressBar5 = null;
    target.progressBar4 = null;
    target.progressBar3 = null;
    target.progressBar2 = null;
    target.progressBar1 = null;
    target.tvGrade = null;
    target.gridview = null;
    target.tvEvaCount = null;
    target.tvEvaCount1 = null;
    target.EvaStandard = null;
    target.lvEvaDetail = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
  }
}
