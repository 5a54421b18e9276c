/*
 * Binds the seven view fields of LiveNoticeActivity to views found by resource id in a source,
 * loads its title string, and clears the view fields again on unbind. Each field gets a required
 * lookup followed by a cast to the field's type, and the quoted field name is carried along for
 * ButterKnife's error messages.
 */
package com.fenbevan.app.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class LiveNoticeActivity$$ViewBinder<T extends LiveNoticeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView throws when an id is missing from the source, and castView
     * throws when the view is not of the field's type, so the layout must hold all seven ids with
     * matching widget types.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_banner, "field 'imgBanner'");
        target.imgBanner = (ImageView) finder.castView(view, R.id.img_banner, "field 'imgBanner'");
        view = (View) finder.findRequiredView(source, R.id.tv_live_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_live_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_live_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_live_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_countdown_day, "field 'tvCountdownDay'");
        target.tvCountdownDay = (TextView) finder.castView(view, R.id.tv_countdown_day, "field 'tvCountdownDay'");
        view = (View) finder.findRequiredView(source, R.id.tv_countdown_hour, "field 'tvCountdownHour'");
        target.tvCountdownHour = (TextView) finder.castView(view, R.id.tv_countdown_hour, "field 'tvCountdownHour'");
        view = (View) finder.findRequiredView(source, R.id.tv_live_detail, "field 'tvDetail'");
        target.tvDetail = (TextView) finder.castView(view, R.id.tv_live_detail, "field 'tvDetail'");
        view = (View) finder.findRequiredView(source, R.id.live_notice_subscribe, "field 'tvSubscribe'");
        target.tvSubscribe = (TextView) finder.castView(view, R.id.live_notice_subscribe, "field 'tvSubscribe'");
        // The title is a resource string, not a view, so it is read through the source's context
        // and left untouched by unbind.
        target.strTitle = finder.getContext(source).getResources().getString(R.string.title_live_notice);
    }

    public void unbind(T target) {
        target.imgBanner = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCountdownDay = null;
        target.tvCountdownHour = null;
        target.tvDetail = null;
        target.tvSubscribe = null;
    }
}
