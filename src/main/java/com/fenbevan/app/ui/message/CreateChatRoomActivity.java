/*
 * Lets the user pick contacts either to create a group chat or to invite them into an existing
 * one, depending on whether a non-zero crid arrived in the intent. The presenter delivers the
 * friend list to returnFriendList, which builds both adapters; until then mAdapter is null and
 * searching does nothing. allUsers holds the full list, screenUsers the search-filtered subset the
 * list shows, and selectedUsers the picks shown in the horizontal strip and sent on confirm. The
 * success callbacks either open the new group's chat or just close the screen.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindString;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.adapter.ContactsAdapter;
import com.fenbevan.app.ui.message.adapter.ContactsSelectedAdapter;
import com.fenbevan.app.ui.message.contract.CreateChatRoomContract;
import com.fenbevan.app.ui.message.model.CreateChatRoomModel;
import com.fenbevan.app.ui.message.presenter.CreateChatRoomPresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.EasySidebar;
import com.fenbevan.app.util.KeyBoardUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建群组
 */
public class CreateChatRoomActivity extends BaseActivity<CreateChatRoomPresenter, CreateChatRoomModel> implements CreateChatRoomContract.View,
        AdapterView.OnItemClickListener, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {


    @BindString(R.string.title_contacts)
    String strTitle;
    @Bind(R.id.lv_addresslist)
    ListView listView;
    @Bind(R.id.es_addresslist)
    EasySidebar easySidebar;
    @Bind(R.id.rv_create_chatroom_selected)
    RecyclerView rvSelected;
    @Bind(R.id.edt_create_room_screen)
    EditText edtSearch;

    private ContactsAdapter mAdapter;
    private ContactsSelectedAdapter selectedAdapter;
    /**
     * Passed to selectedAdapter; every change to it here is followed by an adapter notification.
     */
    private List<EaseUser> selectedUsers = new ArrayList<>();
    private List<EaseUser> allUsers = new ArrayList<>();
    /**
     * This is the list handed to mAdapter; doScreen clears and refills this same object rather
     * than replacing it.
     */
    private List<EaseUser> screenUsers = new ArrayList<>();

    private List<Integer> defaultUsers;
    private Integer crid;//传过来的话就是群邀请 不传就是创建群

    /**
     * A null list leaves out the "users" extra, and no crid is set, so the screen creates a new
     * group with nobody preselected.
     */
    public static void startAction(BaseActivity activity, List<Integer> users) {
        Intent intent = new Intent(activity, CreateChatRoomActivity.class);
        Bundle bundle = new Bundle();
        if (users != null) {
            bundle.putSerializable("users", (Serializable) users);
        }
        intent.putExtras(bundle);
        activity.startActivityByLeft(intent);
    }

    /**
     * Starts in invite mode for room crid; a crid of 0 would read back as create mode, since 0 is
     * also the default for a missing extra.
     */
    public static void startAction(BaseActivity activity, int crid) {
        Intent intent = new Intent(activity, CreateChatRoomActivity.class);
        intent.putExtra("crid", crid);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chatroom;
    }

    @Override
    public void initPresenter() {
        // setVM starts the presenter, which asks getCrid at once
        crid = getIntent().getIntExtra("crid", 0);
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // getExtras is non-null from both start methods: one always puts a bundle, the other a
        // crid extra.
        defaultUsers = (List<Integer>) getIntent().getExtras().getSerializable("users");

        if (defaultUsers == null) {
            defaultUsers = new ArrayList<>();
        }
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle)
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        })
                .setRightText(R.string.btn_confirm)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-zero crid invites the picks into that room; zero creates a group
                        // with an empty name and the picks.
                        if (crid != 0) {
                            mPresenter.inviteFriend(selectedUsers);
                        } else {
                            mPresenter.createChatRoom("", selectedUsers);
                        }

                    }
                });

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN acts once per Enter press, since the key delivers both down
                // and up; returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    KeyBoardUtil.closeKeybord(edtSearch, mContext);
                    //搜索
                    doScreen();
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(textWatch);
    }

    /**
     * Filters on every edit, including the clear done by selectContacts, so the full list comes
     * back after a pick.
     */
    TextWatcher textWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            doScreen();
        }
    };

    private void doScreen() {
        if (mAdapter == null) {
            return;
        }
        // This is a case-sensitive substring match on username, and an empty query matches
        // everyone. Example: "an" keeps "dan" and "anna" but not "Andy".
        String strSearch = edtSearch.getText().toString();

        screenUsers.clear();

        for (EaseUser user : allUsers) {
            if (user.getUsername().contains(strSearch)) {
                screenUsers.add(user);
            }
        }

        mAdapter.notifyDataSetChanged();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.getItem(position);
    }

    //选中或取消选中联系人
    public void selectContacts(EaseUser user) {
        // Users whose getSelected() is 0 cannot be toggled. Otherwise the user is added to or
        // removed from the picks, then the search box is cleared, which fires textWatch and shows
        // the full list again.
        if (user.getSelected() != 0) {
            if (selectedUsers.contains(user)) {
                selectedUsers.remove(user);
            } else {
                selectedUsers.add(user);
            }
            selectedAdapter.notifyDataSetChanged();
            edtSearch.setText("");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // After notifyItemRemoved, the range notify rebinds the items that shifted left. Example:
        // five picks, position 1 removed, size becomes 4, so positions 1 to 3 (count 3) are
        // rebound.
        selectedUsers.remove(position);
        selectedAdapter.notifyItemRemoved(position);
        selectedAdapter.notifyItemRangeChanged(position, selectedUsers.size() - position);
    }

    @Override
    public void returnFriendList(List<EaseUser> datas) {
        // allUsers takes the presenter's list itself, and screenUsers starts with all of it, so
        // the list shows everyone before any search.
        allUsers = datas;
        screenUsers.addAll(allUsers);

        //默认已选择需要设置数据后比较
        if (defaultUsers.size() != 0) {
            selectedUsers.clear();
            for (EaseUser user : datas) {
                for (Integer id : defaultUsers) {
                    if (user.getId().intValue() == id.intValue()) {
                        user.setCruid(1);
                        selectedUsers.add(user);
                    }
                }
            }
        }

        // Both adapters are built here rather than in init because they need this data; doScreen's
        // null check depends on mAdapter appearing only now.
        selectedAdapter = new ContactsSelectedAdapter(this, selectedUsers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSelected.setLayoutManager(layoutManager);
        rvSelected.setAdapter(selectedAdapter);
        rvSelected.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        selectedAdapter.setOnItemClickListener(this);


        easySidebar.setListView(listView);

        mAdapter = new ContactsAdapter(this, R.layout.item_row_contact_selectable, screenUsers);
        listView.setAdapter(mAdapter);
        mAdapter.selectedEnable(true);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void createGroupSuccess(GroupBean bean) {
        // Opens the new group's chat by its getExtraRid value, then has AppManager
        // finishAllExceptMain.
        ChatActivity.startAction(this, bean.getExtraRid(), 2);

        AppManager.getAppManager().finishAllExceptMain();
    }

    @Override
    public void inviteFriendSuccess() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public Integer getCrid() {
        // Maps the missing-extra default of 0 to null.
        return crid == 0 ? null : crid;
    }
}
