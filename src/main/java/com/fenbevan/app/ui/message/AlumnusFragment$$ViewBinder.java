/*
 * Binds the fragment's four views from the layout by id into its fields, and sends clicks on the
 * new-message row to onViewClicked. Unbinding clears those same fields.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class AlumnusFragment$$ViewBinder<T extends AlumnusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, so each of
    // these ids must exist in fragment_alumnus.
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount'");
    target.tvMessageCount = finder.castView(view, R.id.tv_message_count, "field 'tvMessageCount'");
    view = finder.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
    target.rlNewMessage = finder.castView(view, R.id.rl_new_message, "field 'rlNewMessage'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap opens the message screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alumnus, "field 'rlAlumnus'");
    target.rlAlumnus = finder.castView(view, R.id.rl_alumnus, "field 'rlAlumnus'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.fresh, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the fragment keeps no references to views after unbinding.
    target.tvMessageCount = null;
    target.rlNewMessage = null;
    target.rlAlumnus = null;
    target.mSmartRefreshLayout = null;
  }
}
