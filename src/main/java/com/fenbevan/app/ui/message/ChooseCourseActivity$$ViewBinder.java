/*
 * ButterKnife binder for ChooseCourseActivity that fills its list view and refresh layout fields
 * from the views with ids lv_york and fresh, failing with the quoted field name if either view is
 * missing.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCourseActivity$$ViewBinder<T extends ChooseCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_york, "field 'lvYork'");
        target.lvYork = finder.castView(view, R.id.lv_york, "field 'lvYork'");
        view = finder.findRequiredView(source, R.id.fresh,"field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.fresh, "field 'mSmartRefreshLayout'");
    }

    /**
     * Clears both view fields so the activity holds no references to views that have been
     * released.
     */
    @Override public void unbind(T target) {
        target.lvYork = null;
        target.mSmartRefreshLayout = null;
    }
}
