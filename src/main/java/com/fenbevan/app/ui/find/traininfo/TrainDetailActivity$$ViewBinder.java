/*
 * Binds the six EditTexts and the release button of the training plan form to the target
 * activity's fields by resource id. The button is also wired to the activity's no-argument
 * onViewClicked. unbind clears all seven fields.
 */
package com.fenbevan.app.ui.find.traininfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class TrainDetailActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.traininfo.TrainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout lacks the id. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.train_detail_project, "field 'trainDetailProject'");
    target.trainDetailProject = finder.castView(view, R.id.train_detail_project, "field 'trainDetailProject'");
    view = finder.findRequiredView(source, R.id.train_detail_obj, "field 'trainDetailObj'");
    target.trainDetailObj = finder.castView(view, R.id.train_detail_obj, "field 'trainDetailObj'");
    view = finder.findRequiredView(source, R.id.train_detail_people, "field 'trainDetailPeople'");
    target.trainDetailPeople = finder.castView(view, R.id.train_detail_people, "field 'trainDetailPeople'");
    view = finder.findRequiredView(source, R.id.train_detail_money, "field 'trainDetailMoney'");
    target.trainDetailMoney = finder.castView(view, R.id.train_detail_money, "field 'trainDetailMoney'");
    view = finder.findRequiredView(source, R.id.train_detail_date, "field 'trainDetailDate'");
    target.trainDetailDate = finder.castView(view, R.id.train_detail_date, "field 'trainDetailDate'");
    view = finder.findRequiredView(source, R.id.train_detail_phone, "field 'trainDetailPhone'");
    target.trainDetailPhone = finder.castView(view, R.id.train_detail_phone, "field 'trainDetailPhone'");
    view = finder.findRequiredView(source, R.id.bt_release_train_detail, "field 'btReleaseTrainDetail' and method 'onViewClicked'");
    target.btReleaseTrainDetail = finder.castView(view, R.id.bt_release_train_detail, "field 'btReleaseTrainDetail'");
    // ButterKnife's debouncing listener drops rapid repeat taps, which helps avoid sending the
    // release request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is not passed on because the target's onViewClicked takes no
        // parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order they were bound, so the activity no longer refers to the
    // form's views.
    target.trainDetailProject = null;
    target.trainDetailObj = null;
    target.trainDetailPeople = null;
    target.trainDetailMoney = null;
    target.trainDetailDate = null;
    target.trainDetailPhone = null;
    target.btReleaseTrainDetail = null;
  }
}
