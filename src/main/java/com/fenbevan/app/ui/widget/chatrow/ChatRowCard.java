/*
 * Chat row that shows a user card with avatar, name and resume. onInflateView picks the layout by
 * message direction, and onFindViewById binds its views. onSetUpView decodes the card and fills
 * the views. onBubbleClick reads the customCardBean stored during setup, so it works only after
 * onSetUpView has run. The message body is decoded in two steps: the text body becomes a
 * ChatMessagebean, and that bean's content string becomes a CustomCardBean.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.bean.CustomCardBean;
import com.fenbevan.app.ui.detail.UserDetailActivity;
import com.fenbevan.app.ui.infomanage.InfoDialog;
import com.fenbevan.app.util.LogUtils;
import com.fenbevan.app.util.Session;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class ChatRowCard extends EaseChatRow {
    private TextView tvName;
    private TextView tvContent;
    private ImageView imgAvatar;

    private CustomCardBean customCardBean;

    public ChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received and sent messages use different layouts, and both must contain the ids looked
        // up in onFindViewById.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.row_received_card : R.layout.row_send_card, this);
    }

    @Override
    protected void onFindViewById() {
        imgAvatar = (ImageView) findViewById(R.id.img_item_avatar);
        tvName = (TextView) findViewById(R.id.tv_item_name);
        tvContent = (TextView) findViewById(R.id.tv_item_content);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        Gson gson = new Gson();
        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
        // replaceAll removes every occurrence of the fixed marker followed by CRLF before parsing.
        // The pattern has no regex metacharacters, so it matches literally. Gson throws if the
        // remaining text is not valid JSON for ChatMessagebean.
        ChatMessagebean chatMessagebean = gson.fromJson(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""), ChatMessagebean.class);
        LogUtils.loge(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""));
        // Second parse: the content field is itself a JSON string, which holds the card data.
        customCardBean  = gson.fromJson(chatMessagebean.getContent(), CustomCardBean.class);
        // The default avatar drawable is passed along with the card's head URL.
        ImageLoaderUtils.displayRoundedCornersAvatar(getContext(), imgAvatar, customCardBean.getHeadurl(), getResources().getDrawable(R.mipmap.me_pic_avatar));
        tvName.setText(customCardBean.getName());
        // A null or empty resume sets empty text, so the view never shows old content.
        if (!TextUtils.isEmpty(customCardBean.getUserResume())) {
            tvContent.setText(customCardBean.getUserResume());
        } else {
            tvContent.setText("");
        }
    }

    @Override
    protected void onBubbleClick() {
        // A card for the logged-in user opens the user detail screen; any other card opens an
        // InfoDialog for that user id. The context must be a BaseActivity, or the cast throws.
        if (customCardBean.getUserid() == new Session().newInstance().user.getUserId()) {
            UserDetailActivity.startAction(((BaseActivity) context), customCardBean.getUserid());
        } else {
            new InfoDialog(getContext(), customCardBean.getUserid()).show();
        }
    }
}
