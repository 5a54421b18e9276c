/*
 * Binds the views with ids tv_course_introduction, iv_icon, tv_teacher_name and
 * tv_teacher_introduction to the fragment's matching fields, each looked up as a required view,
 * and unbind sets all four back to null so the fragment keeps no view references.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

public class MP3DetailFragment$$ViewBinder<T extends com.fenbevan.app.ui.find.MP3DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'");
        target.tvCourseIntroduction = finder.castView(view, R.id.tv_course_introduction, "field 'tvCourseIntroduction'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        // castView casts to the field's declared type, so the view under iv_icon must be a
        // CircleImageView.
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
        view = finder.findRequiredView(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'");
        target.tvTeacherIntroduction = finder.castView(view, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields means any use of them after unbind sees null.
        target.tvCourseIntroduction = null;
        target.ivIcon = null;
        target.tvTeacherName = null;
        target.tvTeacherIntroduction = null;
    }
}
