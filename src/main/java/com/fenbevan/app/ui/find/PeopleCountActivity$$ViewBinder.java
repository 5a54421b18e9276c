/*
 * Binds the activity's list view: bind looks up the required view by its id in the source and
 * casts it into lvMorePeopleCount, and unbind sets that field back to null.
 */
package com.fenbevan.app.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;

public class PeopleCountActivity$$ViewBinder<T extends PeopleCountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_more_people_count, "field 'lvMorePeopleCount'");
        target.lvMorePeopleCount = finder.castView(view, R.id.lv_more_people_count, "field 'lvMorePeopleCount'");
    }

    @Override
    public void unbind(T target) {
        target.lvMorePeopleCount = null;
    }
}
