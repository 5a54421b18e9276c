/*
 * Attaches the views of a PartyPolicyActivity to its fields through ButterKnife and detaches them
 * again. bind looks up each view by resource id in source, casts it to the field's declared type
 * and stores it on the target. The four row containers also get a click listener that forwards to
 * the activity's onViewClicked, which tells them apart by view id. unbind clears the same ten
 * fields, so the activity keeps no view references after teardown.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class PartyPolicyActivity$$ViewBinder<T extends PartyPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // missing from the layout, so every id used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.rl_circle, "field 'rlCircle' and method 'onViewClicked'");
    target.rlCircle = finder.castView(view, R.id.rl_circle, "field 'rlCircle'");
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener; the activity fills them in from the attendance response.
    view = finder.findRequiredView(source, R.id.tv_party_policy_actually_realized, "field 'tvPartyPolicyActuallyRealized'");
    target.tvPartyPolicyActuallyRealized = finder.castView(view, R.id.tv_party_policy_actually_realized, "field 'tvPartyPolicyActuallyRealized'");
    view = finder.findRequiredView(source, R.id.tv_party_policy_should, "field 'tvPartyPolicyShould'");
    target.tvPartyPolicyShould = finder.castView(view, R.id.tv_party_policy_should, "field 'tvPartyPolicyShould'");
    view = finder.findRequiredView(source, R.id.tv_party_policy_on_time_num, "field 'tvPartyPolicyOnTimeNum'");
    target.tvPartyPolicyOnTimeNum = finder.castView(view, R.id.tv_party_policy_on_time_num, "field 'tvPartyPolicyOnTimeNum'");
    view = finder.findRequiredView(source, R.id.rl_party_policy_on_time, "field 'rlPartyPolicyOnTime' and method 'onViewClicked'");
    target.rlPartyPolicyOnTime = finder.castView(view, R.id.rl_party_policy_on_time, "field 'rlPartyPolicyOnTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_party_policy_on_late_num, "field 'tvPartyPolicyOnLateNum'");
    target.tvPartyPolicyOnLateNum = finder.castView(view, R.id.tv_party_policy_on_late_num, "field 'tvPartyPolicyOnLateNum'");
    view = finder.findRequiredView(source, R.id.rl_party_policy_late, "field 'rlPartyPolicyLate' and method 'onViewClicked'");
    target.rlPartyPolicyLate = finder.castView(view, R.id.rl_party_policy_late, "field 'rlPartyPolicyLate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_party_policy_absence_num, "field 'tvPartyPolicyAbsenceNum'");
    target.tvPartyPolicyAbsenceNum = finder.castView(view, R.id.tv_party_policy_absence_num, "field 'tvPartyPolicyAbsenceNum'");
    view = finder.findRequiredView(source, R.id.rl_party_policy_absence, "field 'rlPartyPolicyAbsence' and method 'onViewClicked'");
    target.rlPartyPolicyAbsence = finder.castView(view, R.id.rl_party_policy_absence, "field 'rlPartyPolicyAbsence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets its item click handler from the activity itself, not from this binder.
    view = finder.findRequiredView(source, R.id.lv_party_policy, "field 'lvPartyPolicy'");
    target.lvPartyPolicy = finder.castView(view, R.id.lv_party_policy, "field 'lvPartyPolicy'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind are not removed from the
    // views.
    target.rlCircle = null;
    target.tvPartyPolicyActuallyRealized = null;
    target.tvPartyPolicyShould = null;
    target.tvPartyPolicyOnTimeNum = null;
    target.rlPartyPolicyOnTime = null;
    target.tvPartyPolicyOnLateNum = null;
    target.rlPartyPolicyLate = null;
    target.tvPartyPolicyAbsenceNum = null;
    target.rlPartyPolicyAbsence = null;
    target.lvPartyPolicy = null;
  }
}
