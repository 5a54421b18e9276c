/*
 * Fills the fields of a CalendarDetailActivity from a view hierarchy and clears them again. bind
 * looks up each of eleven views by id in source, casts it to the field's type and stores it on the
 * target. It also sets a click listener on the address row that forwards to the activity's
 * onViewClicked. unbind sets the same eleven fields back to null.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class CalendarDetailActivity$$ViewBinder<T extends CalendarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_calendar_detail_title, "field 'tvCalendarDetailTitle'");
    // castView converts the found view to the field's declared type, reusing the same description
    // if the cast does not fit.
    target.tvCalendarDetailTitle = finder.castView(view, R.id.tv_calendar_detail_title, "field 'tvCalendarDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_calendar_detail_time, "field 'tvCalendarDetailTime'");
    target.tvCalendarDetailTime = finder.castView(view, R.id.tv_calendar_detail_time, "field 'tvCalendarDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_calendar_detail_intervals, "field 'tvCalendarDetailIntervals'");
    target.tvCalendarDetailIntervals = finder.castView(view, R.id.tv_calendar_detail_intervals, "field 'tvCalendarDetailIntervals'");
    view = finder.findRequiredView(source, R.id.tv_calendar_detail_address, "field 'tvCalendarDetailAddress'");
    target.tvCalendarDetailAddress = finder.castView(view, R.id.tv_calendar_detail_address, "field 'tvCalendarDetailAddress'");
    // This one view feeds both a field and a click handler, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.ll_calendar_detail_address, "field 'llCalendarDetailAddress' and method 'onViewClicked'");
    target.llCalendarDetailAddress = finder.castView(view, R.id.ll_calendar_detail_address, "field 'llCalendarDetailAddress'");
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // quick double tap starts the map lookup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, but onViewClicked reads the activity's address field
        // rather than anything on the view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_calendar_detail_beizhu, "field 'tvCalendarDetailBeizhu'");
    target.tvCalendarDetailBeizhu = finder.castView(view, R.id.tv_calendar_detail_beizhu, "field 'tvCalendarDetailBeizhu'");
    view = finder.findRequiredView(source, R.id.ll_calendar_detail_people, "field 'llCalendarDetailPeople'");
    target.llCalendarDetailPeople = finder.castView(view, R.id.ll_calendar_detail_people, "field 'llCalendarDetailPeople'");
    view = finder.findRequiredView(source, R.id.ll_calendar_detail_hour_minute, "field 'llCalendarDetailHourMinute'");
    target.llCalendarDetailHourMinute = finder.castView(view, R.id.ll_calendar_detail_hour_minute, "field 'llCalendarDetailHourMinute'");
    view = finder.findRequiredView(source, R.id.tv_calendar_hour, "field 'tvCalendarHour'");
    target.tvCalendarHour = finder.castView(view, R.id.tv_calendar_hour, "field 'tvCalendarHour'");
    view = finder.findRequiredView(source, R.id.tv_calendar_minute, "field 'tvCalendarMinute'");
    target.tvCalendarMinute = finder.castView(view, R.id.tv_calendar_minute, "field 'tvCalendarMinute'");
    view = finder.findRequiredView(source, R.id.rl_des, "field 'rlDes'");
    target.rlDes = finder.castView(view, R.id.rl_des, "field 'rlDes'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the address row view.
   */
  @Override
  public void unbind(T target) {
    target.tvCalendarDetailTitle = null;
    target.tvCalendarDetailTime = null;
    target.tvCalendarDetailIntervals = null;
    target.tvCalendarDetailAddress = null;
    target.llCalendarDetailAddress = null;
    target.tvCalendarDetailBeizhu = null;
    target.llCalendarDetailPeople = null;
    target.llCalendarDetailHourMinute = null;
    target.tvCalendarHour = null;
    target.tvCalendarMinute = null;
    target.rlDes = null;
  }
}
