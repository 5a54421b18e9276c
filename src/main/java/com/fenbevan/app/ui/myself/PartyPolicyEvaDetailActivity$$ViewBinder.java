/*
 * Connects fourteen view fields of PartyPolicyEvaDetailActivity to their layout views, and clears
 * them again. bind looks up each id in the source, casts the found view to the field's type and
 * stores it on the target. unbind sets the same fields back to null. The fields therefore hold
 * views only between a bind call and the next unbind call.
 */
package com.fenbevan.app.ui.myself;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

/**
 * Generic over T so the same binder serves the activity and any subclass of it. The target's
 * fields have no access modifier, so this class, in the same package, can assign them directly.
 */
public class PartyPolicyEvaDetailActivity$$ViewBinder<T extends com.fenbevan.app.ui.myself.PartyPolicyEvaDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. findRequiredView throws when an id is
   * absent, and the quoted text names the field in that error. A layout missing any of these ids
   * therefore stops binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_eva_count1, "field 'tvMyEvaCount1'");
    // castView converts the found View to the declared field type, which is TextView for every
    // field except the last.
    target.tvMyEvaCount1 = finder.castView(view, R.id.tv_my_eva_count1, "field 'tvMyEvaCount1'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_per1, "field 'tvMyEvaPer1'");
    target.tvMyEvaPer1 = finder.castView(view, R.id.tv_my_eva_per1, "field 'tvMyEvaPer1'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_count2, "field 'tvMyEvaCount2'");
    target.tvMyEvaCount2 = finder.castView(view, R.id.tv_my_eva_count2, "field 'tvMyEvaCount2'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_per2, "field 'tvMyEvaPer2'");
    target.tvMyEvaPer2 = finder.castView(view, R.id.tv_my_eva_per2, "field 'tvMyEvaPer2'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_count3, "field 'tvMyEvaCount3'");
    target.tvMyEvaCount3 = finder.castView(view, R.id.tv_my_eva_count3, "field 'tvMyEvaCount3'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_per3, "field 'tvMyEvaPer3'");
    target.tvMyEvaPer3 = finder.castView(view, R.id.tv_my_eva_per3, "field 'tvMyEvaPer3'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_count4, "field 'tvMyEvaCount4'");
    target.tvMyEvaCount4 = finder.castView(view, R.id.tv_my_eva_count4, "field 'tvMyEvaCount4'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_per4, "field 'tvMyEvaPer4'");
    target.tvMyEvaPer4 = finder.castView(view, R.id.tv_my_eva_per4, "field 'tvMyEvaPer4'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_count5, "field 'tvMyEvaCount5'");
    target.tvMyEvaCount5 = finder.castView(view, R.id.tv_my_eva_count5, "field 'tvMyEvaCount5'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_per5, "field 'tvMyEvaPer5'");
    target.tvMyEvaPer5 = finder.castView(view, R.id.tv_my_eva_per5, "field 'tvMyEvaPer5'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_average, "field 'tvMyEvaAverage'");
    target.tvMyEvaAverage = finder.castView(view, R.id.tv_my_eva_average, "field 'tvMyEvaAverage'");
    view = finder.findRequiredView(source, R.id.tv_my_eva_ranking, "field 'tvMyEvaRanking'");
    target.tvMyEvaRanking = finder.castView(view, R.id.tv_my_eva_ranking, "field 'tvMyEvaRanking'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    // This is the one field with a different type: the ExpandableListView that the activity later
    // gives an adapter and expands.
    view = finder.findRequiredView(source, R.id.lv_my_eva_result, "field 'lvMyEvaResult'");
    target.lvMyEvaResult = finder.castView(view, R.id.lv_my_eva_result, "field 'lvMyEvaResult'");
  }

  /**
   * Drops every reference set in bind so the target no longer holds the views. It must cover the
   * same fields as bind, in any order.
   */
  @Override public void unbind(T target) {
    target.tvMyEvaCount1 = null;
    target.tvMyEvaPer1 = null;
    target.tvMyEvaCount2 = null;
    target.tvMyEvaPer2 = null;
    target.tvMyEvaCount3 = null;
    target.tvMyEvaPer3 = null;
    target.tvMyEvaCount4 = null;
    target.tvMyEvaPer4 = null;
    target.tvMyEvaCount5 = null;
    target.tvMyEvaPer5 = null;
    target.tvMyEvaAverage = null;
    target.tvMyEvaRanking = null;
    target.tvDec = null;
    target.lvMyEvaResult = null;
  }
}
