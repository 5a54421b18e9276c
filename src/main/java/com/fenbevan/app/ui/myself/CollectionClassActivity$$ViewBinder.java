/*
 * Binds the two collection entry rows into CollectionClassActivity and gives each a debouncing
 * click listener that forwards to onViewClicked. It also loads the title string from resources.
 * unbind nulls both view fields but leaves the listeners on the views.
 */
package com.fenbevan.app.ui.myself;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class CollectionClassActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.CollectionClassActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_collection_live, "field 'btCollectionLive' and method 'onViewClicked'");
    target.btCollectionLive = finder.castView(view, R.id.bt_collection_live, "field 'btCollectionLive'");
    // A DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, limiting double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view variable is reused for the second row; both rows call the one handler, which
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.bt_collection_course, "field 'btCollectionCourse' and method 'onViewClicked'");
    target.btCollectionCourse = finder.castView(view, R.id.bt_collection_course, "field 'btCollectionCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is read from the resources of the binding source's context.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_collection);
  }

  @Override public void unbind(T target) {
    target.btCollectionLive = null;
    target.btCollectionCourse = null;
  }
}
