/*
 * Binds AttentionActivity by copying the title_attention string resource into its strTitle field.
 * unbind has nothing to release, because only a string is bound.
 */
package com.fenbevan.app.ui.myself;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.strTitle = finder.getContext(source).getResources().getString(R.string.title_attention);
    }

    @Override
    public void unbind(T target) {
    }
}
