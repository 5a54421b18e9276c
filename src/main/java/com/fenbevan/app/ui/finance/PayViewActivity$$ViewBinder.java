/*
 * Wires PayViewActivity to its layout. bind finds the recycler view and the money text by id and
 * casts them into the activity's fields. It attaches debounced click handlers that call payVip and
 * pay, then loads the title string from resources into strTitle. unbind clears only the two view
 * fields, so strTitle keeps its value. The fields must be bound before init reads strTitle and
 * tvMoney.
 */
package com.fenbevan.app.ui.finance;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

/**
 * 辅助butterknife进行view绑定
 */
public class PayViewActivity$$ViewBinder<T extends PayViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the inflated layout lacks this id,
        // so the layout must contain every id used in this method.
        view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvMoney'");

        ((View) finder.findRequiredView(source, R.id.tv_pay_vip, "method 'payVip'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.payVip();
                    }
                }
        );

        ((View) finder.findRequiredView(source, R.id.btn_pay, "method 'pay'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.pay();
                    }
                }
        );
        Resources res = finder.getContext(source).getResources();
        target.strTitle = res.getString(R.string.title_pay);
    }

    @Override
    public void unbind(final T target) {
        target.mRecyclerView = null;
        target.tvMoney = null;
    }
}
