/*
 * Hosts a single chat screen. The static startAction overloads pack the chat partner, chat type, a
 * preset text and a group id into the Intent. init reads these back, records the partner as the
 * current chat account, looks the partner up in the local database and adds a chat fragment that
 * receives the same extras. The shorter overloads default the chat type to 1, the text to an empty
 * string and the group id to 0.
 */
package com.fenbevan.app.ui.chat;

import android.content.Intent;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.DemoHelper;
import com.fenbevan.app.core.easemob.db.DemoDBManager;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends BaseActivity {

    private ChatBaseFragment chatFragment;
    public static ChatActivity activityInstance;
    String toChatUsername;
    private EaseUser user;

    public static void startAction(BaseActivity activity, String toChatUsername) {
        startAction(activity, toChatUsername, Integer.valueOf(1));
    }

    public static void startAction(BaseActivity activity, String toChatUsername, Integer chatType) {
        startAction(activity, toChatUsername, chatType, "", 0);
    }

    public static void startAction(BaseActivity activity, String toChatUsername, String textMessage) {
        startAction(activity, toChatUsername, Integer.valueOf(1), textMessage, 0);
    }

    /**
     * Every overload ends here, so these four keys are the complete set of extras the screen and
     * its fragment receive.
     */
    public static void startAction(BaseActivity activity, String toChatUsername, Integer chatType, String textMessage, int groupId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", toChatUsername);
        intent.putExtra("chatType", chatType);
        intent.putExtra("message", textMessage);
        intent.putExtra("groupId", groupId);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // getExtras is assumed to be non-null, so the activity has to be started through
        // startAction.
        toChatUsername = getIntent().getExtras().getString("userId");
        DemoHelper.getInstance().setCurrentChatAccount(toChatUsername);
        user = DemoDBManager.getInstance().getUserByIMId(toChatUsername);
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onDestroy() {
        DemoHelper.getInstance().setCurrentUserName("");
        super.onDestroy();
    }
}
