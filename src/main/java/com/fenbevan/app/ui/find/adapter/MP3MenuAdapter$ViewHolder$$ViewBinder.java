/*
 * Binds the seven MP3MenuAdapter.ViewHolder fields to views in an item layout through
 * ButterKnife's Finder, and clears them again on unbind. For each field, bind looks the view up by
 * id as a required view and then casts it to the field's type. The quoted field name travels with
 * each id so that a missing view or a wrong type fails with a message naming the field. unbind
 * sets every field back to null so the holder stops referencing the row's views.
 */
package com.fenbevan.app.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class MP3MenuAdapter$ViewHolder$$ViewBinder<T extends MP3MenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view handed to ButterKnife.bind(this, view) in the holder's constructor,
     * and target is that holder.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup and the cast for a field must use the same id, or the cast would check a
        // different view from the one found.
        view = finder.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon'");
        target.ivPlayIcon = finder.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'");
        view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
        target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
        view = finder.findRequiredView(source, R.id.tv_mp3_time, "field 'tvMp3Time'");
        target.tvMp3Time = finder.castView(view, R.id.tv_mp3_time, "field 'tvMp3Time'");
        view = finder.findRequiredView(source, R.id.tv_mp3_length, "field 'tvMp3Length'");
        target.tvMp3Length = finder.castView(view, R.id.tv_mp3_length, "field 'tvMp3Length'");
        view = finder.findRequiredView(source, R.id.tv_mp3_eva, "field 'tvMp3Eva'");
        target.tvMp3Eva = finder.castView(view, R.id.tv_mp3_eva, "field 'tvMp3Eva'");
        view = finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay'");
        target.tvPlay = finder.castView(view, R.id.tv_play, "field 'tvPlay'");
        view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
        target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    }

    @Override public void unbind(T target) {
        target.ivPlayIcon = null;
        target.tvCourseName = null;
        target.tvMp3Time = null;
        target.tvMp3Length = null;
        target.tvMp3Eva = null;
        target.tvPlay = null;
        target.ivLock = null;
    }
}
