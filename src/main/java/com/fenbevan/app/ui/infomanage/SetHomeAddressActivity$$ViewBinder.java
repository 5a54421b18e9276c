/*
 * Binds the home-address screen's text field, character counter and save button to a
 * SetHomeAddressActivity. The button's debounced click calls saveAddress, and the title is loaded
 * from resources into strTitle.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetHomeAddressActivity$$ViewBinder<T extends SetHomeAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_set_company_address, "field 'edtSetCompanyAddress'");
    target.edtSetCompanyAddress = finder.castView(view, R.id.edt_set_company_address, "field 'edtSetCompanyAddress'");
    // tvSetCount is the counter label that the activity's text watcher rewrites after every edit.
    view = finder.findRequiredView(source, R.id.tv_set_count, "field 'tvSetCount'");
    target.tvSetCount = finder.castView(view, R.id.tv_set_count, "field 'tvSetCount'");
    view = finder.findRequiredView(source, R.id.btn_set_companyaddress, "method 'saveAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveAddress();
      }
    });
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_resetcompanyaddress);
  }

  /**
   * Only the two view fields are cleared; strTitle and the button listener remain.
   */
  @Override public void unbind(T target) {
    target.edtSetCompanyAddress = null;
    target.tvSetCount = null;
  }
}
