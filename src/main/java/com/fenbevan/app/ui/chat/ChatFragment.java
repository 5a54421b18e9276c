/*
 * Runs one chat screen. init reads the peer IM id, chat type, group id and an optional outgoing
 * message from the fragment arguments, titles the bar from the local DB, and gives the message
 * list a row provider for custom messages. Sending, whether from the button or the auto-send in
 * init, builds an IM text message tagged with sender and group attributes, hands it to the chat
 * manager and scrolls the list to the end. CustomChatRowProvider classifies each text message by
 * parsing the JSON after the custom marker, then maps the result to a row view type and a row
 * class.
 */
package com.fenbevan.app.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.entity.type.CustomMsgType;
import com.fenbevan.app.ui.detail.GroupChatDetailActivity;
import com.fenbevan.app.ui.detail.UserChatDetailActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCard;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCollect;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCourse;
import com.fenbevan.app.ui.widget.chatrow.ChatRowLive;
import com.fenbevan.app.ui.widget.chatrow.ChatRowSignIn;
import com.fenbevan.app.ui.widget.chatrow.ChatRowTrain;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRow;
import com.fenbevan.app.ui.widget.chatrow.EaseCustomChatRowProvider;
import com.fenbevan.app.util.Session;

/**
 * 聊天界面：消息列表和文字输入。
 * 参数 userId（对方账号或群 IM id）、chatType（1 单聊，2 群聊）、message（进入后自动发送的消息，如分享）、groupId
 */
public class ChatFragment extends ChatBaseFragment implements View.OnClickListener {

    /**
     * 自定义消息的标记，后面是 ChatMessagebean 的 json
     */
    private static final String CUSTOM_MSG_MARK = "DE2F665374912E19\r\n";
    /**
     * Value of chatType that means group chat; every other value, including the default 1, is
     * handled as single chat.
     */
    private static final int CHAT_GROUP = 2;
    /**
     * 有专门行的自定义消息种类，其余自定义消息按课程显示
     */
    private static final int[] KINDS = {CustomMsgType.CARD.getValue(), CustomMsgType.COLLECT.getValue(),
            CustomMsgType.LIVE.getValue(), CustomMsgType.TRAIN.getValue(), CustomMsgType.SIGNIN.getValue()};

    private ChatMessageList messageList;
    private EditText etMessage;
    /**
     * IM id of the peer user or group; it is both the message recipient and the key for local DB
     * lookups.
     */
    private String toChatUsername;
    private int chatType;
    /**
     * Passed to the group detail screen, and used as ChatGroupId when the local group record has
     * no crid.
     */
    private int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
        // getArguments must be non-null here, so the fragment has to be created with a Bundle.
        Bundle args = getArguments();
        toChatUsername = args.getString("userId");
        // A missing chatType falls back to 1, single chat.
        chatType = args.getInt("chatType", 1);
        groupId = args.getInt("groupId", 0);
        String message = args.getString("message");

        messageList = (ChatMessageList) view.findViewById(R.id.message_list);
        etMessage = (EditText) view.findViewById(R.id.et_sendmessage);
        // The fragment listens only to the send button, so onClick does not check which view was
        // clicked.
        view.findViewById(R.id.btn_send).setOnClickListener(this);

        new TitleBarBuilder(view)
                .setBackgroudColor(0)
                .setTitleText(getChatName())
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightImage(R.mipmap.news_icon_contacts)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toChatDetail();
                    }
                });

        // The list is initialized before the auto-send below, because sendTextMessage calls
        // refreshSelectLast on it.
        messageList.init(toChatUsername, chatType, new CustomChatRowProvider());

        // 带着消息进来（如分享）时直接发出
        if (!TextUtils.isEmpty(message)) {
            // Removing the message means a later run of init with the same arguments finds none
            // and does not send it twice.
            args.remove("message");
            sendTextMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the conversation on every resume, so messages that arrived while the screen was
        // hidden appear.
        messageList.refresh();
    }

    @Override
    public void onClick(View v) {
        String content = etMessage.getText().toString();
        // Whitespace-only input is ignored; otherwise the untrimmed text is sent and the field is
        // cleared.
        if (!TextUtils.isEmpty(content.trim())) {
            sendTextMessage(content);
            etMessage.setText("");
        }
    }

    /**
     * Falls back to the raw IM id when the local DB has no record or no name, so a group missing
     * locally is titled with its IM id.
     */
    private String getChatName() {
        if (chatType == CHAT_GROUP) {
            GroupBean group = DemoDBManager.getInstance().getGroupByIMId(toChatUsername);
            if (group != null && group.getName() != null) {
                return group.getName();
            }
        } else {
            EaseUser user = DemoDBManager.getInstance().getUserByIMId(toChatUsername);
            if (user != null && user.getUsername() != null) {
                return user.getUsername();
            }
        }
        return toChatUsername;
    }

    /**
     * 聊天详情：单聊进用户聊天详情，群聊进群详情
     */
    private void toChatDetail() {
        if (chatType == CHAT_GROUP) {
            GroupBean group = DemoDBManager.getInstance().getGroupByIMId(toChatUsername);
            // A missing local group, or one with no type, defaults to the plain GROUP type value.
            int type = group != null && group.getType() != null ? group.getType() : ChatType.GROUP.getValue();
            GroupChatDetailActivity.startAction((BaseActivity) mContext, toChatUsername, type, groupId);
        } else {
            UserChatDetailActivity.startAction((BaseActivity) mContext, toChatUsername);
        }
    }

    /**
     * 发送文字（或自定义）消息，并带上发送者和群的信息供会话列表显示
     */
    private void sendTextMessage(String content) {
        // The content is sent as-is, so text carrying the custom marker is later shown by
        // CustomChatRowProvider as a custom row.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Sender attributes come from the IM client's current user and the Session user, which
        // must be non-null here.
        message.setAttribute("ChatUserIMSend", EMClient.getInstance().getCurrentUser());
        message.setAttribute("ChatUserNick", Session.newInstance().user.getAccount());
        message.setAttribute("ChatUserPic", Session.newInstance().user.getCompressimg());
        // createTxtSendMessage yields a single-chat message, so group messages are switched to
        // GroupChat here.
        if (chatType == CHAT_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            GroupBean group = DemoDBManager.getInstance().getGroupByIMId(toChatUsername);
            message.setAttribute("ChatGroupIMId", toChatUsername);
            if (group != null) {
                message.setAttribute("ChatType", group.getType() != null ? group.getType() : ChatType.GROUP.getValue());
                // The DB group's crid is preferred and the argument groupId is only the fallback,
                // so 0 is sent when both are absent.
                message.setAttribute("ChatGroupId", group.getCrid() != null ? group.getCrid() : groupId);
                message.setAttribute("ChatGroupNick", group.getName());
            } else {
                message.setAttribute("ChatType", ChatType.GROUP.getValue());
                message.setAttribute("ChatGroupId", groupId);
            }
        } else {
            message.setAttribute("ChatType", ChatType.SINGLE.getValue());
        }
        // No send callback is attached; the list is refreshed right away to show the new message.
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /**
     * 自定义消息（名片、收藏、直播、培训、签到、课程）的行，收发各一种类型
     */
    private class CustomChatRowProvider implements EaseCustomChatRowProvider {

        /**
         * Five KINDS plus course, each with a receive and a send variant: (5 + 1) * 2 = 12.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            // 上面 5 种加课程，每种收发两种
            return (KINDS.length + 1) * 2;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            int kind = getKind(message);
            if (kind < 0) {
                return 0;
            }
            // Receive rows get odd types and send rows even ones. Kind 0 gives 1 or 2, LIVE (kind
            // 2) sent gives 2*2+2 = 6, and course (kind 5) sent gives 12. Non-custom messages get
            // 0.
            return kind * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 1 : 2);
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Case numbers are positions in KINDS, with 5 for course; a non-custom message (-1)
            // yields null.
            switch (getKind(message)) {
                case 0:
                    return new ChatRowCard(mContext, message, position, adapter);
                case 1:
                    return new ChatRowCollect(mContext, message, position, adapter);
                case 2:
                    return new ChatRowLive(mContext, message, position, adapter);
                case 3:
                    return new ChatRowTrain(mContext, message, position, adapter);
                case 4:
                    return new ChatRowSignIn(mContext, message, position, adapter);
                case 5:
                    return new ChatRowCourse(mContext, message, position, adapter);
                default:
                    return null;
            }
        }

        /**
         * 自定义消息的种类下标（KINDS 中的位置，其它自定义消息为课程），不是自定义消息返回 -1
         */
        private int getKind(EMMessage message) {
            // Only text messages can carry the marker; any other message type, and any text
            // without the marker, is not custom.
            if (message.getType() != EMMessage.Type.TXT) {
                return -1;
            }
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            if (!text.contains(CUSTOM_MSG_MARK)) {
                return -1;
            }
            ChatMessagebean bean;
            try {
                // Every occurrence of the marker is stripped before parsing; malformed JSON or a
                // null result means the message is not custom.
                bean = new Gson().fromJson(text.replace(CUSTOM_MSG_MARK, ""), ChatMessagebean.class);
            } catch (JsonParseException e) {
                return -1;
            }
            if (bean == null) {
                return -1;
            }
            for (int i = 0; i < KINDS.length; i++) {
                if (KINDS[i] == bean.getType()) {
                    return i;
                }
            }
            // A parsed bean whose type matches none of KINDS is shown as a course, index 5.
            return KINDS.length;
        }
    }
}
