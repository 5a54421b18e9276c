/*
 * Binds the collection recycler view into CollectionActivity and loads its title string from
 * resources; unbind clears only the view field and leaves the string set.
 */
package com.fenbevan.app.ui.myself;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class CollectionActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.CollectionActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    // The context comes from the binding source, so the title is read from that context's
    // resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_collection_course);
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
