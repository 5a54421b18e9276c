/*
 * Binds three views by id. The two tab labels are cast into their fields, and each gets a
 * debouncing click listener that forwards to the activity's onViewClicked. The pager is only
 * assigned to its field, and unbind sets all three fields back to null.
 */
package com.fenbevan.app.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class RechargeActivity2$$ViewBinder<T extends RechargeActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports a missing view using this description, which names both the
        // field and the click method.
        view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney' and method 'onViewClicked'");
        target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
        target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
        target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
    }

    @Override
    public void unbind(T target) {
        target.tvRechargeMoney = null;
        target.tvVip = null;
        target.vpFind = null;
    }
}
