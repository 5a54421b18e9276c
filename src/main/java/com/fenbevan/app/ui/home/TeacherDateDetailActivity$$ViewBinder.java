/*
 * Binds the four CheckBox fields cb1 to cb4 of TeacherDateDetailActivity from their ids as
 * required views, and unbind sets all four back to null.
 */
package com.fenbevan.app.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class TeacherDateDetailActivity$$ViewBinder<T extends TeacherDateDetailActivity>
    implements ButterKnife.ViewBinder<T> {
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails binding if its id is absent; the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");

    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");

    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");

    view = finder.findRequiredView(source, R.id.cb4, "field 'cb4'");
    target.cb4 = finder.castView(view, R.id.cb4, "field 'cb4'");
}

@Override
public void unbind(T target) {
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
}
}
