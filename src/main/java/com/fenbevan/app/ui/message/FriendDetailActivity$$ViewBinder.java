/*
 * Binds the fourteen view fields of FriendDetailActivity to views in the inflated layout by
 * resource id, and releases them later. bind looks up each id in the source through the Finder,
 * casts the view to the field's declared type and assigns it to the target. unbind sets the same
 * fields back to null, so the activity can only read its views between the two calls.
 */
package com.fenbevan.app.ui.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class FriendDetailActivity$$ViewBinder<T extends FriendDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; it only carries the found view from findRequiredView to
        // castView.
        View view;

        // findRequiredView fails with the quoted field description when the id is missing from the
        // source, so each of these ids must exist in the layout. castView then casts the view to
        // the field type, here CircleImageView.
        view = (View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        // The two sex markers are ImageView fields bound the same way as the text fields; the
        // activity changes their image, not a checked state.
        view = (View) finder.findRequiredView(source, R.id.cb_man, "field 'cbMan'");
        target.cbMan = finder.castView(view, R.id.cb_man, "field 'cbMan'");
        view = (View) finder.findRequiredView(source, R.id.cb_women, "field 'cbWomen'");
        target.cbWomen = finder.castView(view, R.id.cb_women, "field 'cbWomen'");
        view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        view = (View) finder.findRequiredView(source, R.id.tv_duty, "field 'tvDuty'");
        target.tvDuty = finder.castView(view, R.id.tv_duty, "field 'tvDuty'");
        view = (View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
        target.tvInterest = finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
        view = (View) finder.findRequiredView(source, R.id.tv_speciality, "field 'tvSpeciality'");
        target.tvSpeciality = finder.castView(view, R.id.tv_speciality, "field 'tvSpeciality'");
        view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'");
        target.tvScope = finder.castView(view, R.id.tv_scope, "field 'tvScope'");
        view = (View) finder.findRequiredView(source, R.id.tv_resource, "field 'tvResource'");
        target.tvResource = finder.castView(view, R.id.tv_resource, "field 'tvResource'");
        view = (View) finder.findRequiredView(source, R.id.tv_future, "field 'tvFuture'");
        target.tvFuture = finder.castView(view, R.id.tv_future, "field 'tvFuture'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to the views; after this, any field
        // read gives null.
        target.ivUserIcon = null;
        target.tvNickname = null;
        target.cbMan = null;
        target.cbWomen = null;
        target.tvEmail = null;
        target.tvDuty = null;
        target.tvJob = null;
        target.tvLabel = null;
        target.tvInterest = null;
        target.tvSpeciality = null;
        target.tvCompany = null;
        target.tvScope = null;
        target.tvResource = null;
        target.tvFuture = null;
    }
}
