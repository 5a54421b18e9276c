/*
 * Copies the views of a VipFragment's layout into its fields and wires the fragment's click
 * handler, using ButterKnife's Finder to look up each id under source. bind looks up each id,
 * casts it into the matching field and, for the three amount buttons and the buy button, installs
 * a debouncing listener that forwards the tapped view to VipFragment.onViewClicked. unbind later
 * clears the same thirteen fields, so bind has to run first, once the layout is inflated, and
 * before the fragment touches any of them.
 */
package com.fenbevan.app.ui.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class VipFragment$$ViewBinder<T extends VipFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener below is attached to whatever view
        // it holds at that moment, so a lookup and its setOnClickListener must stay next to each
        // other.
        View view;
        // findRequiredView fails with an exception carrying this description string when the
        // layout has no view with this id, so every field here is guaranteed non-null after bind
        // returns.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.vip_logo, "field 'vipLogo'");
        target.vipLogo = finder.castView(view, R.id.vip_logo, "field 'vipLogo'");
        view = finder.findRequiredView(source, R.id.medal_logo, "field 'medalLogo'");
        target.medalLogo = finder.castView(view, R.id.medal_logo, "field 'medalLogo'");
        view = finder.findRequiredView(source, R.id.discounts, "field 'discounts'");
        target.discounts = finder.castView(view, R.id.discounts, "field 'discounts'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'");
        target.tvVipTime = finder.castView(view, R.id.tv_vip_time, "field 'tvVipTime'");
        // The description names both the field and the click method, because this one view serves
        // both and a missing id breaks both.
        view = finder.findRequiredView(source, R.id.bt_298, "field 'bt298' and method 'onViewClicked'");
        target.bt298 = finder.castView(view, R.id.bt_298, "field 'bt298'");
        // DebouncingOnClickListener drops repeat taps that arrive before its reset runs, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_50, "field 'bt50' and method 'onViewClicked'");
        target.bt50 = finder.castView(view, R.id.bt_50, "field 'bt50'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_6, "field 'bt6' and method 'onViewClicked'");
        target.bt6 = finder.castView(view, R.id.bt_6, "field 'bt6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The buy button shares onViewClicked with the amount buttons; the fragment tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
        target.btBuy = finder.castView(view, R.id.bt_buy, "field 'btBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The two payment checkboxes get no listener here; the fragment attaches its own
        // OnCheckedChangeListener in init.
        view = finder.findRequiredView(source, R.id.cb_buy_use_fenbevan, "field 'cbBuyUseFenbevan'");
        target.cbBuyUseFenbevan = finder.castView(view, R.id.cb_buy_use_fenbevan, "field 'cbBuyUseFenbevan'");
        view = finder.findRequiredView(source, R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'");
        target.cbBuyUseAlipay = finder.castView(view, R.id.cb_buy_use_alipay, "field 'cbBuyUseAlipay'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views
        // and still hold the target.
        target.ivIcon = null;
        target.vipLogo = null;
        target.medalLogo = null;
        target.discounts = null;
        target.tvName = null;
        target.tvVipTime = null;
        target.bt298 = null;
        target.bt50 = null;
        target.bt6 = null;
        target.btBuy = null;
        target.cbBuyUseFenbevan = null;
        target.cbBuyUseAlipay = null;
        target.tvBalance = null;
    }
}
