/*
 * Binds the thirteen views of CancleYorkActivity's layout to its fields and releases them again.
 * bind resolves each id to a view and casts it to the field's type: twelve text views and one
 * button. unbind sets every one of those fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class CancleYorkActivity$$ViewBinder<T extends CancleYorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree the finder searches. Each field is looked up and assigned
   * before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair follows one pattern. findRequiredView throws if the id is absent from the layout,
    // and castView throws if the view is not of the field's type. The quoted text names the field
    // in that error message, so a layout change shows up as a failure that points to the field.
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2'");
    target.tvDate2 = finder.castView(view, R.id.tv_date2, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view = finder.findRequiredView(source, R.id.tv_money_after, "field 'tvMoneyAfter'");
    target.tvMoneyAfter = finder.castView(view, R.id.tv_money_after, "field 'tvMoneyAfter'");
    view = finder.findRequiredView(source, R.id.tv_money_before, "field 'tvMoneyBefore'");
    target.tvMoneyBefore = finder.castView(view, R.id.tv_money_before, "field 'tvMoneyBefore'");
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.bt_single_york, "field 'btSingleYork'");
    target.btSingleYork = finder.castView(view, R.id.bt_single_york, "field 'btSingleYork'");
  }

  /**
   * After this runs, every bound field is null, so any later access to these views through the
   * activity would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tvTeacherName = null;
    target.tvDate = null;
    target.tvDate2 = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvGroup = null;
    target.tvMoneyAfter = null;
    target.tvMoneyBefore = null;
    target.tvIdCard = null;
    target.tvBankNum = null;
    target.tvResult = null;
    target.btSingleYork = null;
  }
}
