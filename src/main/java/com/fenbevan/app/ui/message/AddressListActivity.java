/*
 * Shows a contacts list with a side index bar and opens the user detail screen for a tapped entry.
 * On each onResume the presenter is asked for contacts and answers through returnContactsList.
 * That method replaces the list, sets a new adapter, links the sidebar to the list view and
 * registers the click listener. The click handler reads from the same list the adapter was built
 * with, so positions line up.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindString;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.detail.UserDetailActivity;
import com.fenbevan.app.ui.message.adapter.AddressListAdapter;
import com.fenbevan.app.ui.message.contract.AddressListContact;
import com.fenbevan.app.ui.message.model.AddressListModel;
import com.fenbevan.app.ui.message.presenter.AddressListPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EasySidebar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract's view for the presenter and as the list's item click listener.
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter, AddressListModel> implements AddressListContact.View, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_addresslist)
    ListView listView;
    @Bind(R.id.es_addresslist)
    EasySidebar easySidebar;
    @BindString(R.string.title_address_list)
    String strTitle;

    /**
     * Replaced whole by returnContactsList and empty until then.
     */
    private List<EaseUser> listDatas = new ArrayList<>();

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which then calls back into this
        // activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(strTitle).setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again on every resume, so the list is rebuilt each time the screen returns.
        mPresenter.getRelationByPhone();

    }

    @Override
    public void returnContactsList(List<EaseUser> datas) {
        // A new adapter is set on each call rather than updating the old one. The sidebar is
        // linked only after the adapter is in place.
        listDatas = datas;
        listView.setAdapter(new AddressListAdapter(this, 0, listDatas));

        easySidebar.setListView(listView);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {
        // Messages from the presenter appear as short toasts.
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes listDatas directly, which is the list the adapter shows. The user id is
        // converted with intValue for the detail screen.
        UserDetailActivity.startAction(this, listDatas.get(position).getId().intValue());
    }
}
