/*
 * Sets AgreementActivity's strTitle from the title_agreement string resource when ButterKnife
 * binds the activity, reading resources through the finder's context; no views are held, so unbind
 * clears nothing.
 */
package com.fenbevan.app.ui.setting;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.strTitle = res.getString(R.string.title_agreement);
  }

  @Override public void unbind(T target) {
  }
}
