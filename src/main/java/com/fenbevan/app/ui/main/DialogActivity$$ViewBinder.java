/*
 * Binds DialogActivity's three view fields from the layout by id, and routes clicks on the button
 * and on the close icon to onViewClicked. findRequiredView throws when an id is absent, and the
 * quoted text names the field in that error. unbind clears the same three fields.
 */
package com.fenbevan.app.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class DialogActivity$$ViewBinder<T extends com.fenbevan.app.ui.main.DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dialog_cancle, "field 'ivDialogCancle' and method 'onViewClicked'");
    target.ivDialogCancle = finder.castView(view, R.id.iv_dialog_cancle, "field 'ivDialogCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvText only displays text, so no listener is attached.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.button = null;
    target.ivDialogCancle = null;
    target.tvText = null;
  }
}
