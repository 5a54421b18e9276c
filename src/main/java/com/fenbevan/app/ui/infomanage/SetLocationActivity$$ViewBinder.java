/*
 * Wires the location screen to its layout. It looks up the current-location label, the
 * chosen-location label and the city list by id and stores them in the activity's fields. It makes
 * the current-location row call locationSelect on tap and loads the title string into strTitle.
 * unbind clears only the three view fields.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetLocationActivity$$ViewBinder<T extends SetLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every view field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_relocation_location, "field 'tvRelocationLocation'");
    target.tvRelocationLocation = finder.castView(view, R.id.tv_relocation_location, "field 'tvRelocationLocation'");
    view = finder.findRequiredView(source, R.id.tv_relocation_selectlocatoin, "field 'tvRelocationSelectlocatoin'");
    target.tvRelocationSelectlocatoin = finder.castView(view, R.id.tv_relocation_selectlocatoin, "field 'tvRelocationSelectlocatoin'");
    view = finder.findRequiredView(source, R.id.rv_set_location, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_set_location, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ly_relocation_location, "method 'locationSelect'");
    // The debouncing listener ignores further taps until the main thread has run once more, so a
    // quick double tap on the row triggers locationSelect only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.locationSelect();
      }
    });
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_location);
  }

  @Override public void unbind(T target) {
    target.tvRelocationLocation = null;
    target.tvRelocationSelectlocatoin = null;
    target.mRecyclerView = null;
  }
}
