/*
 * Generated ButterKnife binder for GetMoreLookBackList: bind finds the view with id lookback_rl in
 * the source, requires it to exist, casts it into target.recyclerView, and unbind sets that field
 * back to null.
 */
package com.fenbevan.app.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class GetMoreLookBackList$$ViewBinder<T extends com.fenbevan.app.ui.live.GetMoreLookBackList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lookback_rl, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.lookback_rl, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }

}
