/*
 * Binds RegistInfoActivity's six form fields, its two click handlers and its title string. Each
 * view is looked up by id and cast into its field. The sex field gets a debouncing listener that
 * calls sexDialog, and the confirm button, which has no field, gets one that calls onClick.
 * strTitle is read from the resources of source's context, and unbind clears only the six view
 * fields.
 */
package com.fenbevan.app.ui.find;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class RegistInfoActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.RegistInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_addinfo_name, "field 'tvAddinfoName'");
    target.tvAddinfoName = finder.castView(view, R.id.tv_addinfo_name, "field 'tvAddinfoName'");
    // The sex field is both stored in a field and made clickable, so a tap opens sexDialog.
    view = finder.findRequiredView(source, R.id.tv_addinfo_sex, "field 'tvAddinfoSex' and method 'sexDialog'");
    target.tvAddinfoSex = finder.castView(view, R.id.tv_addinfo_sex, "field 'tvAddinfoSex'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addinfo_phone, "field 'tvAddinfoPhone'");
    target.tvAddinfoPhone = finder.castView(view, R.id.tv_addinfo_phone, "field 'tvAddinfoPhone'");
    view = finder.findRequiredView(source, R.id.tv_addinfo_email, "field 'tvAddinfoEmail'");
    target.tvAddinfoEmail = finder.castView(view, R.id.tv_addinfo_email, "field 'tvAddinfoEmail'");
    view = finder.findRequiredView(source, R.id.tv_addinfo_position, "field 'tvAddinfoPosition'");
    target.tvAddinfoPosition = finder.castView(view, R.id.tv_addinfo_position, "field 'tvAddinfoPosition'");
    view = finder.findRequiredView(source, R.id.tv_addinfo_address, "field 'tvAddinfoAddress'");
    target.tvAddinfoAddress = finder.castView(view, R.id.tv_addinfo_address, "field 'tvAddinfoAddress'");
    // The confirm button is looked up only to attach its listener; the target keeps no reference
    // to it.
    view = finder.findRequiredView(source, R.id.btn_info_detail_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = finder.getContext(source);
    // strTitle is a string and not a view, and unbind leaves it set.
    target.strTitle = context.getResources().getString(R.string.title_train_info_join);
  }

  @Override
  public void unbind(T target) {
    target.tvAddinfoName = null;
    target.tvAddinfoSex = null;
    target.tvAddinfoPhone = null;
    target.tvAddinfoEmail = null;
    target.tvAddinfoPosition = null;
    target.tvAddinfoAddress = null;
  }
}
