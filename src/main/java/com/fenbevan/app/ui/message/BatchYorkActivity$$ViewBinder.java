/*
 * Connects BatchYorkActivity to its layout. bind finds the teacher list view and the confirm
 * button by id and stores them in the activity's fields. unbind clears both fields so the activity
 * stops holding the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class BatchYorkActivity$$ViewBinder<T extends BatchYorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view has
    // the wrong type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_sign_detail, "field 'lvSignDetail'");
    target.lvSignDetail = finder.castView(view, R.id.lv_sign_detail, "field 'lvSignDetail'");
    view = finder.findRequiredView(source, R.id.bt_beach_york, "field 'btBeachYork'");
    target.btBeachYork = finder.castView(view, R.id.bt_beach_york, "field 'btBeachYork'");
  }

  @Override public void unbind(T target) {
    target.lvSignDetail = null;
    target.btBeachYork = null;
  }
}
