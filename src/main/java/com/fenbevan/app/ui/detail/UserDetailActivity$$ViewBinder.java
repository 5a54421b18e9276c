/*
 * Wires UserDetailActivity's three action buttons into fields and gives each its own debouncing
 * listener that calls addfriend, sendMessage or acceptFriend. It also loads the detail title into
 * strTitle. unbind clears the three button fields but leaves their listeners and the title in
 * place.
 */
package com.fenbevan.app.ui.detail;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each button is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'addfriend'");
    target.btnAddFriend = finder.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addfriend();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'sendMessage'");
    target.btnSendMessage = finder.castView(view, R.id.btn_send_message, "field 'btnSendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_accept_friend, "field 'btnAcceptFriend' and method 'acceptFriend'");
    target.btnAcceptFriend = finder.castView(view, R.id.btn_accept_friend, "field 'btnAcceptFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptFriend();
      }
    });
    // strTitle comes from resources, read through the source's context, not from the layout.
    Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_detail);
  }

  @Override
  public void unbind(T target) {
    target.btnAddFriend = null;
    target.btnSendMessage = null;
    target.btnAcceptFriend = null;
  }
}
