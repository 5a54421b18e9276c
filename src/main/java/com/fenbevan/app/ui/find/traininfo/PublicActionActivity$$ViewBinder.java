/*
 * Connects the fields of PublicActionActivity to views and a string resource of whatever source it
 * is handed. bind looks up each id in source, casts the view to the field's type and assigns it.
 * It then wires the sex field and the submit button to the activity's single onViewClicked handler
 * and loads the title text. unbind clears only the view fields, so it belongs after bind, once the
 * widgets are no longer used.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class PublicActionActivity$$ViewBinder<T extends PublicActionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given description when the id is absent
    // from source, so the layout has to be in place before bind runs.
    view = finder.findRequiredView(source, R.id.et_public_action_name, "field 'etPublicActionName'");
    target.etPublicActionName = finder.castView(view, R.id.et_public_action_name, "field 'etPublicActionName'");
    view = finder.findRequiredView(source, R.id.et_public_action_phone, "field 'etPublicActionPhone'");
    target.etPublicActionPhone = finder.castView(view, R.id.et_public_action_phone, "field 'etPublicActionPhone'");
    view = finder.findRequiredView(source, R.id.et_public_action_wechat, "field 'etPublicActionWechat'");
    target.etPublicActionWechat = finder.castView(view, R.id.et_public_action_wechat, "field 'etPublicActionWechat'");
    view = finder.findRequiredView(source, R.id.et_public_action_sex, "field 'etPublicActionSex' and method 'onViewClicked'");
    target.etPublicActionSex = finder.castView(view, R.id.et_public_action_sex, "field 'etPublicActionSex'");
    // Both click listeners are debouncing, so a second tap that arrives before the first one has
    // been dispatched is dropped; the shared handler tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_public_action_age, "field 'etPublicActionAge'");
    target.etPublicActionAge = finder.castView(view, R.id.et_public_action_age, "field 'etPublicActionAge'");
    view = finder.findRequiredView(source, R.id.et_public_action_company, "field 'etPublicActionCompany'");
    target.etPublicActionCompany = finder.castView(view, R.id.et_public_action_company, "field 'etPublicActionCompany'");
    view = finder.findRequiredView(source, R.id.et_public_action_position, "field 'etPublicActionPosition'");
    target.etPublicActionPosition = finder.castView(view, R.id.et_public_action_position, "field 'etPublicActionPosition'");
    view = finder.findRequiredView(source, R.id.et_public_action_addr, "field 'etPublicActionAddr'");
    target.etPublicActionAddr = finder.castView(view, R.id.et_public_action_addr, "field 'etPublicActionAddr'");
    view = finder.findRequiredView(source, R.id.et_public_action_teacher, "field 'etPublicActionTeacher'");
    target.etPublicActionTeacher = finder.castView(view, R.id.et_public_action_teacher, "field 'etPublicActionTeacher'");
    view = finder.findRequiredView(source, R.id.btn_public_action, "field 'btnPublicAction' and method 'onViewClicked'");
    target.btnPublicAction = finder.castView(view, R.id.btn_public_action, "field 'btnPublicAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is read through the context of source rather than from a view, because it is a
    // string resource, not a widget.
    Resources res = finder.getContext(source).getResources();
    target.strTitle = res.getString(R.string.title_train_info_join);
  }

  @Override public void unbind(T target) {
    // Nulling the views lets the activity's widgets be released; any later read of these fields
    // returns null.
    target.etPublicActionName = null;
    target.etPublicActionPhone = null;
    target.etPublicActionWechat = null;
    target.etPublicActionSex = null;
    target.etPublicActionAge = null;
    target.etPublicActionCompany = null;
    target.etPublicActionPosition = null;
    target.etPublicActionAddr = null;
    target.etPublicActionTeacher = null;
    target.btnPublicAction = null;
  }
}
