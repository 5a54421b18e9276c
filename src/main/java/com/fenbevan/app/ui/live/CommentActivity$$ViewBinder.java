/*
 * Connects a CommentActivity to its layout. It finds the iRecyclerView view and stores it in
 * mRecyclerView, and gives the title bar's left button a debounced listener that calls the
 * target's no-argument onClick. It also reads strTitle from the title_comment string resource.
 */
package com.fenbevan.app.ui.live;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ly_title_leftbutton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_comment);
  }

  @Override
  public void unbind(T target) {
    // Only the recycler view field is cleared; strTitle and the click listener stay as they are.
    target.mRecyclerView = null;
  }
}
