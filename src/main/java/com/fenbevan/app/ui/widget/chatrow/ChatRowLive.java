/*
 * Chat row for a live session, shown with the collection layouts. Setup strips a fixed marker plus
 * CRLF from the text body, parses a ChatMessagebean, then parses its content into a
 * CustomCourseBean. It stores the bean's replay flag for the click. When tapped, the row opens
 * either the replay screen or the live room for the same lrid, so onSetUpView must run before
 * onBubbleClick.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.bean.CustomCourseBean;
import com.fenbevan.app.ui.live.LiveActivity;
import com.fenbevan.app.ui.live.NewLookBackActivity;
import com.fenbevan.app.util.LogUtils;

public class ChatRowLive extends EaseChatRow {


    private TextView tvTitle;
    private TextView tvContent;

    private CustomCourseBean customCourseBean;
    /**
     * This flag is copied from the bean during setup and decides which screen the click opens.
     */
    private boolean isLookBack;

    public ChatRowLive(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.row_received_collection : R.layout.row_send_collection, this);
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_item_title);
        tvContent = (TextView) findViewById(R.id.tv_item_content);
    }

    @Override
    protected void onUpdateView() {
        // Asks the owning adapter to redraw the whole list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        Gson gson = new Gson();
        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
        // All marker-plus-CRLF occurrences are removed before parsing, and invalid JSON makes Gson
        // throw.
        ChatMessagebean chatMessagebean = gson.fromJson(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""), ChatMessagebean.class);
        LogUtils.loge(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""));
        customCourseBean  = gson.fromJson(chatMessagebean.getContent(), CustomCourseBean.class);
        isLookBack = customCourseBean.isLookBack();
        tvTitle.setText(customCourseBean.getName());
        tvContent.setText(customCourseBean.getIntro());
    }

    @Override
    protected void onBubbleClick() {
        // When isLookBack is true, the replay screen opens with lrid and name; otherwise the live
        // room opens with lrid only. The context must be a BaseActivity.
        if (isLookBack) {
            NewLookBackActivity.startAction(((BaseActivity) context), customCourseBean.getLrid(), customCourseBean.getName());
        } else {
            LiveActivity.startAction(((BaseActivity) context), customCourseBean.getLrid());
        }
    }
}
