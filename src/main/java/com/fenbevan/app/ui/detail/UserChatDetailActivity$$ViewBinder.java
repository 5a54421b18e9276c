/*
 * Wires UserChatDetailActivity's recycler view and its two check boxes into fields, and routes
 * delete button clicks to delete through a debouncing listener. It also loads the chat-settings
 * title into strTitle. unbind clears only the three view fields; the button has no field, and
 * strTitle keeps its value.
 */
package com.fenbevan.app.ui.detail;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class UserChatDetailActivity$$ViewBinder<T extends UserChatDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cb_chat_stick, "field 'cbStick'");
    target.cbStick = finder.castView(view, R.id.cb_chat_stick, "field 'cbStick'");
    view = finder.findRequiredView(source, R.id.cb_chat_mask, "field 'cbMask'");
    target.cbMask = finder.castView(view, R.id.cb_chat_mask, "field 'cbMask'");
    // The delete button is looked up only to attach the listener, so the target has no field for
    // it.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    // The title is resolved through the source's context, from string resources rather than from a
    // view.
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_chat_setting);
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.cbStick = null;
    target.cbMask = null;
  }
}
