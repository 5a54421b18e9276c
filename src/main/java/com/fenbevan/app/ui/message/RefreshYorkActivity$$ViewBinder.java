/*
 * Wires the views of RefreshYorkActivity to its annotated fields and routes taps on four of them
 * to its onViewClicked handler. bind runs once against a source that holds the inflated layout and
 * fills every field; unbind clears those same fields. Each required view is located by resource id
 * and then cast to the field's declared widget type, so a missing id or wrong widget type fails at
 * bind time, not at first use.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

/**
 * Generic over T so that a subclass of RefreshYorkActivity can reuse the same bindings and still
 * receive the click callbacks.
 */
public class RefreshYorkActivity$$ViewBinder<T extends RefreshYorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is reused through the single local view, so a view must be cast and have its
        // listener attached before the next lookup replaces it. The quoted description text only
        // appears in the error Butter Knife raises when the view is absent.
        view = (View) finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = (TextView) finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view = (View) finder.findRequiredView(source, R.id.change_course, "field 'changeCourse' and method 'onViewClicked'");
        target.changeCourse = (LinearLayout) finder.castView(view, R.id.change_course, "field 'changeCourse'");
        // DebouncingOnClickListener drops repeated taps that arrive before the first one is
        // handled, so a double tap opens at most one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.tvTeacherName = (TextView) finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
        view = (View) finder.findRequiredView(source, R.id.change_teacher, "field 'changeTeacher' and method 'onViewClicked'");
        target.changeTeacher = (ImageView) finder.castView(view, R.id.change_teacher, "field 'changeTeacher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
        target.tvAddr = (TextView) finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
        view = (View) finder.findRequiredView(source, R.id.change_addr, "field 'changeAddr' and method 'onViewClicked'");
        target.changeAddr = (ImageView) finder.castView(view, R.id.change_addr, "field 'changeAddr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
        target.tvGroup = (TextView) finder.castView(view, R.id.tv_group, "field 'tvGroup'");
        view = (View) finder.findRequiredView(source, R.id.tv_money_after, "field 'tvMoneyAfter'");
        target.tvMoneyAfter = (TextView) finder.castView(view, R.id.tv_money_after, "field 'tvMoneyAfter'");
        view = (View) finder.findRequiredView(source, R.id.tv_money_before, "field 'tvMoneyBefore'");
        target.tvMoneyBefore = (TextView) finder.castView(view, R.id.tv_money_before, "field 'tvMoneyBefore'");
        view = (View) finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
        target.tvIdCard = (TextView) finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
        target.tvBankNum = (TextView) finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
        // The submit button shares onViewClicked with the three change controls; the handler tells
        // them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.bt_single_york, "field 'btSingleYork' and method 'onViewClicked'");
        target.btSingleYork = (Button) finder.castView(view, R.id.bt_single_york, "field 'btSingleYork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the twelve fields that bind assigned, so the activity stops holding its views
     * once it is torn down. Listeners set on those views are left in place.
     */
    @Override
    public void unbind(T target) {
        target.tvCourseName = null;
        target.changeCourse = null;
        target.tvTeacherName = null;
        target.changeTeacher = null;
        target.tvAddr = null;
        target.changeAddr = null;
        target.tvGroup = null;
        target.tvMoneyAfter = null;
        target.tvMoneyBefore = null;
        target.tvIdCard = null;
        target.tvBankNum = null;
        target.btSingleYork = null;
    }
}
