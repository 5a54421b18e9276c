/*
 * Binds and unbinds the image field of EvaluationImageAdapter.ViewHolder for ButterKnife. bind
 * looks up the required id_item_image view in the given source and casts it to RoundImageView, and
 * unbind sets the field back to null.
 */
package com.fenbevan.app.ui.message.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.RoundImageView;

public class EvaluationImageAdapter$ViewHolder$$ViewBinder<T extends EvaluationImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.id_item_image, "field 'idItemImage'");
        target.idItemImage = (RoundImageView) finder.castView(view, R.id.id_item_image, "field 'idItemImage'");
    }

    @Override
    public void unbind(T target) {
        target.idItemImage = null;
    }
}
