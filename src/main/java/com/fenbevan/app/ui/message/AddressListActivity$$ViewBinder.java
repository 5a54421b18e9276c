/*
 * Looks up the contacts list view and its side index bar on an AddressListActivity by id, casts
 * them into its fields, and reads its title from string resources. unbind clears the two view
 * fields.
 */
package com.fenbevan.app.ui.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.ui.widget.EasySidebar;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here, and the quoted field name is given in the error.
        view = finder.findRequiredView(source, R.id.lv_addresslist, "field 'listView'");
        target.listView = finder.castView(view, R.id.lv_addresslist, "field 'listView'");
        view = finder.findRequiredView(source, R.id.es_addresslist, "field 'easySidebar'");
        target.easySidebar = finder.castView(view, R.id.es_addresslist, "field 'easySidebar'");
        target.strTitle = finder.getContext(source).getResources().getString(R.string.title_address_list);
    }

    @Override
    public void unbind(T target) {
        // strTitle stays set because it is a string, not a view.
        target.listView = null;
        target.easySidebar = null;
    }
}
