/*
 * Binds one chat conversation to a message-list row, driven by its last message. setData first
 * sets the mute icon from a conversation status stored locally, then resolves the sender, formats
 * the time and the unread badge. It then branches on group versus one-to-one conversation to
 * choose the avatar, the title and a digest line. Group rows whose message has the group or class
 * chat type prefix the digest with a sender name.
 */
package com.fenbevan.app.ui.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.db.DemoDBManager;
import com.fenbevan.app.core.easemob.utils.ChatCommonUtils;
import com.fenbevan.app.core.easemob.utils.GroupUtils;
import com.fenbevan.app.core.easemob.utils.UserUtils;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.type.ChatType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.TimeUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class MessageHolder extends IViewHolder<EMConversation> {

    private TextView            tvName;
    private ImageView        imgAvatar;
    private TextView            tvContent;

    public MessageHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_item_avatar);
        tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
    }

    @Override
    public void setData(EMConversation conversation) {
        super.setData(conversation);
        // The mute icon follows the isMask flag of the status that DemoDBManager stores under this
        // conversation id.
        setVisible(R.id.img_item_novoice, DemoDBManager.getInstance().getConversationStatus(conversation.conversationId()).isMask());
        EMMessage lastMessage = conversation.getLastMessage();
        // ChatType is a custom attribute on the message. It falls back to 0 when absent and is
        // later compared with the ChatType.GROUP and ChatType.CLASS values.
        Integer chatType = lastMessage.getIntAttribute("ChatType", 0);
        EaseUser easeUser;
        // For a received message the sender comes from the message itself. For a sent one, the
        // user is looked up in the local database by the message's user name.
        if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
            easeUser = UserUtils.getUserFromMessage(lastMessage);
        } else {
            easeUser = DemoDBManager.getInstance().getUserByIMId(lastMessage.getUserName());
        }

        // The send time is first formatted with the TimeUtil.dateFormatYMDHM pattern. The same
        // pattern is then passed to formatDateStr2Desc, so it can read that string back into the
        // shown description.
        String dataStr = TimeUtil.dateFormatYMDHM;
        String standardTime = TimeUtil.formatData(dataStr, lastMessage.getMsgTime());
        String showTime = TimeUtil.formatDateStr2Desc(standardTime, dataStr);
        setText(R.id.tv_item_time, showTime);
        int unReadCount = conversation.getUnreadMsgCount();
        // The count is always written, even when it is zero. The badge is shown only when the
        // count is above zero, and the explicit hide resets recycled rows.
        setText(R.id.tv_item_unread, "" + unReadCount);
        if (unReadCount > 0) {
            setVisible(R.id.tv_item_unread, true);
        } else {
            setVisible(R.id.tv_item_unread, false);
        }

        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // 群消息
            GroupBean groupBean = GroupUtils.getGroupFromMessage(lastMessage);
            // Group rows always use the fixed class image as the avatar. The title is the group
            // name, or the conversation id when the group has no name.
            ImageLoaderUtils.display(mContext, imgAvatar, R.mipmap.news_bg_class);
            String conversationId = conversation.conversationId();
            tvName.setText(groupBean.getName() != null ? groupBean.getName() : conversationId);
            // Only the group and class chat types get a "name : " prefix: the sender's user name
            // for received messages, or the session user's account for sent ones. For example, a
            // received class message from a sender named A reads "A : " followed by the digest.
            // Other types show the bare digest.
            if (chatType == ChatType.GROUP.getValue() || chatType == ChatType.CLASS.getValue()) {
                if(lastMessage.direct()==EMMessage.Direct.RECEIVE) {
                    tvContent.setText(easeUser.getUsername() + " : " + EaseSmileUtils.getSmiledText(mContext,
                            ChatCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
                }else {
                    tvContent.setText(Session.newInstance().user.getAccount() + " : " + EaseSmileUtils.getSmiledText(mContext,
                            ChatCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
                }
            }
            else {
                tvContent.setText(EaseSmileUtils.getSmiledText(mContext,
                        ChatCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
            }
        } else {
            // 用户消息
            String userId;
            // One-to-one rows key the avatar and name on the resolved user's IM account. They fall
            // back to the conversation id when that account is empty.
            if (TextUtils.isEmpty(easeUser.getImaccount())) {
                userId = conversation.conversationId();
            }
            else {
                userId = easeUser.getImaccount();
            }
            UserUtils.setUserAvatar(mContext, userId, imgAvatar);
            UserUtils.setUserName(userId, tvName);
            // The digest goes through EaseSmileUtils.getSmiledText and is set as SPANNABLE, so the
            // styled text it returns is kept.
            tvContent.setText(EaseSmileUtils.getSmiledText(mContext,
                    ChatCommonUtils.getMessageDigest(lastMessage, mContext)), TextView.BufferType.SPANNABLE);
        }
    }
}
