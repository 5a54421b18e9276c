/*
 * Shows the contacts screen: two header rows, for friend requests and group chats, above a
 * sidebar-linked list of contacts. On every resume it asks the presenter for the contacts and the
 * pending request count. The presenter answers through returnContactsList, which sorts and reloads
 * mAdapter, and returnApplyCount, which updates the badge in the first header, so both callbacks
 * rely on views and the adapter that init creates. The title bar's add button opens a popup
 * leading to friend search or group creation, and tapping a class contact opens its chat.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.adapter.ContactsAdapter;
import com.fenbevan.app.ui.message.contract.ContactsContract;
import com.fenbevan.app.ui.message.model.ContactsModel;
import com.fenbevan.app.ui.message.presenter.ContactsPresenter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EasySidebar;
import com.fenbevan.app.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通讯录
 */
public class ContactsListActivity extends BaseActivity<ContactsPresenter, ContactsModel> implements ContactsContract.View, AdapterView.OnItemClickListener {

    /**
     * The generated ViewBinder in this package assigns these fields directly, so they cannot be
     * private.
     */
    @BindString(R.string.title_contacts)
    String strTitle;
    @Bind(R.id.lv_contacts_list)
    ListView listView;
    @Bind(R.id.es_contacts_list)
    EasySidebar easySidebar;

    /**
     * Created in init over listDatas; returnContactsList refills it with each fresh result.
     */
    private ContactsAdapter mAdapter;
    private View newFriendView;
    private View groupChatView;

    private List<EaseUser> listDatas = new ArrayList<>();
    /**
     * Unread badge inside the new-friend header, shown only while the request count is non-zero.
     */
    private TextView tvInviteCount;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, ContactsListActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {

        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        }).setRightImage(R.mipmap.home_icon_add).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpop(v);
            }
        });


        // Header views are added before setAdapter, which older Android versions require for
        // addHeaderView.
        newFriendView = getLayoutInflater().inflate(R.layout.layout_new_friend, null);
        tvInviteCount = (TextView) newFriendView.findViewById(R.id.tv_item_unread);
        listView.addHeaderView(newFriendView);


        groupChatView = getLayoutInflater().inflate(R.layout.layout_group_list, null);
        listView.addHeaderView(groupChatView);


        newFriendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyMsgActivity.startAction(ContactsListActivity.this);
            }
        });

        groupChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomListActivity.startAction(ContactsListActivity.this);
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
        // Reloading on every resume, not once in init, means coming back from screens opened here
        // refreshes both the list and the badge.
        mPresenter.getContactsList();
        mPresenter.getApplyCount();
    }

    /**
     * Passing null users to CreateChatRoomActivity leaves out both preselected ids and a room id,
     * so that screen opens in create mode with nobody picked.
     */
    public void showpop(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_message, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_message_add_friend:
                        SearchFriendActivity.startAction(ContactsListActivity.this);
                        break;
                    case R.id.action_message_chat:
                        CreateChatRoomActivity.startAction(ContactsListActivity.this, null);
                        break;
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public void startLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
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
        // Initial "班级" comes first, "#" comes last, other initials go in string order, and entries
        // sharing an initial go by name. Example: initials "#", "B", "班级", "A" sort to "班级", "A",
        // "B", "#"; two "A" entries Amy and Adam give Adam, Amy.
        Collections.sort(datas, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // The inequality guard stops two entries with the same special initial from both
                // claiming to come first; they fall through to the name comparison.
                if (lhs.getInitialLetter().equals("班级") && !lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return -1;
                } else if (rhs.getInitialLetter().equals("班级") && !lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return 1;
                } else {
                    if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                        return lhs.getName().compareTo(rhs.getName());
                    } else {
                        if (lhs.getInitialLetter().equals("#")
                                && !lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                            return 1;
                        } else if (rhs.getInitialLetter().equals("#")
                                && !lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                            return -1;
                        } else {
                            return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                        }
                    }
                }


            }
        });

        // Clearing before adding means each reload replaces the rows rather than appending to
        // them.
        mAdapter.clear();
        mAdapter.addAll(datas);
    }

    @Override
    public void returnApplyCount(int count) {
        // Zero hides the badge with INVISIBLE, which keeps its space in the header layout; any
        // other count, e.g. 3, shows as the text "3".
        if (count == 0) {
            tvInviteCount.setVisibility(View.INVISIBLE);
        } else {
            tvInviteCount.setVisibility(View.VISIBLE);
            tvInviteCount.setText(count + "");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through parent's adapter, not mAdapter: with two header views the list
        // wraps mAdapter and position counts the headers, so the wrapper maps it to the right
        // contact.
        EaseUser user = (EaseUser) parent.getAdapter().getItem(position);
        // Only contacts of the CLASS type open a chat on tap; other types are ignored.
        if (user.getType() == ChatType.CLASS.getValue()) {
            ChatActivity.startAction(this, user.getExtragid(), 2);
        }
    }
}
