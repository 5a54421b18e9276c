/*
 * Binds the view with id id_swipe_ly, looked up as a required view and cast to SmartRefreshLayout,
 * into the fragment's mSmartRefreshLayout field, and sets that field back to null on unbind.
 */
package com.fenbevan.app.ui.find;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFindFragment$$ViewBinder<T extends com.fenbevan.app.ui.find.LiveFindFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_swipe_ly, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.id_swipe_ly, "field 'mSmartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mSmartRefreshLayout = null;
    }
}
