/*
 * Connects ErrorFragment's five view fields to views in its layout and clears them on unbind. Each
 * field is found by id as a required view, with the field name as the description used if lookup
 * fails, then cast to the field's type. The fields must not be private for these assignments.
 */
package com.fenbevan.app.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class ErrorFragment$$ViewBinder<T extends ErrorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.ly_place, "field 'lyPlace'");
        target.lyPlace = (LinearLayout)finder.castView(view, R.id.ly_place, "field 'lyPlace'");
        view = (View)finder.findRequiredView(source, R.id.img_place, "field 'imgPlace'");
        target.imgPlace = (ImageView)finder.castView(view, R.id.img_place, "field 'imgPlace'");
        view = (View)finder.findRequiredView(source, R.id.tv_place_title, "field 'tvPlaceTitle'");
        target.tvPlaceTitle = (TextView)finder.castView(view, R.id.tv_place_title, "field 'tvPlaceTitle'");
        view = (View)finder.findRequiredView(source, R.id.tv_place_content, "field 'tvPlaceContent'");
        target.tvPlaceContent = (TextView)finder.castView(view, R.id.tv_place_content, "field 'tvPlaceContent'");
        view = (View)finder.findRequiredView(source, R.id.img_place_loading, "field 'imgLoading'");
        target.imgLoading = (ImageView)finder.castView(view, R.id.img_place_loading, "field 'imgLoading'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding its views after release;
        // setErrorType needs bind to have run again before use.
        target.lyPlace = null;
        target.imgPlace = null;
        target.tvPlaceTitle = null;
        target.tvPlaceContent = null;
        target.imgLoading = null;
    }
}
