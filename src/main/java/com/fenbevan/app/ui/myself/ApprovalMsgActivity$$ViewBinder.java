/*
 * Connects ApprovalMsgActivity's two view fields to its layout. bind looks up the refresh layout
 * and the list view by id, failing with the quoted field description if either is absent. unbind
 * sets both fields back to null.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalMsgActivity$$ViewBinder<T extends ApprovalMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fresh, "field 'idSwipeLy'");
    target.idSwipeLy = finder.castView(view, R.id.fresh, "field 'idSwipeLy'");
    view = finder.findRequiredView(source, R.id.lv_approve_parent, "field 'lvApproval'");
    target.lvApproval = finder.castView(view, R.id.lv_approve_parent, "field 'lvApproval'");
  }

  @Override public void unbind(T target) {
    target.idSwipeLy = null;
    target.lvApproval = null;
  }
}
