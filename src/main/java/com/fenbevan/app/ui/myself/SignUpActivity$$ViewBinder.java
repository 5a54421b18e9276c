/*
 * Binds the view with id irv_signUpRecord from the given source into
 * SignUpActivity.mIRecyclerView, with findRequiredView failing when that view is absent, and sets
 * the field back to null on unbind.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.irv_signUpRecord, "field 'mIRecyclerView'");
        target.mIRecyclerView = finder.castView(view, R.id.irv_signUpRecord, "field 'mIRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mIRecyclerView = null;
    }
}
