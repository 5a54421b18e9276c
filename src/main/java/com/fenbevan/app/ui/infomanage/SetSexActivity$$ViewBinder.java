/*
 * Wires SetSexActivity to its layout. bind finds the sex radio group, its two buttons and the save
 * button in source, sends save clicks to saveSex and loads the title string. unbind clears the
 * three view fields but leaves strTitle set.
 */
package com.fenbevan.app.ui.infomanage;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class SetSexActivity$$ViewBinder<T extends SetSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without these ids stops binding here.
    view = finder.findRequiredView(source, R.id.rg_set_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_set_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.rb_set_sex_boy, "field 'rbBoy'");
    target.rbBoy = finder.castView(view, R.id.rb_set_sex_boy, "field 'rbBoy'");
    view = finder.findRequiredView(source, R.id.rb_set_sex_girl, "field 'rbGirl'");
    target.rbGirl = finder.castView(view, R.id.rb_set_sex_girl, "field 'rbGirl'");
    view = finder.findRequiredView(source, R.id.btn_set_sex, "method 'saveSex'");
    // The debouncing listener drops a rapid second tap, so one press does not start two saves.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveSex();
        }
      });
      Context context = finder.getContext(source);
    target.strTitle = context.getResources().getString(R.string.title_resetsex);
  }

  @Override
  public void unbind(T target) {
    target.rgSex = null;
    target.rbBoy = null;
    target.rbGirl = null;
  }
}
