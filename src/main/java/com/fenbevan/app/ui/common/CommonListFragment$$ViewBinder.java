/*
 * Binds the fragment's IRecyclerView from the iRecyclerView id into mRecyclerView, and fails with
 * the quoted field description if that view is missing or of another type; unbind clears the field
 * again.
 */
package com.fenbevan.app.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class CommonListFragment$$ViewBinder<T extends CommonListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (IRecyclerView) finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
