/*
 * Binds ten views of the ContactsActivity layout to the activity's fields by id, and routes clicks
 * on five of them to onViewClicked, which tells them apart by view id. bind must run before the
 * activity touches these fields. unbind nulls all ten so the activity no longer holds the views.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class ContactsActivity$$ViewBinder<T extends com.fenbevan.app.ui.message.ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The variable view is reused for each lookup. findRequiredView throws when an id is absent,
    // using the quoted description in its message. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_activity_contacts_newfriend, "field 'llActivityContactsNewfriend' and method 'onViewClicked'");
    target.llActivityContactsNewfriend = finder.castView(view, R.id.ll_activity_contacts_newfriend, "field 'llActivityContactsNewfriend'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity_contacts_myfriend, "field 'llActivityContactsMyfriend' and method 'onViewClicked'");
    target.llActivityContactsMyfriend = finder.castView(view, R.id.ll_activity_contacts_myfriend, "field 'llActivityContactsMyfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tab labels, the search box and the search button get fields only; the activity
    // colours the labels and wires the search button itself.
    view = finder.findRequiredView(source, R.id.tv_contacts_recommend, "field 'tvContactsRecommend'");
    target.tvContactsRecommend = finder.castView(view, R.id.tv_contacts_recommend, "field 'tvContactsRecommend'");
    view = finder.findRequiredView(source, R.id.tv_contacts_classmate, "field 'tvContactsClassmate'");
    target.tvContactsClassmate = finder.castView(view, R.id.tv_contacts_classmate, "field 'tvContactsClassmate'");
    view = finder.findRequiredView(source, R.id.tv_contacts_alumni, "field 'tvContactsAlumni'");
    target.tvContactsAlumni = finder.castView(view, R.id.tv_contacts_alumni, "field 'tvContactsAlumni'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch'");
    target.tvSearchSearch = finder.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'");
    // Clicks on the three tab containers and on the two list rows above all share the one
    // onViewClicked handler.
    view = finder.findRequiredView(source, R.id.rl_contacts_recommend, "field 'rlContactsRecommend' and method 'onViewClicked'");
    target.rlContactsRecommend = finder.castView(view, R.id.rl_contacts_recommend, "field 'rlContactsRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contacts_classmate, "field 'rlContactsClassmate' and method 'onViewClicked'");
    target.rlContactsClassmate = finder.castView(view, R.id.rl_contacts_classmate, "field 'rlContactsClassmate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contacts_alumni, "field 'rlContactsAlumni' and method 'onViewClicked'");
    target.rlContactsAlumni = finder.castView(view, R.id.rl_contacts_alumni, "field 'rlContactsAlumni'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llActivityContactsNewfriend = null;
    target.llActivityContactsMyfriend = null;
    target.tvContactsRecommend = null;
    target.tvContactsClassmate = null;
    target.tvContactsAlumni = null;
    target.edtSearch = null;
    target.tvSearchSearch = null;
    target.rlContactsRecommend = null;
    target.rlContactsClassmate = null;
    target.rlContactsAlumni = null;
  }
}
