/*
 * Binds BoundPhoneNumActivity's annotated views and strings. bind looks up each required view by
 * id in the source, casts it to the field's type and assigns it, then loads three string
 * resources; unbind sets the view fields back to null. The quoted field names appear in the error
 * messages raised when a view is missing or has the wrong type.
 */
package com.fenbevan.app.ui.account;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.TimeButton;

public class BoundPhoneNumActivity$$ViewBinder<T extends com.fenbevan.app.ui.account.BoundPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws for an absent id instead of returning null, so every view field is
   * non-null once bind returns.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_forget_title, "field 'tvSubTitle'");
    target.tvSubTitle = (TextView) finder.castView(view, R.id.tv_forget_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.edt_forget_phone, "field 'edtPhone'");
    target.edtPhone = (EditText) finder.castView(view, R.id.edt_forget_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_forget_code, "field 'edtVerCode'");
    target.edtVerCode = (EditText) finder.castView(view, R.id.edt_forget_code, "field 'edtVerCode'");
    view = finder.findRequiredView(source, R.id.getVercode, "field 'timeButton'");
    target.timeButton = (TimeButton) finder.castView(view, R.id.getVercode, "field 'timeButton'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btConfirm'");
    target.btConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btConfirm'");
    view = finder.findRequiredView(source, R.id.ll_verification_code, "field 'llVerificationCode'");
    target.llVerificationCode = (LinearLayout) finder.castView(view, R.id.ll_verification_code, "field 'llVerificationCode'");
    view = finder.findRequiredView(source, R.id.img_verification_code, "field 'imgVerificationCode'");
    target.imgVerificationCode = (ImageView) finder.castView(view, R.id.img_verification_code, "field 'imgVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = (EditText) finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    // The strings are resolved from the Context of the same source, so they follow its current
    // locale and configuration.
    Resources res = finder.getContext(source).getResources();
    target.strAccountEmpty = res.getString(R.string.error_account_empty);
    target.strVerCodeEmpty = res.getString(R.string.error_vercode_empty);
    target.strTitle = res.getString(R.string.title_bound_phone);
  }

  /**
   * Only the eight view fields are cleared; the three strings keep their values after unbind.
   */
  @Override public void unbind(T target) {
    target.tvSubTitle = null;
    target.edtPhone = null;
    target.edtVerCode = null;
    target.timeButton = null;
    target.btConfirm = null;
    target.llVerificationCode = null;
    target.imgVerificationCode = null;
    target.etVerificationCode = null;
  }
}
