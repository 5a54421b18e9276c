/*
 * Binds FriendDetailFragment's views. The avatar image, the profile text fields and the company
 * fields are each looked up by id, cast and stored. The avatar also gets a click handler that runs
 * bigAvatar. unbind sets all 12 bound fields back to null.
 */
package com.fenbevan.app.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenbevan.app.R;

public class FriendDetailFragment$$ViewBinder<T extends FriendDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click binding, so its description names both; a
        // missing view fails with that text.
        view = finder.findRequiredView(source, R.id.img_info_avatar, "field 'imgAvatar' and method 'bigAvatar'");
        // castView checks the found view against ImageView and fails with the field description if
        // it is another type.
        target.imgAvatar = (ImageView) finder.castView(view, R.id.img_info_avatar, "field 'imgAvatar'");
        // Repeat taps in quick succession are debounced before bigAvatar runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.bigAvatar();
          }
        });
        view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_info_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_info_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_info_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_info_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_info_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_info_email, "field 'tvEmail'");
        target.tvEmail = (TextView) finder.castView(view, R.id.tv_info_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tv_info_regname, "field 'tvRegname'");
        target.tvRegname = (TextView) finder.castView(view, R.id.tv_info_regname, "field 'tvRegname'");
        view = finder.findRequiredView(source, R.id.tv_info_resume, "field 'tvResume'");
        target.tvResume = (TextView) finder.castView(view, R.id.tv_info_resume, "field 'tvResume'");
        // tvCompany is bound to the img_info_company id and cast to TextView, so that id must be a
        // TextView in the layout.
        view = finder.findRequiredView(source, R.id.img_info_company, "field 'tvCompany'");
        target.tvCompany = (TextView) finder.castView(view, R.id.img_info_company, "field 'tvCompany'");
        view = finder.findRequiredView(source, R.id.tv_info_position, "field 'tvPosition'");
        target.tvPosition = (TextView) finder.castView(view, R.id.tv_info_position, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.tv_info_scale, "field 'tvScale'");
        target.tvScale = (TextView) finder.castView(view, R.id.tv_info_scale, "field 'tvScale'");
        view = finder.findRequiredView(source, R.id.tv_info_nature, "field 'tvNature'");
        target.tvNature = (TextView) finder.castView(view, R.id.tv_info_nature, "field 'tvNature'");
        // edtSummary is a TextView bound to the tv_info_summary id.
        view = finder.findRequiredView(source, R.id.tv_info_summary, "field 'edtSummary'");
        target.edtSummary = (TextView) finder.castView(view, R.id.tv_info_summary, "field 'edtSummary'");
    }

    /**
     * Nulling the fields releases the view references; the avatar listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.imgAvatar = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvRegname = null;
        target.tvResume = null;
        target.tvCompany = null;
        target.tvPosition = null;
        target.tvScale = null;
        target.tvNature = null;
        target.edtSummary = null;
    }
}
