/*
 * Connects two views in the activity's layout to fields of the target: bind looks up the progress
 * bar and the empty-data image by id in the given source, casts each to its widget type and stores
 * it, and unbind sets both fields back to null.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ClassListActivity4$$ViewBinder<T extends com.fenbevan.app.ui.message
        .ClassListActivity4> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so the
        // layout must contain both views before the activity uses them.
        view = (View) finder.findRequiredView(source, R.id.pb, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pb, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.iv_null_classlist1, "field " +
                "'ivNull'");
        target.ivNull = (ImageView) finder.castView(view, R.id.iv_null_classlist1, "field 'ivNull'");
    }

    @Override
    public void unbind(T target) {
        target.mProgressBar = null;
        target.ivNull = null;
    }
}
