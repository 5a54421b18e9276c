/*
 * Binds the five Mp3MenuAdapter2.ViewHolder fields to views of a row layout through ButterKnife's
 * Finder, and nulls them again on unbind. Each field is found as a required view by its id and
 * cast to the field's type, and the quoted field name is used in the error raised when a view is
 * missing or of the wrong type.
 */
package com.fenbevan.app.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class Mp3MenuAdapter2$ViewHolder$$ViewBinder<T extends Mp3MenuAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon'");
        target.ivPlayIcon = finder.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        // ll is required like the other views, so the row layout must contain a view with this id
        // or binding fails.
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
        target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
        view = finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
        target.tvPlay = finder.castView(view, R.id.tv_play, "field 'tvPlay'");
    }

    @Override public void unbind(T target) {
        target.ivPlayIcon = null;
        target.tvCourseName = null;
        target.ll = null;
        target.ivLock = null;
        target.tvPlay = null;
    }
}
