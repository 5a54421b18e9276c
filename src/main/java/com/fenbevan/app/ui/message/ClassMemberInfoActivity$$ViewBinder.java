/*
 * Binds the views of a member-profile screen into the matching fields of ClassMemberInfoActivity,
 * and later releases them. bind runs once for a given view source. For each of nineteen fields it
 * asks the finder for the view with a given resource id inside source, casts that view to the
 * field's declared type and stores it on target. unbind clears the same nineteen fields, so it
 * belongs after bind, once those views are no longer used.
 */
package com.fenbevan.app.ui.message;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

/**
 * The type parameter is bounded by ClassMemberInfoActivity, so this binder can assign the
 * package-private view fields of that activity or of any subclass of it.
 */
public class ClassMemberInfoActivity$$ViewBinder<T extends com.fenbevan.app.ui.message.ClassMemberInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until its cast
    // result is stored on target.
    View view;
    // findRequiredView throws, naming the quoted field, when source has no view with this id.
    // Every id bound here must therefore exist in the layout, and the quoted text only feeds that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    // castView checks the found view against the field's type, for example CircleImageView for
    // ivUserIcon, and reports the same field description if the layout holds a different widget
    // class.
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_me_name, "field 'tvMeName'");
    target.tvMeName = finder.castView(view, R.id.tv_me_name, "field 'tvMeName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.tv_work_place, "field 'tvWorkPlace'");
    target.tvWorkPlace = finder.castView(view, R.id.tv_work_place, "field 'tvWorkPlace'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.tv_my_lable, "field 'tvMyLable'");
    target.tvMyLable = finder.castView(view, R.id.tv_my_lable, "field 'tvMyLable'");
    view = finder.findRequiredView(source, R.id.tv_my_phone, "field 'tvMyPhone'");
    target.tvMyPhone = finder.castView(view, R.id.tv_my_phone, "field 'tvMyPhone'");
    view = finder.findRequiredView(source, R.id.tv_my_email, "field 'tvMyEmail'");
    target.tvMyEmail = finder.castView(view, R.id.tv_my_email, "field 'tvMyEmail'");
    view = finder.findRequiredView(source, R.id.tv_my_interest, "field 'tvMyInterest'");
    target.tvMyInterest = finder.castView(view, R.id.tv_my_interest, "field 'tvMyInterest'");
    view = finder.findRequiredView(source, R.id.tv_my_future, "field 'tvMyFuture'");
    target.tvMyFuture = finder.castView(view, R.id.tv_my_future, "field 'tvMyFuture'");
    view = finder.findRequiredView(source, R.id.tv_my_post, "field 'tvMyPost'");
    target.tvMyPost = finder.castView(view, R.id.tv_my_post, "field 'tvMyPost'");
    view = finder.findRequiredView(source, R.id.tv_my_enterprise, "field 'tvMyEnterprise'");
    target.tvMyEnterprise = finder.castView(view, R.id.tv_my_enterprise, "field 'tvMyEnterprise'");
    view = finder.findRequiredView(source, R.id.tv_my_resourse, "field 'tvMyResourse'");
    target.tvMyResourse = finder.castView(view, R.id.tv_my_resourse, "field 'tvMyResourse'");
    view = finder.findRequiredView(source, R.id.tv_my_strength, "field 'tvMyStrength'");
    target.tvMyStrength = finder.castView(view, R.id.tv_my_strength, "field 'tvMyStrength'");
    view = finder.findRequiredView(source, R.id.tv_my_business, "field 'tvMyBusiness'");
    target.tvMyBusiness = finder.castView(view, R.id.tv_my_business, "field 'tvMyBusiness'");
    // The add-friend container and button are bound like the rest, which lets the activity make
    // the container visible and attach its click listener in init.
    view = finder.findRequiredView(source, R.id.ll_add_friend, "field 'llAddFriend'");
    target.llAddFriend = finder.castView(view, R.id.ll_add_friend, "field 'llAddFriend'");
    view = finder.findRequiredView(source, R.id.bt_add_friend, "field 'btAddFriend'");
    target.btAddFriend = finder.castView(view, R.id.bt_add_friend, "field 'btAddFriend'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference drops the target's hold on the views, so any use of these fields
    // after unbind sees null.
    target.ivUserIcon = null;
    target.tvMeName = null;
    target.tvSex = null;
    target.tvClassName = null;
    target.tvRole = null;
    target.tvWorkPlace = null;
    target.cardview = null;
    target.tvMyLable = null;
    target.tvMyPhone = null;
    target.tvMyEmail = null;
    target.tvMyInterest = null;
    target.tvMyFuture = null;
    target.tvMyPost = null;
    target.tvMyEnterprise = null;
    target.tvMyResourse = null;
    target.tvMyStrength = null;
    target.tvMyBusiness = null;
    target.llAddFriend = null;
    target.btAddFriend = null;
  }
}
