/*
 * Connects the WeChat login image to its fragment: bind finds the required view and routes its
 * debounced clicks to startWXEntryPage. No field is stored on the target, so unbind has nothing to
 * clear.
 */
package com.fenbevan.app.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class WXLoginFragment$$ViewBinder<T extends com.fenbevan.app.ui.account.WXLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_login_wx, "method 'startWXEntryPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startWXEntryPage();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
