/*
 * Binds CourseDetailActivity's views. Each text view and row container is looked up by id, cast to
 * its declared type and stored in the matching field. The delete button gets a click handler, and
 * the title string is read from resources. unbind clears the view fields again.
 */
package com.fenbevan.app.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not the field's type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_course_detail_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_course_detail_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_course_detail_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_course_detail_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_course_detail_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_course_detail_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_course_detail_tchgroup, "field 'tvGroup'");
        target.tvGroup = (TextView) finder.castView(view, R.id.tv_course_detail_tchgroup, "field 'tvGroup'");
        view = finder.findRequiredView(source, R.id.tv_course_detail_note, "field 'tvNote'");
        target.tvNote = (TextView) finder.castView(view, R.id.tv_course_detail_note, "field 'tvNote'");
        view = finder.findRequiredView(source, R.id.tv_course_detail_acname, "field 'tvAcname'");
        target.tvAcname = (TextView) finder.castView(view, R.id.tv_course_detail_acname, "field 'tvAcname'");
        // The row containers are bound apart from their text views, so that a whole row can be
        // hidden, as the note row is when there is no memo.
        view = finder.findRequiredView(source, R.id.ly_course_detail_time, "field 'lyTime'");
        target.lyTime = (LinearLayout) finder.castView(view, R.id.ly_course_detail_time, "field 'lyTime'");
        view = finder.findRequiredView(source, R.id.ly_course_detail_address, "field 'lyAddress'");
        target.lyAddress = (LinearLayout) finder.castView(view, R.id.ly_course_detail_address, "field 'lyAddress'");
        view = finder.findRequiredView(source, R.id.ly_course_detail_tchgroup, "field 'lyGroup'");
        target.lyGroup = (LinearLayout) finder.castView(view, R.id.ly_course_detail_tchgroup, "field 'lyGroup'");
        view = finder.findRequiredView(source, R.id.ly_course_detail_note, "field 'lyNote'");
        target.lyNote = (LinearLayout) finder.castView(view, R.id.ly_course_detail_note, "field 'lyNote'");
        view = finder.findRequiredView(source, R.id.btn_course_del, "method 'onDelete'");
        // DebouncingOnClickListener swallows rapid repeat taps and then forwards the click to
        // onDelete.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onDelete();
          }
        });
        // The title string is resolved through the source's context and stored in strTitle.
        Context context = finder.getContext(source);
        target.strTitle = context.getResources().getString(R.string.title_course_detail);
    }

    /**
     * Only view references are nulled; strTitle is a plain string, and the button listener stays
     * on its view.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvGroup = null;
        target.tvNote = null;
        target.tvAcname = null;
        target.lyTime = null;
        target.lyAddress = null;
        target.lyGroup = null;
        target.lyNote = null;
    }
}
