/*
 * Connects the views of SingleYorkActivity's layout to the activity's fields and sends clicks on
 * its editable controls to one handler. bind looks up each view by resource id in the source and
 * casts it to the field's type. It stores the view on the target and, for the six change controls
 * and the submit button, attaches a click listener that forwards to target.onViewClicked. unbind
 * clears the same nineteen fields, so the target stops holding references to the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

/**
 * The type bound lets this binder serve SingleYorkActivity or any subclass. It writes the fields
 * directly, so those fields must stay non-private in the activity.
 */
public class SingleYorkActivity$$ViewBinder<T extends SingleYorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached before the
    // next lookup replaces view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    // The description also names onViewClicked because this view gets a click listener right after
    // the cast.
    view = finder.findRequiredView(source, R.id.change_course, "field 'changeCourse' and method 'onViewClicked'");
    target.changeCourse = finder.castView(view, R.id.change_course, "field 'changeCourse'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. A fast double tap therefore opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, and onViewClicked tells
        // them apart with view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.change_teacher, "field 'changeTeacher' and method 'onViewClicked'");
    target.changeTeacher = finder.castView(view, R.id.change_teacher, "field 'changeTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.change_date, "field 'changeDate' and method 'onViewClicked'");
    target.changeDate = finder.castView(view, R.id.change_date, "field 'changeDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2'");
    target.tvDate2 = finder.castView(view, R.id.tv_date2, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.change_date2, "field 'changeDate2' and method 'onViewClicked'");
    target.changeDate2 = finder.castView(view, R.id.change_date2, "field 'changeDate2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.change_time, "field 'changeTime' and method 'onViewClicked'");
    target.changeTime = finder.castView(view, R.id.change_time, "field 'changeTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.change_addr, "field 'changeAddr' and method 'onViewClicked'");
    target.changeAddr = finder.castView(view, R.id.change_addr, "field 'changeAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From tvGroup to tvBankNum the views are display-only labels, so they get no listener.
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
    // The submit button shares the onViewClicked handler with the change controls.
    view = finder.findRequiredView(source, R.id.bt_single_york, "field 'btSingleYork' and method 'onViewClicked'");
    target.btSingleYork = finder.castView(view, R.id.bt_single_york, "field 'btSingleYork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCenter is not clickable; the activity uses it as the anchor for its bottom popup.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
  }

  @Override
  public void unbind(T target) {
    target.tvCourseName = null;
    target.changeCourse = null;
    target.tvTeacherName = null;
    target.changeTeacher = null;
    target.tvDate = null;
    target.changeDate = null;
    target.tvDate2 = null;
    target.changeDate2 = null;
    target.tvTime = null;
    target.changeTime = null;
    target.tvAddr = null;
    target.changeAddr = null;
    target.tvGroup = null;
    target.tvMoneyAfter = null;
    target.tvMoneyBefore = null;
    target.tvIdCard = null;
    target.tvBankNum = null;
    target.btSingleYork = null;
    target.tvCenter = null;
  }
}
