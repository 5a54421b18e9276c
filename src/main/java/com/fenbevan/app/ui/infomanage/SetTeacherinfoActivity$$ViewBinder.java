/*
 * Wires SetTeacherinfoActivity to its layout. bind finds the four teacher-info text fields and the
 * save button in source, sends save clicks to saveInfo and loads the teacher-introduction title.
 * unbind clears only the four text fields.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetTeacherinfoActivity$$ViewBinder<T extends SetTeacherinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if its id is missing, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.edt_techinfo_intro, "field 'edtTechinfoIntro'");
    target.edtTechinfoIntro = finder.castView(view, R.id.edt_techinfo_intro, "field 'edtTechinfoIntro'");
    view = finder.findRequiredView(source, R.id.edt_techinfo_good, "field 'edtTechinfoGood'");
    target.edtTechinfoGood = finder.castView(view, R.id.edt_techinfo_good, "field 'edtTechinfoGood'");
    view = finder.findRequiredView(source, R.id.edt_techinfo_class, "field 'edtTechinfoClass'");
    target.edtTechinfoClass = finder.castView(view, R.id.edt_techinfo_class, "field 'edtTechinfoClass'");
    view = finder.findRequiredView(source, R.id.edt_techinfo_stu, "field 'edtTechinfoStu'");
    target.edtTechinfoStu = finder.castView(view, R.id.edt_techinfo_stu, "field 'edtTechinfoStu'");
    view = finder.findRequiredView(source, R.id.btn_set_techinfo, "method 'saveInfo'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not submit the same save twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveInfo();
        }
      });
      Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.key_teacher_introduce);
  }

  @Override
  public void unbind(T target) {
    target.edtTechinfoIntro = null;
    target.edtTechinfoGood = null;
    target.edtTechinfoClass = null;
    target.edtTechinfoStu = null;
  }
}
