/*
 * Settings screen for a one-to-one chat with the user whose IM id arrives in the userId extra.
 * init builds the title bar and a four-column grid holding that user followed by an empty
 * placeholder entry. Tapping the placeholder opens chat-room creation with the ids of the listed
 * users; tapping the user opens their detail page. Each onResume reloads the stick and mask flags
 * from the local database into the check boxes, and each toggle writes both flags back. Delete
 * asks for confirmation, removes the friend on the server, and on success closes every screen
 * except the main one and deletes the local conversation.
 */
package com.fenbevan.app.ui.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.ConversationStatus;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.net.api.CallbackAdapter;
import com.fenbevan.app.net.api.HttpRequestBack;
import com.fenbevan.app.ui.detail.adapter.GroupMemberAdapter;
import com.fenbevan.app.ui.message.CreateChatRoomActivity;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.ArrayList;
import java.util.List;

public class UserChatDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnRecyclerViewItemClickListener,
        CompoundButton.OnCheckedChangeListener{
    /**
     * This userId is the IM account string, which init uses to look up the user. It is not the
     * numeric id that UserDetailActivity takes.
     */
    public static void startAction(BaseActivity activity, String userId){
        Intent intent = new Intent(activity, UserChatDetailActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @Bind(R.id.cb_chat_stick)
    CheckBox cbStick;
    @Bind(R.id.cb_chat_mask)
    CheckBox cbMask;

    @BindString(R.string.title_chat_setting)
    String strTitle;

    private GroupMemberAdapter mAdapter;
    private String userId;
    /**
     * Grid contents. An EaseUser with a null id stands for the add-member tile.
     */
    private List<EaseUser> users = new ArrayList<>();
    /**
     * Loaded in onRefresh and changed in onCheckedChanged, so it has to be loaded before any
     * toggle fires.
     */
    private ConversationStatus conversationStatus;
    private EaseUser user;

    @Override
    public int getLayoutId(){
        return R.layout.activity_user_chat_detail;
    }

    @Override
    public void initPresenter(){

    }

    @Override
    protected void init(){
        userId = getIntent().getStringExtra("userId");
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText(strTitle).setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view){
                        AppManager.getAppManager().finishActivity();
                    }
                });
        mAdapter = new GroupMemberAdapter(this, users);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The partner is added first and the placeholder second, so they sit at positions 0 and 1
        // of the grid.
        user = getUserFromDB();
        users.add(user);
        users.add(new EaseUser());
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloading on every resume makes the boxes match the stored flags each time the screen
        // comes back.
        onRefresh();
    }

    private void onRefresh(){

        conversationStatus = DemoDBManager.getInstance().getConversationStatus(userId);
        // The listeners are detached before setChecked so that loading the values does not fire
        // onCheckedChanged and write them straight back. They are reattached afterwards.
        cbStick.setOnCheckedChangeListener(null);
        cbMask.setOnCheckedChangeListener(null);
        cbStick.setChecked(conversationStatus.isStick());
        cbMask.setChecked(conversationStatus.isMask());
        cbMask.setOnCheckedChangeListener(this);
        cbStick.setOnCheckedChangeListener(this);
    }

    @Override
    public void onItemClick(View view, int position){
        EaseUser user = users.get(position);
        if(user.getId() == null){ //id为空表示添加成员的占位项，否则为用户信息
            List<Integer> userIds = new ArrayList<Integer>();
            for(int i = 0; i < users.size(); i++){
                if(users.get(i).getId() != null){
                    userIds.add(users.get(i).getId());
                }
            }
            CreateChatRoomActivity.startAction(UserChatDetailActivity.this, userIds);
        } else{
            UserDetailActivity.startAction(this, user.getId());
        }

    }

    private EaseUser getUserFromDB(){
        return DemoDBManager.getInstance().getUserByIMId(userId);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b){
        // Both flags are rewritten from the boxes' current states, whichever box changed. For
        // example, checking stick while mask is unchecked stores stick=1 and mask=0.
        conversationStatus.setStick(cbStick.isChecked() ? 1 : 0);
        conversationStatus.setMask(cbMask.isChecked() ? 1 : 0);
        DemoDBManager.getInstance().saveConversationStatus(conversationStatus);
    }
    @OnClick(R.id.btn_delete)
    protected void delete(){
        // Nothing is sent to the server unless the positive button is tapped. Both buttons dismiss
        // the dialog first.
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_remove_friend)
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                removeFriend();
            }
        }).create().show();
    }
    private void removeFriend(){
        // The request uses the numeric id of the partner loaded in init.
        Api.getDefault(ApiType.DOMAIN).removeFriend(user.getId()).enqueue(new CallbackAdapter(new HttpRequestBack() {
            @Override
            public void hrbSuccess(Object... args) {
                // Closes the screens first, then deletes the conversation for this IM id. The true
                // flag also removes the conversation's stored messages.
                AppManager.getAppManager().finishAllExceptMain();
                EMClient.getInstance().chatManager().deleteConversation(userId, true);
            }

            @Override
            public void hrbFailure(Object... args) {
                // The failure callback passes the message as its first argument.
                showShortToast((String) args[0]);
            }
        }));
    }

}
