/*
 * Lists contacts so that a message passed in as customMsg can be shared with one of them or with a
 * group. Each time the screen resumes it asks ContactsPresenter for the contact list, and
 * returnContactsList replaces the adapter's contents with the result. A header row opens the chat
 * room list and tapping a contact opens ChatActivity, and in both cases customMsg is carried
 * along.
 */
package com.fenbevan.app.ui.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindString;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.ChatRoomListActivity;
import com.fenbevan.app.ui.message.adapter.ContactsAdapter;
import com.fenbevan.app.ui.message.contract.ContactsContract;
import com.fenbevan.app.ui.message.model.ContactsModel;
import com.fenbevan.app.ui.message.presenter.ContactsPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EasySidebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享 联系人
 */

public class ShareContactsActivity extends BaseActivity<ContactsPresenter, ContactsModel> implements ContactsContract.View, AdapterView.OnItemClickListener {

    @BindString(R.string.title_contacts)
    String strTitle;
    @Bind(R.id.lv_contacts_list)
    ListView listView;
    @Bind(R.id.es_contacts_list)
    EasySidebar easySidebar;

    private View groupChatView;
    private List<EaseUser> listDatas = new ArrayList<>();
    private ContactsAdapter mAdapter;
    private String customMsg;

    /**
     * customMsg travels as an Intent extra and is read back in init; a null message is passed on
     * unchanged.
     */
    public static void startAction(BaseActivity activity, String customMsg) {
        Intent intent = new Intent(activity, ShareContactsActivity.class);
        intent.putExtra("customMsg", customMsg);
        activity.startActivityByLeft(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_list;
    }

    @Override
    public void initPresenter() {
        // Hands the view and model to the presenter, which reports back through the
        // ContactsContract.View methods below.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void init() {

        customMsg = getIntent().getStringExtra("customMsg");

        new TitleBarBuilder(this)
                .setBackgroudColor(0).setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // The header is added before setAdapter, so it takes list position 0 and every contact
        // sits one position further down.
        groupChatView = getLayoutInflater().inflate(R.layout.layout_group_list, null);
        listView.addHeaderView(groupChatView);
        groupChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomListActivity.startAction(ShareContactsActivity.this, customMsg);
            }
        });

        easySidebar.setListView(listView);
        mAdapter = new ContactsAdapter(this, 0, listDatas);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getContactsList();
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void returnContactsList(List<EaseUser> datas) {
        // Clears before adding so that each onResume load replaces the list instead of appending
        // duplicates.
        mAdapter.clear();
        mAdapter.addAll(datas);
    }

    @Override
    public void returnApplyCount(int count) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from parent.getAdapter() rather than mAdapter, because with a header
        // added the list's own adapter counts the header in its positions.
        EaseUser user = (EaseUser) parent.getAdapter().getItem(position);
        // Class-type entries open a class chat keyed by getExtragid, with the CLASS type value and
        // a trailing 0; any other entry opens ChatActivity with the user's getImaccount.
        if (user.getType() == ChatType.CLASS.getValue()) {
            ChatActivity.startAction(this, user.getExtragid(), ChatType.CLASS.getValue(), customMsg,0);
        } else {
            ChatActivity.startAction(this, user.getImaccount(), customMsg);
        }
    }
}
