/*
 * Binds WatchRecordActivity's recycler view from R.id.iRecyclerView and its title string from
 * resources when bind runs. unbind clears only the view reference; strTitle stays set.
 */
package com.fenbevan.app.ui.myself;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class WatchRecordActivity$$ViewBinder<T extends WatchRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Resource -> R.id.
        View view;
        // findRequiredView fails, naming the field in its message, if the layout has no such id.
        view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (IRecyclerView) finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
        // Resource -> R.string.
        Context context = finder.getContext(source);
        target.strTitle = context.getResources().getString(R.string.title_watch_record);
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }

}
