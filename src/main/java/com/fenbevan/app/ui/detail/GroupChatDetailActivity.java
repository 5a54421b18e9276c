/*
 * Shows a group or class chat's detail screen: its name, a four-column grid of members, stick and
 * mask switches and an exit button. startAction passes the IM account, group type and id as
 * extras, and init reads them and sets up the title bar and grid. Each onResume reloads the
 * GroupBean and ConversationStatus from the local database, refreshes the switches and asks the
 * presenter for details. The presenter answers through returnMemberList and exitSuccess and reads
 * getGroupId, getGroupType and getExtragid, which load the group lazily if onResume has not yet
 * done so. Toggling either switch writes both switch states back to the database.
 */
package com.fenbevan.app.ui.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.ConversationStatus;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.ui.detail.adapter.GroupMemberAdapter;
import com.fenbevan.app.ui.detail.contract.GroupDetailContract;
import com.fenbevan.app.ui.detail.model.GroupDetailModel;
import com.fenbevan.app.ui.detail.presenter.GroupDetailPresenter;
import com.fenbevan.app.ui.infomanage.InfoDialog;
import com.fenbevan.app.ui.main.NewMainActivity;
import com.fenbevan.app.ui.message.ClassMemberInfoActivity;
import com.fenbevan.app.ui.message.CreateChatRoomActivity;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailActivity extends BaseActivity<GroupDetailPresenter, GroupDetailModel> implements
        BaseRecyclerAdapter.OnRecyclerViewItemClickListener, GroupDetailContract.View, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = GroupChatDetailActivity.class.getName();
    private GroupMemberAdapter mAdapter;
    /**
     * IM account id passed as the "userId" extra; it keys the group lookup and the conversation
     * status, and getExtragid returns it.
     */
    private String account;
    private int groupId;
    private int type;
    /**
     * Handed to the adapter in init, and read by position in onItemClick.
     */
    private List<EaseUser> users = new ArrayList<>();
    private GroupBean group;
    private TitleBarBuilder mTitle;
    private TextView tvTitle;
    private ConversationStatus conversationStatus;

    @Bind(R.id.tv_group_name)
    protected TextView tvGroupName;
    @Bind(R.id.cb_chat_stick)
    CheckBox cbStick;
    @Bind(R.id.cb_chat_mask)
    CheckBox cbMask;
    @Bind(R.id.btn_group_exit)
    Button btnExit;

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;

    /**
     * The extra keys must match the ones init reads back.
     */
    public static void startAction(BaseActivity activity, String account, int type, int groupId) {
        Intent intent = new Intent(activity, GroupChatDetailActivity.class);
        intent.putExtra("userId", account);
        intent.putExtra("groupType", type);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        account = getIntent().getExtras().getString("userId");
        // A missing type defaults to 2 and a missing id to 0.
        type = getIntent().getIntExtra("groupType", 2);
        groupId = getIntent().getIntExtra("groupId", 0);
        // The presenter gets the type here, before onResume first calls getDetail.
        mPresenter.setType(type);

        mTitle = new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        tvTitle = (TextView) mTitle.getTitleContentView();

        mAdapter = new GroupMemberAdapter(this, users);

        // Four columns, so for example 9 members plus the extra cell added for GROUP chats make 10
        // cells in three rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets a rename saved to the database by SetGroupNameActivity
        // show up on return.
        onRefresh();
    }

    private void onRefresh() {
        group = getGroupFromDB();
        conversationStatus = DemoDBManager.getInstance().getConversationStatus(account);

        // The listeners are detached while the checked states are restored, so setChecked does not
        // fire onCheckedChanged and save the status back just after reading it; they are
        // reattached afterwards.
        cbStick.setOnCheckedChangeListener(null);
        cbMask.setOnCheckedChangeListener(null);
        cbStick.setChecked(conversationStatus.isStick());
        cbMask.setChecked(conversationStatus.isMask());
        cbMask.setOnCheckedChangeListener(this);
        cbStick.setOnCheckedChangeListener(this);

        tvTitle.setText(group.getName());
        tvGroupName.setText(group.getName());

        // Only the GROUP type gets the exit-group label; any other type gets the class label.
        if (group.getType() == ChatType.GROUP.getValue()) {
            btnExit.setText(R.string.btn_exit_group);
        } else {
            btnExit.setText(R.string.btn_exit_class);
        }
        // The member list arrives later through returnMemberList.
        mPresenter.getDetail();
    }

    @OnClick(R.id.ly_group_name)
    protected void setGroupName() {
        // Class chats cannot be renamed; every other type opens the rename screen with the current
        // GroupBean.
        if (group.getType() != ChatType.CLASS.getValue()) {
            SetGroupNameActivity.startAction(this, group);
        }
    }

    @OnClick(R.id.btn_group_exit)
    protected void exit() {
        // Nothing leaves the group until the user confirms; only the positive button calls the
        // presenter, and the message depends on the group type.
        new AlertDialog.Builder(this)
                .setMessage(getGroupType() == ChatType.CLASS.getValue() ? R.string.dialog_exit_class : R
                        .string.dialog_exit_group)
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.exit();
                    }
                })
                .create().show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A user with a usrid opens an info dialog, and one with only an id opens the class-member
        // screen. One with neither, such as the blank EaseUser that returnMemberList appends for
        // GROUP chats, opens CreateChatRoomActivity for this group.
        EaseUser user = users.get(position);
        if (user.getUsrid() != null) {
            new InfoDialog(mContext, user.getUsrid()).show();
        } else if (user.getId() != null) {
            ClassMemberInfoActivity.startAction(this, user.getPhone(), getGroupId(), user.getId());
        } else {
            CreateChatRoomActivity.startAction(this, getGroupId());
        }
    }

    private void saveConversationStatus() {
        // Both switches are stored as 1 or 0 each time, whichever one changed.
        conversationStatus.setStick(cbStick.isChecked() ? 1 : 0);
        conversationStatus.setMask(cbMask.isChecked() ? 1 : 0);
        DemoDBManager.getInstance().saveConversationStatus(conversationStatus);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void returnMemberList(List<EaseUser> users) {
        // Replaces the adapter contents. For GROUP chats a blank EaseUser becomes the last cell,
        // and onItemClick routes it to CreateChatRoomActivity.
        mAdapter.clear();
        mAdapter.addList(users);
        if (getGroupType() == ChatType.GROUP.getValue()) {
            mAdapter.addData(new EaseUser());
        }
    }

    @Override
    public void exitSuccess() {
        showToastWithImgAndSuc(getResources().getString(R.string.toast_exit_success));
        startActivity(new Intent(this, NewMainActivity.class));

        // Removes the group's conversation from the chat client, keyed by the group's extra rid
        // rather than by account.
        EMClient.getInstance().chatManager().deleteConversation(group.getExtraRid(), true);
    }

    @Override
    public int getGroupId() {
        // The presenter may call this before onRefresh has loaded the group, so it loads the group
        // on demand.
        if (group == null) {
            group = getGroupFromDB();
        }
        return group.getCrid();
    }

    @Override
    public Integer getGroupType() {
        if (group == null) {
            group = getGroupFromDB();
        }
        return group.getType();
    }

    @Override
    public String getExtragid() {
        return account;
    }

    private GroupBean getGroupFromDB() {
        return DemoDBManager.getInstance().getGroupByIMId(account);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        saveConversationStatus();
    }
}
