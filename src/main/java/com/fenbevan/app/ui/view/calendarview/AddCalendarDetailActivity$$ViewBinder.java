/*
 * Connects AddCalendarDetailActivity's annotated fields to the views in its layout through
 * ButterKnife. bind looks up ten views by id and stores each one in the matching field on the
 * target. It attaches one shared click handler to four of them, which forwards the click to the
 * target's onViewClicked. unbind clears the same ten fields.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class AddCalendarDetailActivity$$ViewBinder<T extends AddCalendarDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception when the id is absent from source, so the layout
     * must contain every id below. The message strings only name the field or method in that
     * error.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        // DebouncingOnClickListener ignores a second click that arrives before its re-enable post
        // runs, so a fast double tap on a row or button calls onViewClicked once. The activity
        // tells the four sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener. tvTitle is bound but never read by the activity.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_calendar_title, "field 'tvAddCalendarTitle'");
        target.tvAddCalendarTitle = finder.castView(view, R.id.tv_add_calendar_title, "field 'tvAddCalendarTitle'");
        // The whole title row is clickable, not only its text view, and this binder gets the row's
        // listener.
        view = finder.findRequiredView(source, R.id.ll_add_calendar_title, "field 'llAddCalendarTitle' and method 'onViewClicked'");
        target.llAddCalendarTitle = finder.castView(view, R.id.ll_add_calendar_title, "field 'llAddCalendarTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_calendar_address, "field 'tvAddCalendarAddress'");
        target.tvAddCalendarAddress = finder.castView(view, R.id.tv_add_calendar_address, "field 'tvAddCalendarAddress'");
        view = finder.findRequiredView(source, R.id.ll_add_calendar_address, "field 'llAddCalendarAddress' and method 'onViewClicked'");
        target.llAddCalendarAddress = finder.castView(view, R.id.ll_add_calendar_address, "field 'llAddCalendarAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three edit fields are read only when Finish runs saveData.
        view = finder.findRequiredView(source, R.id.et_add_calendar_desc, "field 'etAddCalendarDesc'");
        target.etAddCalendarDesc = finder.castView(view, R.id.et_add_calendar_desc, "field 'etAddCalendarDesc'");
        view = finder.findRequiredView(source, R.id.et_add_calendar_hour, "field 'etAddCalendarHour'");
        target.etAddCalendarHour = finder.castView(view, R.id.et_add_calendar_hour, "field 'etAddCalendarHour'");
        view = finder.findRequiredView(source, R.id.et_add_calendar_minute, "field 'etAddCalendarMinute'");
        target.etAddCalendarMinute = finder.castView(view, R.id.et_add_calendar_minute, "field 'etAddCalendarMinute'");
    }

    /**
     * Releases the ten view references that bind stored. Activity code that touches these fields
     * afterwards sees null.
     */
    @Override public void unbind(T target) {
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvFinish = null;
        target.tvAddCalendarTitle = null;
        target.llAddCalendarTitle = null;
        target.tvAddCalendarAddress = null;
        target.llAddCalendarAddress = null;
        target.etAddCalendarDesc = null;
        target.etAddCalendarHour = null;
        target.etAddCalendarMinute = null;
    }
}
