/*
 * Wires the purchase screen's views into an MP3PayActivity once its layout exists. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. Three of
 * those views also get click listeners that forward to the target's onViewClicked. unbind clears
 * every field that bind set, so bind must run first and the fields cannot be read after unbind.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.RoundImageView;

/**
 * T can be MP3PayActivity or a subclass of it. Both methods write straight into its
 * package-visible fields, so those fields must not be made private.
 */
public class MP3PayActivity$$ViewBinder<T extends com.fenbevan.app.ui.find.MP3PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair does a lookup that must find the view in source, then a cast to the field's type.
    // The quoted text only names the field in the error that is raised when the lookup or cast
    // fails.
    view = finder.findRequiredView(source, R.id.mp3_icon, "field 'mp3Icon'");
    target.mp3Icon = finder.castView(view, R.id.mp3_icon, "field 'mp3Icon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_ticket_count, "field 'tvTicketCount'");
    target.tvTicketCount = finder.castView(view, R.id.tv_ticket_count, "field 'tvTicketCount'");
    view = finder.findRequiredView(source, R.id.tv_ticket_worth, "field 'tvTicketWorth'");
    target.tvTicketWorth = finder.castView(view, R.id.tv_ticket_worth, "field 'tvTicketWorth'");
    // This description names both the field and the method because the view also gets a listener.
    // The local view is then reused for that listener before it is moved on to the next id.
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket' and method 'onViewClicked'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment checkboxes get no listener here; the activity attaches its own in init.
    view = finder.findRequiredView(source, R.id.cb_buy_use_fenbevan, "field 'cbBuyUseFenbevan'");
    target.cbBuyUseFenbevan = finder.castView(view, R.id.cb_buy_use_fenbevan, "field 'cbBuyUseFenbevan'");
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'");
    target.cbBuyUseAlipay = finder.castView(view, R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_ticket, "field 'tvGoodsTicket'");
    target.tvGoodsTicket = finder.castView(view, R.id.tv_goods_ticket, "field 'tvGoodsTicket'");
    view = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
    view = finder.findRequiredView(source, R.id.cb_jifen, "field 'cbJifen'");
    target.cbJifen = finder.castView(view, R.id.cb_jifen, "field 'cbJifen'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    // bt_buy is the third and last view that forwards clicks, so all three share the single
    // onViewClicked switch on view id.
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = finder.castView(view, R.id.bt_buy, "field 'btBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.rl_ticket, "field 'rlTicket'");
    target.rlTicket = finder.castView(view, R.id.rl_ticket, "field 'rlTicket'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order they were bound, and the listeners set in bind stay
    // on their views.
    target.mp3Icon = null;
    target.tvTeacherName = null;
    target.tvCourseName = null;
    target.tvMoney = null;
    target.tvTicketCount = null;
    target.tvTicketWorth = null;
    target.llTicket = null;
    target.cbBuyUseFenbevan = null;
    target.tvChongzhi = null;
    target.cbBuyUseAlipay = null;
    target.tvGoodsMoney = null;
    target.tvGoodsTicket = null;
    target.tvDeduction = null;
    target.cbJifen = null;
    target.tvRealPay = null;
    target.btBuy = null;
    target.tvBalance = null;
    target.rlTicket = null;
  }
}
