/*
 * Binds the company-editing screen's views and clicks to a SetCompanyActivity. Each view is looked
 * up as required by id and cast into the matching field. Debounced listeners on the scale, nature
 * and save views call the activity's setCompanyScale, setCompanyNature and saveCompany. The title
 * text is loaded from string resources into strTitle.
 */
package com.fenbevan.app.ui.infomanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetCompanyActivity$$ViewBinder<T extends SetCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_set_company_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_set_company_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_set_company_position, "field 'edtPosition'");
    target.edtPosition = finder.castView(view, R.id.edt_set_company_position, "field 'edtPosition'");
    // The scale view is both stored in tvScale and given a click listener, so one lookup serves
    // both roles; the nature view below is handled the same way.
    view = finder.findRequiredView(source, R.id.tv_set_company_scale, "field 'tvScale' and method 'setCompanyScale'");
    target.tvScale = finder.castView(view, R.id.tv_set_company_scale, "field 'tvScale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setCompanyScale();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_company_nature, "field 'tvNature' and method 'setCompanyNature'");
    target.tvNature = finder.castView(view, R.id.tv_set_company_nature, "field 'tvNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setCompanyNature();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_set_company_summary, "field 'edtSummary'");
    target.edtSummary = finder.castView(view, R.id.edt_set_company_summary, "field 'edtSummary'");
    // The save button is not kept in a field; only its listener refers to it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_set_company, "method 'saveCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveCompany();
      }
    });
    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_resetcompany);
  }

  /**
   * Nulls only the five view fields; strTitle and the listeners attached in bind are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.edtName = null;
    target.edtPosition = null;
    target.tvScale = null;
    target.tvNature = null;
    target.edtSummary = null;
  }
}
