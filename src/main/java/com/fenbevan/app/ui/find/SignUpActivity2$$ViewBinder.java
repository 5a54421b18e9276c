/*
 * Wires SignUpActivity2's submit button, its four field containers and the fourteen text fields
 * inside them to the layout by id. It also routes the button's clicks to onViewClicked. Each
 * container holds one form size, from two to five inputs, and the activity shows exactly one of
 * them. unbind clears every field that bind assigned.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.CusTomLineEditText;

public class SignUpActivity2$$ViewBinder<T extends SignUpActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if an id is absent. Every id here must therefore exist in
    // the layout, including the containers for form sizes that stay hidden.
    view = finder.findRequiredView(source, R.id.bt_sign_up, "field 'btSignUp' and method 'onViewClicked'");
    target.btSignUp = finder.castView(view, R.id.bt_sign_up, "field 'btSignUp'");
    // The debouncing listener lets one click through and drops further clicks until it re-arms on
    // a later pass of the main message queue. This keeps a fast double tap from calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fields are grouped by form size: llN_etM is the M-th input of the N-field block, and ll_etN
    // is the container that the activity shows or hides for that block.
    view = finder.findRequiredView(source, R.id.ll2_et1, "field 'll2Et1'");
    target.ll2Et1 = finder.castView(view, R.id.ll2_et1, "field 'll2Et1'");
    view = finder.findRequiredView(source, R.id.ll2_et2, "field 'll2Et2'");
    target.ll2Et2 = finder.castView(view, R.id.ll2_et2, "field 'll2Et2'");
    view = finder.findRequiredView(source, R.id.ll_et2, "field 'llEt2'");
    target.llEt2 = finder.castView(view, R.id.ll_et2, "field 'llEt2'");
    view = finder.findRequiredView(source, R.id.ll3_et1, "field 'll3Et1'");
    target.ll3Et1 = finder.castView(view, R.id.ll3_et1, "field 'll3Et1'");
    view = finder.findRequiredView(source, R.id.ll3_et2, "field 'll3Et2'");
    target.ll3Et2 = finder.castView(view, R.id.ll3_et2, "field 'll3Et2'");
    view = finder.findRequiredView(source, R.id.ll3_et3, "field 'll3Et3'");
    target.ll3Et3 = finder.castView(view, R.id.ll3_et3, "field 'll3Et3'");
    view = finder.findRequiredView(source, R.id.ll_et3, "field 'llEt3'");
    target.llEt3 = finder.castView(view, R.id.ll_et3, "field 'llEt3'");
    view = finder.findRequiredView(source, R.id.ll4_et1, "field 'll4Et1'");
    target.ll4Et1 = finder.castView(view, R.id.ll4_et1, "field 'll4Et1'");
    view = finder.findRequiredView(source, R.id.ll4_et2, "field 'll4Et2'");
    target.ll4Et2 = finder.castView(view, R.id.ll4_et2, "field 'll4Et2'");
    view = finder.findRequiredView(source, R.id.ll4_et3, "field 'll4Et3'");
    target.ll4Et3 = finder.castView(view, R.id.ll4_et3, "field 'll4Et3'");
    view = finder.findRequiredView(source, R.id.ll4_et4, "field 'll4Et4'");
    target.ll4Et4 = finder.castView(view, R.id.ll4_et4, "field 'll4Et4'");
    view = finder.findRequiredView(source, R.id.ll_et4, "field 'llEt4'");
    target.llEt4 = finder.castView(view, R.id.ll_et4, "field 'llEt4'");
    view = finder.findRequiredView(source, R.id.ll5_et1, "field 'll5Et1'");
    target.ll5Et1 = finder.castView(view, R.id.ll5_et1, "field 'll5Et1'");
    view = finder.findRequiredView(source, R.id.ll5_et2, "field 'll5Et2'");
    target.ll5Et2 = finder.castView(view, R.id.ll5_et2, "field 'll5Et2'");
    view = finder.findRequiredView(source, R.id.ll5_et3, "field 'll5Et3'");
    target.ll5Et3 = finder.castView(view, R.id.ll5_et3, "field 'll5Et3'");
    view = finder.findRequiredView(source, R.id.ll5_et4, "field 'll5Et4'");
    target.ll5Et4 = finder.castView(view, R.id.ll5_et4, "field 'll5Et4'");
    view = finder.findRequiredView(source, R.id.ll5_et5, "field 'll5Et5'");
    target.ll5Et5 = finder.castView(view, R.id.ll5_et5, "field 'll5Et5'");
    view = finder.findRequiredView(source, R.id.ll_et5, "field 'llEt5'");
    target.llEt5 = finder.castView(view, R.id.ll_et5, "field 'llEt5'");
  }

  /**
   * Nulling all nineteen fields releases the activity's references to the views. The click
   * listener set in bind stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.btSignUp = null;
    target.ll2Et1 = null;
    target.ll2Et2 = null;
    target.llEt2 = null;
    target.ll3Et1 = null;
    target.ll3Et2 = null;
    target.ll3Et3 = null;
    target.llEt3 = null;
    target.ll4Et1 = null;
    target.ll4Et2 = null;
    target.ll4Et3 = null;
    target.ll4Et4 = null;
    target.llEt4 = null;
    target.ll5Et1 = null;
    target.ll5Et2 = null;
    target.ll5Et3 = null;
    target.ll5Et4 = null;
    target.ll5Et5 = null;
    target.llEt5 = null;
  }
}
