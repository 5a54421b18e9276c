/*
 * Connects MyselfFragment's view fields and its click handler to the views of an inflated layout.
 * bind looks up each id in the source, casts the view to the field's declared type and stores it
 * on the target; unbind sets the same fields back to null. Every clickable id gets its own
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, so that one
 * method tells the items apart by view id. bind must run after the layout exists and before the
 * fragment touches any of these fields, and after unbind every field it set reads null again.
 */
package com.fenbevan.app.ui.myself.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * The bound T accepts MyselfFragment or any subclass, since the binder only writes fields and
 * calls a method that MyselfFragment declares with package access.
 */
public class MyselfFragment$$ViewBinder<T extends MyselfFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how lookups are done and source is what it searches, such as the fragment's
   * root view. One local view is reused for each lookup: each pair of calls finds a view by id,
   * failing with the description string in the message if it is absent, and then casts it. Binding
   * stops at the first missing or mistyped view, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds error messages; it names the field so that a layout
    // without fl_userinfo reports which member could not be bound.
    view = finder.findRequiredView(source, R.id.fl_userinfo, "field 'flUserInfo'");
    // castView reports the id and the field when the view in the layout has a different type,
    // instead of a bare ClassCastException surfacing later.
    target.flUserInfo = (FrameLayout) finder.castView(view, R.id.fl_userinfo, "field 'flUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    // CircleImageView is the app's own view class, so the layout must declare that class, not a
    // plain ImageView, at iv_user_icon.
    target.ivUserIcon = (CircleImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_me_name, "field 'tvMeName'");
    target.tvMeName = (TextView) finder.castView(view, R.id.tv_me_name, "field 'tvMeName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = (TextView) finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = (TextView) finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_work_place, "field 'tvWorkPlace'");
    target.tvWorkPlace = (TextView) finder.castView(view, R.id.tv_work_place, "field 'tvWorkPlace'");
    view = finder.findRequiredView(source, R.id.tv_per, "field 'tvPer'");
    target.tvPer = (TextView) finder.castView(view, R.id.tv_per, "field 'tvPer'");
    view = finder.findRequiredView(source, R.id.ll_per, "field 'llPer'");
    target.llPer = (LinearLayout) finder.castView(view, R.id.ll_per, "field 'llPer'");
    // The description names both the field and onViewClicked because this view serves both uses; a
    // missing cardview would report both.
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview' and method 'onViewClicked'");
    target.cardview = (CardView) finder.castView(view, R.id.cardview, "field 'cardview'");
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // next main-thread message, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id, which is why every listener in
        // this method can forward in exactly the same way.
        target.onViewClicked(p0);
      }
    });
    // The login button shares onViewClicked with the list rows; its id selects the branch that
    // opens the login screen.
    view = finder.findRequiredView(source, R.id.btn_myself_login, "field 'btnMyselfLogin' and method 'onViewClicked'");
    target.btnMyselfLogin = (Button) finder.castView(view, R.id.btn_myself_login, "field 'btnMyselfLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lyMyselfUnlogin gets no listener; the fragment only shows or hides it according to the login
    // state.
    view = finder.findRequiredView(source, R.id.ly_myself_unlogin, "field 'lyMyselfUnlogin'");
    target.lyMyselfUnlogin = (LinearLayout) finder.castView(view, R.id.ly_myself_unlogin, "field 'lyMyselfUnlogin'");
    view = finder.findRequiredView(source, R.id.ll_my_card, "field 'llMyCard' and method 'onViewClicked'");
    target.llMyCard = (LinearLayout) finder.castView(view, R.id.ll_my_card, "field 'llMyCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_account, "field 'llMyAccount' and method 'onViewClicked'");
    target.llMyAccount = (LinearLayout) finder.castView(view, R.id.ll_my_account, "field 'llMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_watch, "field 'llWatch' and method 'onViewClicked'");
    target.llWatch = (LinearLayout) finder.castView(view, R.id.ll_watch, "field 'llWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_schedule, "field 'llSchedule' and method 'onViewClicked'");
    target.llSchedule = (LinearLayout) finder.castView(view, R.id.ll_schedule, "field 'llSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_course_table, "field 'llMyCourseTable' and method 'onViewClicked'");
    target.llMyCourseTable = (LinearLayout) finder.castView(view, R.id.ll_my_course_table, "field 'llMyCourseTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivMyCoursePoint is bound to id iv_my_course_table, so renaming either side must
    // keep this pairing; the description uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.iv_my_course_table, "field 'ivMyCoursePoint'");
    target.ivMyCoursePoint = (ImageView) finder.castView(view, R.id.iv_my_course_table, "field 'ivMyCoursePoint'");
    view = finder.findRequiredView(source, R.id.ll_class_course_table, "field 'llClassCourseTable' and method 'onViewClicked'");
    target.llClassCourseTable = (LinearLayout) finder.castView(view, R.id.ll_class_course_table, "field 'llClassCourseTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_my_course, ll_money and ll_my_eva forward here like the rest; which screen they open is
    // decided in the fragment from its admin id at click time.
    view = finder.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = (LinearLayout) finder.castView(view, R.id.ll_my_course, "field 'llMyCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = (LinearLayout) finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact_servicer, "field 'llContactServicer' and method 'onViewClicked'");
    target.llContactServicer = (LinearLayout) finder.castView(view, R.id.ll_contact_servicer, "field 'llContactServicer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_water_drop, "field 'llMyWaterDrop' and method 'onViewClicked'");
    target.llMyWaterDrop = (LinearLayout) finder.castView(view, R.id.ll_my_water_drop, "field 'llMyWaterDrop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = (LinearLayout) finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_eva, "field 'llMyEva' and method 'onViewClicked'");
    target.llMyEva = (LinearLayout) finder.castView(view, R.id.ll_my_eva, "field 'llMyEva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The *Poiont image views get no listener; they are badge dots that the fragment hides when
    // the matching row is clicked.
    view = finder.findRequiredView(source, R.id.iv_york_poiont, "field 'ivYorkPoiont'");
    target.ivYorkPoiont = (ImageView) finder.castView(view, R.id.iv_york_poiont, "field 'ivYorkPoiont'");
    view = finder.findRequiredView(source, R.id.ll_york, "field 'llYork' and method 'onViewClicked'");
    target.llYork = (LinearLayout) finder.castView(view, R.id.ll_york, "field 'llYork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_systemt_msg_poiont, "field 'ivSystemtMsgPoiont'");
    target.ivSystemtMsgPoiont = (ImageView) finder.castView(view, R.id.iv_systemt_msg_poiont, "field 'ivSystemtMsgPoiont'");
    view = finder.findRequiredView(source, R.id.ll_system_msg, "field 'llSystemMsg' and method 'onViewClicked'");
    target.llSystemMsg = (LinearLayout) finder.castView(view, R.id.ll_system_msg, "field 'llSystemMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_money_poiont, "field 'ivMoneyPoiont'");
    target.ivMoneyPoiont = (ImageView) finder.castView(view, R.id.iv_money_poiont, "field 'ivMoneyPoiont'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = (LinearLayout) finder.castView(view, R.id.ll_money, "field 'llMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_approve_poiont, "field 'ivApprovePoiont'");
    target.ivApprovePoiont = (ImageView) finder.castView(view, R.id.iv_approve_poiont, "field 'ivApprovePoiont'");
    view = finder.findRequiredView(source, R.id.ll_approve, "field 'llApprove' and method 'onViewClicked'");
    target.llApprove = (LinearLayout) finder.castView(view, R.id.ll_approve, "field 'llApprove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scItem is bound but not clickable; the fragment toggles its visibility together with the
    // user info area.
    view = finder.findRequiredView(source, R.id.sc_item, "field 'scItem'");
    target.scItem = (ScrollView) finder.castView(view, R.id.sc_item, "field 'scItem'");
    view = finder.findRequiredView(source, R.id.ll_change_identity, "field 'llChangeIdentity' and method 'onViewClicked'");
    target.llChangeIdentity = (LinearLayout) finder.castView(view, R.id.ll_change_identity, "field 'llChangeIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    // ivSetting is clickable even though it is an ImageView; the cast targets ImageView, so
    // changing its type in the layout makes binding fail here.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every clickable row above, ll_tea_res relies on a matching case in onViewClicked to
    // open anything.
    view = finder.findRequiredView(source, R.id.ll_tea_res, "field 'llTeaRes' and method 'onViewClicked'");
    target.llTeaRes = (LinearLayout) finder.castView(view, R.id.ll_tea_res, "field 'llTeaRes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, so the fragment no longer holds these views once its view is
   * gone; the views themselves, including the listeners attached in bind, are left untouched.
   */
  @Override public void unbind(T target) {
    // The order mirrors bind but carries no meaning; each line is an independent null assignment.
    target.flUserInfo = null;
    target.ivUserIcon = null;
    target.tvMeName = null;
    target.tvSex = null;
    target.tvClassName = null;
    target.tvRole = null;
    target.tvWorkPlace = null;
    target.tvPer = null;
    target.llPer = null;
    target.cardview = null;
    target.btnMyselfLogin = null;
    target.lyMyselfUnlogin = null;
    target.llMyCard = null;
    target.llMyAccount = null;
    target.llWatch = null;
    target.llSchedule = null;
    target.llMyCourseTable = null;
    target.ivMyCoursePoint = null;
    target.llClassCourseTable = null;
    target.llMyCourse = null;
    target.llMyOrder = null;
    target.llContactServicer = null;
    target.llMyWaterDrop = null;
    target.llShop = null;
    target.llMyEva = null;
    target.ivYorkPoiont = null;
    target.llYork = null;
    target.ivSystemtMsgPoiont = null;
    target.llSystemMsg = null;
    target.ivMoneyPoiont = null;
    target.llMoney = null;
    target.ivApprovePoiont = null;
    target.llApprove = null;
    target.scItem = null;
    target.llChangeIdentity = null;
    target.tvType = null;
    target.ivSetting = null;
    target.llTeaRes = null;
  }
}
