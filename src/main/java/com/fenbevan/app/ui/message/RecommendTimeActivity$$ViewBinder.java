/*
 * Wires RecommendTimeActivity's list and two buttons to their layout views when bind runs, and
 * clears those field references in unbind. Both buttons send clicks through a
 * DebouncingOnClickListener to the same onViewClicked method, which tells them apart by view id.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class RecommendTimeActivity$$ViewBinder<T extends com.fenbevan.app.ui.message.RecommendTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted description only
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.lv_recommend, "field 'lvSignDetail'");
    target.lvSignDetail = finder.castView(view, R.id.lv_recommend, "field 'lvSignDetail'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = finder.castView(view, R.id.btn_ok, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_no, "field 'btNo' and method 'onViewClicked'");
    target.btNo = finder.castView(view, R.id.bt_no, "field 'btNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvSignDetail = null;
    target.btOk = null;
    target.btNo = null;
  }
}
