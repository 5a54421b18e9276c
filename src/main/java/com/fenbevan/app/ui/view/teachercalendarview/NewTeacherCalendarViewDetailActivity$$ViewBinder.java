/*
 * Connects the detail screen's list, four check boxes, summary row and two text views to their
 * layout views. bind looks each id up in the source, casts the view to the field's declared type
 * and stores it on the target. unbind clears the same eight fields so the screen no longer holds
 * its views. bind must run after the layout is set and before any of these fields is read.
 */
package com.fenbevan.app.ui.view.teachercalendarview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class NewTeacherCalendarViewDetailActivity$$ViewBinder<T extends NewTeacherCalendarViewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field description in its message, when the id is
    // missing from the layout, so each of these eight views must exist in it.
    view = finder.findRequiredView(source, R.id.lv_calendar, "field 'lvCalendar'");
    target.lvCalendar = finder.castView(view, R.id.lv_calendar, "field 'lvCalendar'");
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");
    view = finder.findRequiredView(source, R.id.cb4, "field 'cb4'");
    target.cb4 = finder.castView(view, R.id.cb4, "field 'cb4'");
    view = finder.findRequiredView(source, R.id.ll_kc_detail, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_kc_detail, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_date_detail, "field 'mDateDetail'");
    target.mDateDetail = finder.castView(view, R.id.tv_date_detail, "field 'mDateDetail'");
    view = finder.findRequiredView(source, R.id.tv_num_detail, "field 'mNumDetail'");
    target.mNumDetail = finder.castView(view, R.id.tv_num_detail, "field 'mNumDetail'");
  }

  /**
   * Sets each field bound above back to null; after this, any use of those fields by the target
   * fails until bind runs again.
   */
  @Override public void unbind(T target) {
    target.lvCalendar = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.mLinearLayout = null;
    target.mDateDetail = null;
    target.mNumDetail = null;
  }
}
