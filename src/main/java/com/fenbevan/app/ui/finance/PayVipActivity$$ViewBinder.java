/*
 * Wires PayVipActivity to its layout. bind finds the recycler view, the money text and the pay
 * button by id, stores them in the activity's fields and loads the member title string. The view
 * found for btnPay is reused for the click listener, so a single lookup serves both the field and
 * the pay method. unbind clears all three view fields but leaves strTitle set.
 */
package com.fenbevan.app.ui.finance;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

/**
 * 辅助butterknife进行view绑定
 */
public class PayVipActivity$$ViewBinder<T extends PayVipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvMoney'");
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'pay'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        // Debounced so that quick repeated taps call pay only once rather than starting a second
        // payment request.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.pay();
                    }
                }
        );
        Resources res = finder.getContext(source).getResources();
        target.strTitle = res.getString(R.string.title_member);
    }

    @Override
    public void unbind(final T target) {
        target.mRecyclerView = null;
        target.tvMoney = null;
        target.btnPay = null;
    }
}
