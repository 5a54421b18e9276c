/*
 * Binds MoreFriendActivity: finds the required irc_morefriend view, casts it into ircMorefriend
 * and loads the title_more_friend string into strTitle; a missing view id makes binding fail.
 */
package com.fenbevan.app.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class MoreFriendActivity$$ViewBinder<T extends MoreFriendActivity>
    implements ButterKnife.ViewBinder<T> {
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_morefriend, "field 'ircMorefriend'");
    target.ircMorefriend = finder.castView(view, R.id.irc_morefriend, "field 'ircMorefriend'");

    target.strTitle = finder.getContext(source).getResources().getString(R.string.title_more_friend);
}

@Override
public void unbind(T target) {
    // Only the view is cleared; strTitle keeps its string.
    target.ircMorefriend = null;
}
}
