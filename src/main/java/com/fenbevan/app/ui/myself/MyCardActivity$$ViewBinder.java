/*
 * Binds MyCardActivity's head image, card, share button and name text. Each is looked up with
 * findRequiredView, which fails with the quoted field description when the id is missing from the
 * layout. The share button also gets a DebouncingOnClickListener, which filters rapid repeat
 * clicks and routes the rest to onViewClicked. unbind nulls all four fields but leaves the click
 * listener on the view.
 */
package com.fenbevan.app.ui.myself;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_my_card_head, "field 'ivMyCardHead'");
    target.ivMyCardHead = finder.castView(view, R.id.iv_my_card_head, "field 'ivMyCardHead'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    // The one lookup serves both the field and the listener, so view must still hold this button
    // when setOnClickListener is called below.
    view = finder.findRequiredView(source, R.id.bt_share_my_card, "field 'btShareMyCard' and method 'onViewClicked'");
    target.btShareMyCard = finder.castView(view, R.id.bt_share_my_card, "field 'btShareMyCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_card_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_my_card_name, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.ivMyCardHead = null;
    target.cardView = null;
    target.btShareMyCard = null;
    target.textView = null;
  }
}
