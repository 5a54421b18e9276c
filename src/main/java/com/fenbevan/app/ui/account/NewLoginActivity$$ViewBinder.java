/*
 * Wires the login screen's views to an activity instance. bind looks up four required views in the
 * given source, stores each in the matching field of the target, and sends clicks on the two
 * buttons and the agreement text to the target's onViewClicked. unbind clears the same four fields
 * so the target no longer holds the views. The fields are only usable between a bind and the next
 * unbind.
 */
package com.fenbevan.app.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class NewLoginActivity$$ViewBinder<T extends com.fenbevan.app.ui.account.NewLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string becomes part of the error ButterKnife raises when the id is not
        // found in the source, so a missing view fails here rather than later as a null field.
        view = finder.findRequiredView(source, R.id.bt_wx_login, "field 'btWxLogin' and method 'onViewClicked'");
        target.btWxLogin = finder.castView(view, R.id.bt_wx_login, "field 'btWxLogin'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_phone_login, "field 'btPhoneLogin' and method 'onViewClicked'");
        target.btPhoneLogin = finder.castView(view, R.id.bt_phone_login, "field 'btPhoneLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The check box gets no click listener here; the activity attaches its own checked-change
        // listener in init.
        view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
        target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btWxLogin = null;
        target.btPhoneLogin = null;
        target.cbAgree = null;
        target.tvAgree = null;
    }
}
