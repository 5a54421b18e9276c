/*
 * Binds the sign-in record screen's list and button to their views, sends button taps to the
 * activity's onViewClicked, and clears both fields on unbind.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class PersonalSignInRecordActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.fragment.PersonalSignInRecordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises if the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.lv_personal_signin, "field 'lvPersonalSignin'");
    target.lvPersonalSignin = (ListView) finder.castView(view, R.id.lv_personal_signin, "field 'lvPersonalSignin'");
    view = finder.findRequiredView(source, R.id.bt_personal_signin, "field 'btPersonalSignin' and method 'onViewClicked'");
    target.btPersonalSignin = (Button) finder.castView(view, R.id.bt_personal_signin, "field 'btPersonalSignin'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one quick double tap cannot start two chats or two friend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls only the two fields; the click listener stays attached to the button view.
    target.lvPersonalSignin = null;
    target.btPersonalSignin = null;
  }
}
