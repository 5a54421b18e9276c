/*
 * Binds PurchaseRecordActivity's recycler view by id and loads the purchase-record title from
 * resources. unbind clears only the recycler view field, leaving strTitle set.
 */
package com.fenbevan.app.ui.finance;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.irecyclerview.IRecyclerView;

/**
 * 辅助butterknife进行view绑定
 */
public class PurchaseRecordActivity$$ViewBinder<T extends PurchaseRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id makes findRequiredView fail with the quoted description.
        view = (View) finder.findRequiredView(source, R.id.iRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.iRecyclerView, "field 'mRecyclerView'");
        Resources res = finder.getContext(source).getResources();
        target.strTitle = res.getString(R.string.title_purchase_record);
    }

    @Override
    public void unbind(final T target) {
        target.mRecyclerView = null;
    }
}
