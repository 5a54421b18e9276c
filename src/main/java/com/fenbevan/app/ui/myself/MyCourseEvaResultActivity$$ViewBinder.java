/*
 * Looks up each bound view in the given source, casts it to the type of the matching activity
 * field and stores it there. It also wires clicks on the evaluation-standard layout to the
 * activity's onViewClicked. The bind method must run before the activity uses any of these fields,
 * and unbind clears the same fields again.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.ImbeddedListView;
import com.fenbevan.app.ui.view.PageListScrollView;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * The type bound lets bind and unbind write straight into the activity's fields, so those fields
 * must stay visible within the package rather than private.
 */
public class MyCourseEvaResultActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.MyCourseEvaResultActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_eva_count, "field 'tvEvaCount'");
    target.tvEvaCount = finder.castView(view, R.id.tv_eva_count, "field 'tvEvaCount'");
    view = finder.findRequiredView(source, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    target.tvEvaCount1 = finder.castView(view, R.id.tv_eva_count1, "field 'tvEvaCount1'");
    // A single lookup serves both the field and the click listener, which is why the description
    // names both uses.
    view = finder.findRequiredView(source, R.id.ll_eva_standard, "field 'EvaStandard' and method 'onViewClicked'");
    target.EvaStandard = finder.castView(view, R.id.ll_eva_standard, "field 'EvaStandard'");
    // The debouncing listener drops taps that follow too closely on a handled one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_eva_detail, "field 'commentLv'");
    target.commentLv = finder.castView(view, R.id.lv_eva_detail, "field 'commentLv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_one, "field 'btnOne'");
    target.btnOne = finder.castView(view, R.id.btn_show_eva_result_one, "field 'btnOne'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    target.btnTwo = finder.castView(view, R.id.btn_show_eva_result_two, "field 'btnTwo'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_three, "field 'btnThree'");
    target.btnThree = finder.castView(view, R.id.btn_show_eva_result_three, "field 'btnThree'");
    view = finder.findRequiredView(source, R.id.btn_show_eva_result_four, "field 'btnFour'");
    target.btnFour = finder.castView(view, R.id.btn_show_eva_result_four, "field 'btnFour'");
  }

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
    target.gridview = null;
    target.tvEvaCount = null;
    target.tvEvaCount1 = null;
    target.EvaStandard = null;
    target.commentLv = null;
    target.scrollView = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
  }
}
