/*
 * Binds Go2YorkActivity's list, refresh layout and send button by id, and nulls all three again in
 * unbind. A missing id makes bind fail with the quoted field description.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class Go2YorkActivity$$ViewBinder<T extends Go2YorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.lv_york, "field 'lvYork'");
        target.lvYork = finder.castView(view, R.id.lv_york, "field 'lvYork'");
        view = (View) finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
        target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
        view = (View) finder.findRequiredView(source, R.id.bt_send_york, "field 'btSendYork'");
        target.btSendYork = finder.castView(view, R.id.bt_send_york, "field 'btSendYork'");
    }

    @Override
    public void unbind(T target) {
        target.lvYork = null;
        target.fresh = null;
        target.btSendYork = null;
    }
}
