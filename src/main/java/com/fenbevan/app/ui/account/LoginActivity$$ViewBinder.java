/*
 * Binds a LoginActivity's layout views and three string resources into its fields, and clears the
 * views again. bind looks up each required view by id in source, casts it into the matching field,
 * and attaches a click listener that forwards to onViewClicked on the back icon, login button,
 * agreement text and picture-code image. It then reads the strings from the source's context.
 * unbind nulls the ten view fields but leaves the strings set. bind has to run before the activity
 * reads any of these fields.
 */
package com.fenbevan.app.ui.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.TimeButton;

public class LoginActivity$$ViewBinder<T extends com.fenbevan.app.ui.account.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method if there is one.
   * findRequiredView fails with that text when the id is absent from source, so a layout missing
   * any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then hands the view to the activity's shared click router.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_vercode, "field 'etVercode'");
    target.etVercode = finder.castView(view, R.id.et_vercode, "field 'etVercode'");
    view = finder.findRequiredView(source, R.id.bt_phone_login, "field 'btPhoneLogin' and method 'onViewClicked'");
    target.btPhoneLogin = finder.castView(view, R.id.bt_phone_login, "field 'btPhoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id getVercode lands in the field timeButton, and no listener is attached here. The
    // activity sets its own click handler on this view in init.
    view = finder.findRequiredView(source, R.id.getVercode, "field 'timeButton'");
    target.timeButton = finder.castView(view, R.id.getVercode, "field 'timeButton'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verification_code, "field 'llVerificationCode'");
    target.llVerificationCode = finder.castView(view, R.id.ll_verification_code, "field 'llVerificationCode'");
    view = finder.findRequiredView(source, R.id.img_verification_code, "field 'imgVerificationCode' and method 'onViewClicked'");
    target.imgVerificationCode = finder.castView(view, R.id.img_verification_code, "field 'imgVerificationCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    // Resources come from the context behind source, so the strings follow the current locale and
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.strTitle = res.getString(R.string.title_login);
    target.strAccountEmpty = res.getString(R.string.error_account_empty);
    target.strVerCodeEmpty = res.getString(R.string.error_vercode_empty);
  }

  /**
   * Only view references are cleared, so the activity must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etPhoneNum = null;
    target.etVercode = null;
    target.btPhoneLogin = null;
    target.timeButton = null;
    target.cbAgree = null;
    target.tvAgree = null;
    target.llVerificationCode = null;
    target.imgVerificationCode = null;
    target.etVerificationCode = null;
  }
}
