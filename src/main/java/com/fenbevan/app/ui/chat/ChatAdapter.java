/*
 * Supplies the messages of one chat conversation to a ListView and picks a row view for each
 * message by its type, direction and content. Refreshes go through a Handler. refresh,
 * refreshSelectLast and refreshSeekTo post messages that reload the conversation into the messages
 * array, mark it read and notify the list, and then optionally scroll. getItemViewType and
 * createChatRow must classify a message the same way so that recycled rows match their type. Both
 * first ask an optional custom row provider, then split text messages into big expressions, marked
 * custom JSON messages and plain text.
 */
package com.fenbevan.app.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbevan.app.core.easemob.utils.ChatCommonUtils;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.type.CustomMsgType;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCard;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCollect;
import com.fenbevan.app.ui.widget.chatrow.ChatRowCourse;
import com.fenbevan.app.ui.widget.chatrow.ChatRowLive;
import com.fenbevan.app.ui.widget.chatrow.ChatRowSignIn;
import com.fenbevan.app.ui.widget.chatrow.ChatRowTrain;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRow;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowBigExpression;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowFile;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowImage;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowLocation;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowText;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowVideo;
import com.fenbevan.app.ui.widget.chatrow.EaseChatRowVoice;
import com.fenbevan.app.ui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class ChatAdapter extends BaseAdapter {

	private static final String TAG = "msg";

	/**
	 * Row view types. The built-in types 0 to 25 are the 26 that getViewTypeCount reports.
	 */
	private static final int MESSAGE_TYPE_RECV_TXT = 0;
	private static final int MESSAGE_TYPE_SENT_TXT = 1;
	private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
	private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
	private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
	private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
	private static final int MESSAGE_TYPE_SENT_VOICE = 6;
	private static final int MESSAGE_TYPE_RECV_VOICE = 7;
	private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
	private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
	private static final int MESSAGE_TYPE_SENT_FILE = 10;
	private static final int MESSAGE_TYPE_RECV_FILE = 11;
	private static final int MESSAGE_TYPE_SENT_EXPRESSION = 12;
	private static final int MESSAGE_TYPE_RECV_EXPRESSION = 13;
	private static final int MESSAGE_TYPE_SENT_CARD = 14;
	private static final int MESSAGE_TYPE_RECV_CARD = 15;
	private static final int MESSAGE_TYPE_SENT_LIVE = 16;
	private static final int MESSAGE_TYPE_RECV_LIVE = 17;
	private static final int MESSAGE_TYPE_SENT_COURSE = 18;
	private static final int MESSAGE_TYPE_RECV_COURSE = 19;
	private static final int MESSAGE_TYPE_SENT_TRAIN = 20;
	private static final int MESSAGE_TYPE_RECV_TRAIN = 21;
	private static final int MESSAGE_TYPE_SENT_COLLECT = 22;
	private static final int MESSAGE_TYPE_RECV_COLLECT = 23;
	private static final int MESSAGE_TYPE_SENT_SIGNIN = 24;
	private static final int MESSAGE_TYPE_RECV_SIGNIN = 25;

	public int itemTypeCount;

	/**
	 * Handler message codes; refresh checks for and removes messages by code, so each code must
	 * stay distinct.
	 */
	private final static int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private final static int HANDLER_MESSAGE_SELECT_LAST = 1;
	private final static int HANDLER_MESSAGE_SEEK_TO = 2;

	private Context context;
	private ListView listView;
	private EMConversation conversation;
	/**
	 * A snapshot of the conversation taken on each refresh. It stays null until the first refresh,
	 * so before then getCount returns 0 and getItem returns null.
	 */
	EMMessage[] messages = null;
	private String toChatUsername;
	private ChatMessageList.MessageListItemClickListener itemClickListener;
	/**
	 * Optional. When set, it can claim messages for its own rows, and its type count is added to
	 * getViewTypeCount.
	 */
	private EaseCustomChatRowProvider customRowProvider;
	
	private boolean showUserNick;
	private boolean showAvatar;
	private Drawable myBubbleBg;
	private Drawable otherBuddleBg;

	public ChatAdapter(Context context, String username, int chatType, ListView lv) {
		this.context = context;
		this.listView = lv;
		toChatUsername = username;
		// The conversation is requested with create set to true, so a chat with no history still
		// gets a conversation object; messages stays null until a refresh runs.
		this.conversation = EMClient.getInstance().chatManager().getConversation(username, ChatCommonUtils.getConversationType(chatType), true);
	}


	public void refresh() {
		// A refresh that is already queued will reload everything, so a second one is dropped
		// instead of stacking up. For example, three quick calls cause a single reload.
		if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			return;
		}
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
		handler.sendMessage(msg);
	}

	public void refreshSelectLast() {
		// Pending refresh and select-last messages are cleared and both are posted again after 100
		// ms, so a burst of calls collapses into one reload followed by one jump to the last row.
		// The refresh is queued first so that the selection uses the new array.
		handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
		handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
		handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 100);
		handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
	}

	public void refreshSeekTo(int position) {
		// The refresh is posted before the seek so the array and list are already updated when the
		// position, carried in arg1, is applied.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	Handler handler = new Handler() {
		private void refreshList() {
			List<EMMessage> messageList = conversation.getAllMessages();

			// The adapter works on a copy of the list that each refresh replaces, and reading the
			// messages also marks all of them as read.
			messages = messageList.toArray(new EMMessage[messageList.size()]);

			conversation.markAllMessagesAsRead();
			notifyDataSetChanged();
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				refreshList();
				break;
			case HANDLER_MESSAGE_SELECT_LAST:
				// Guards the empty conversation, where length - 1 would be -1.
				if (messages.length > 0) {
					listView.setSelection(messages.length - 1);
				}
				break;
			case HANDLER_MESSAGE_SEEK_TO:
				int position = message.arg1;
				listView.setSelection(position);
				break;
			default:
				break;
			}
		}
	};



	public EMMessage getItem(int position) {
		// A null array, or a position at or past the end, yields null instead of throwing.
		if (messages != null && position < messages.length) {
			return messages[position];
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getCount() {
		return messages == null ? 0 : messages.length;
	}

	public int getViewTypeCount() {
		// Custom row types are stacked on top of the 26 built-in types.
		if(customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0){
			// For example, a provider with 3 custom types gives 29.
			return customRowProvider.getCustomChatRowTypeCount() + 26;
		}
		return 26;
	}

	public int getItemViewType(int position) {
		// A position with no message gets -1, the same value an unrecognised message type gets.
		EMMessage message = getItem(position);
		if (message == null) {
			return -1;
		}
		// Custom types above 0 are shifted by 25. For example, custom type 1 becomes view type 26
		// and custom type 3 becomes 28.
		if(customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0){
			return customRowProvider.getCustomChatRowType(message) + 25;
		}else if (message.getType() == EMMessage.Type.TXT) {
			// The big-expression flag is checked before parsing, so these texts never reach
			// parseCustom; createChatRow checks in the same order.
			if (message.getBooleanAttribute("em_is_big_expression", false)) {
				return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EXPRESSION : MESSAGE_TYPE_SENT_EXPRESSION;
			} else {
				// The cast to a text body holds because the message type is TXT.
				EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
				// custom messages carry a JSON payload behind this marker
				ChatMessagebean chatMessageBean = parseCustom(txtBody.getMessage());
				if (chatMessageBean != null) {
					if (chatMessageBean.getType() == CustomMsgType.CARD.getValue()) {
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CARD : MESSAGE_TYPE_SENT_CARD;
					} else if (chatMessageBean.getType() == CustomMsgType.COLLECT.getValue()) {
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COLLECT : MESSAGE_TYPE_SENT_COLLECT;
					} else if (chatMessageBean.getType() == CustomMsgType.LIVE.getValue()) {
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LIVE : MESSAGE_TYPE_SENT_LIVE;
					} else if (chatMessageBean.getType() == CustomMsgType.TRAIN.getValue()) {
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TRAIN : MESSAGE_TYPE_SENT_TRAIN;
					} else if (chatMessageBean.getType() == CustomMsgType.SIGNIN.getValue()) {
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SIGNIN : MESSAGE_TYPE_SENT_SIGNIN;
					} else {
						// Any custom type other than card, collect, live, train or sign-in falls
						// through to the course row, so an unknown type value still shows as a
						// course.
						return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_COURSE : MESSAGE_TYPE_SENT_COURSE;
					}
				} else {
					return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
				}
			}

		}
		// Each non-text type maps to a sent/received pair; any direction other than RECEIVE counts
		// as sent.
		if (message.getType() == EMMessage.Type.IMAGE) {
			return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;

		}
		if (message.getType() == EMMessage.Type.LOCATION) {
			return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION : MESSAGE_TYPE_SENT_LOCATION;
		}
		if (message.getType() == EMMessage.Type.VOICE) {
			return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
		}
		if (message.getType() == EMMessage.Type.VIDEO) {
			return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
		}
		if (message.getType() == EMMessage.Type.FILE) {
			return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE : MESSAGE_TYPE_SENT_FILE;
		}

		return -1;// invalid
	}

	/**
	 * The custom message behind the marker, or null for a text without the marker or with content
	 * that is not such JSON, which then shows as a text row.
	 */
	private static ChatMessagebean parseCustom(String text) {
		// contains finds the marker anywhere in the text, not only at the start.
		if (!text.contains("DE2F665374912E19\r\n")) {
			return null;
		}
		try {
			// replaceAll treats the marker as a regular expression, but it contains no special
			// characters, so every occurrence is removed and what remains is parsed as JSON.
			return new Gson().fromJson(text.replaceAll("DE2F665374912E19\r\n", ""), ChatMessagebean.class);
		} catch (JsonParseException e) {
			// JsonSyntaxException, which Gson throws for malformed JSON, is a subclass of
			// JsonParseException and is caught here.
			return null;
		}
	}

	/**
	 * Builds a new row view for a message. getView calls it only when there is no view to recycle,
	 * and its choice must match getItemViewType for the same message.
	 */
	protected EaseChatRow createChatRow(Context context, EMMessage message, int position){
		EaseChatRow chatRow = null;
		// The provider is asked twice, so it must return a row on both calls for the same message;
		// a null answer falls back to the built-in rows.
		if(customRowProvider != null && customRowProvider.getCustomChatRow(message, position, this) != null){
			chatRow = customRowProvider.getCustomChatRow(message, position, this);
		}else {
			switch (message.getType()) {
				case TXT:
					if (message.getBooleanAttribute("em_is_big_expression", false)) {
						chatRow = new EaseChatRowBigExpression(context, message, position, this);
					} else {
						EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
						ChatMessagebean chatMessageBean = parseCustom(txtBody.getMessage());
						if (chatMessageBean != null) {
							if (chatMessageBean.getType() == CustomMsgType.CARD.getValue()) {
								chatRow = new ChatRowCard(context, message, position, this);
							} else if (chatMessageBean.getType() == CustomMsgType.COLLECT.getValue()) {
								chatRow = new ChatRowCollect(context, message, position, this);
							} else if (chatMessageBean.getType() == CustomMsgType.LIVE.getValue()) {
								chatRow = new ChatRowLive(context, message, position, this);
							} else if (chatMessageBean.getType() == CustomMsgType.TRAIN.getValue()) {
								chatRow = new ChatRowTrain(context, message, position, this);
							} else if (chatMessageBean.getType() == CustomMsgType.SIGNIN.getValue()) {
								chatRow = new ChatRowSignIn(context, message, position, this);
							} else {
								chatRow = new ChatRowCourse(context, message, position, this);
							}
						} else {
							chatRow = new EaseChatRowText(context, message, position, this);
						}
					}
					break;
				case LOCATION:
					chatRow = new EaseChatRowLocation(context, message, position, this);
					break;
				case FILE:
					chatRow = new EaseChatRowFile(context, message, position, this);
					break;
				case IMAGE:
					chatRow = new EaseChatRowImage(context, message, position, this);
					break;
				case VOICE:
					chatRow = new EaseChatRowVoice(context, message, position, this);
					break;
				case VIDEO:
					chatRow = new EaseChatRowVideo(context, message, position, this);
					break;
			}
		}

		return chatRow;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		final EMMessage message = getItem(position);
		if (convertView == null) {
			// A row is built only when there is nothing to recycle. A recycled view is reused as
			// it is and only rebound, which relies on getItemViewType handing the list a view of
			// the matching row class.
			convertView = createChatRow(context, message, position);
		}
		((EaseChatRow)convertView).setUpView(message, position, itemClickListener);

		return convertView;
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	/**
	 * These display options are only stored here. Each row is given this adapter and can read them
	 * back through the getters below.
	 */
	public void setShowUserNick(boolean showUserNick){
		this.showUserNick = showUserNick;
	}
	public void setShowAvatar(boolean showAvatar){
		this.showAvatar = showAvatar;
	}
	public void setMyBubbleBg(Drawable myBubbleBg){
		this.myBubbleBg = myBubbleBg;
	}
	public void setOtherBuddleBg(Drawable otherBuddleBg){
		this.otherBuddleBg = otherBuddleBg;
	}

	/**
	 * The listener is passed to the row on every getView call, so a change takes effect as rows
	 * are rebound.
	 */
	public void setItemClickListener(ChatMessageList.MessageListItemClickListener listener){
	    itemClickListener = listener;
    }

    /**
     * Set the provider before the list first asks for its view type count, since the count
     * includes the provider's types only when a provider is present.
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider rowProvider){
        customRowProvider = rowProvider;
    }

	public boolean isShowUserNick(){
		return showUserNick;
	}

	public boolean isShowAvatar(){
		return showAvatar;
	}

	public Drawable getMyBubbleBg(){
		return myBubbleBg;
	}

	public Drawable getOtherBuddleBg(){
		return otherBuddleBg;
	}
}
