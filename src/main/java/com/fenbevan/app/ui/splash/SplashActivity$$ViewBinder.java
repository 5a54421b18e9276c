/*
 * Binds the rl_root view from the source into the activity's rlRoot field, and unbind sets that
 * field back to null.
 */
package com.fenbevan.app.ui.splash;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if rl_root is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
  }

  @Override public void unbind(T target) {
    target.rlRoot = null;
  }
}
