/*
 * Binds LoginActivity2's views, click handlers and strings when the screen is created, and clears
 * the view fields on unbind. bind finds each required view in source and casts it into the
 * matching target field. It sends clicks on the back icon and the login button to
 * target.onViewClicked, then reads three strings from the resources of source's context. unbind
 * nulls only the four view fields; the strings stay set.
 */
package com.fenbevan.app.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class LoginActivity2$$ViewBinder<T extends LoginActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if source has no view with this id, so
    // each bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops clicks that follow too closely on the previous one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_vercode, "field 'etVercode'");
    target.etVercode = finder.castView(view, R.id.et_vercode, "field 'etVercode'");
    view = finder.findRequiredView(source, R.id.bt_phone_login, "field 'btPhoneLogin' and method 'onViewClicked'");
    target.btPhoneLogin = finder.castView(view, R.id.bt_phone_login, "field 'btPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings come from the same context as the views, so they follow that context's current
    // locale and configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_login);
    target.strAccountEmpty = res.getString(R.string.error_account_empty);
    target.strVerCodeEmpty = res.getString(R.string.error_vercode_empty);
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etPhoneNum = null;
    target.etVercode = null;
    target.btPhoneLogin = null;
  }
}
