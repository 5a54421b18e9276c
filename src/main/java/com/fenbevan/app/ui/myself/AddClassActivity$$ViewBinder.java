/*
 * Binds lv_add_class to AddClassActivity's mListView when bind runs and clears that field again in
 * unbind.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class AddClassActivity$$ViewBinder<T extends AddClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no
        // lv_add_class view.
        view = finder.findRequiredView(source, R.id.lv_add_class, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_add_class, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
