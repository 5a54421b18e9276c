/*
 * Fills ChangePhoneDialog's two error-message strings from the resources of the source's context;
 * those fields must stay non-private so this class can assign them.
 */
package com.fenbevan.app.ui.view;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ChangePhoneDialog$$ViewBinder<T extends ChangePhoneDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        t.strAccountEmpty = res.getString(R.string.error_account_empty);
        t.strVerCodeEmpty = res.getString(R.string.error_vercode_empty);
    }

    /**
     * Nothing to release, since only strings were set, not views.
     */
    @Override
    public void unbind(T t) {

    }

}
