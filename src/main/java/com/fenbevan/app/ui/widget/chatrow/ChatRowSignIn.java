/*
 * Chat row for a sign-in item that opens a web page when tapped. Setup strips a fixed marker plus
 * CRLF from the text body and parses a ChatMessagebean. It then parses that bean's content into a
 * CustomTrainBean, which supplies the title, intro and URL. The click uses the stored bean, so
 * setup must come first.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ChatMessagebean;
import com.fenbevan.app.entity.bean.CustomTrainBean;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity;
import com.fenbevan.app.util.LogUtils;

public class ChatRowSignIn extends EaseChatRow {

    private TextView tvTitle;
    private TextView tvContent;

    private CustomTrainBean customTrainBean;

    public ChatRowSignIn(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // This row uses the train layouts, which must contain tv_item_title and tv_item_content.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.row_received_train : R.layout.row_send_train, this);
    }

    @Override
    protected void onFindViewById() {
        tvTitle = (TextView) findViewById(R.id.tv_item_title);
        tvContent = (TextView) findViewById(R.id.tv_item_content);

    }
    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onSetUpView() {
        Gson gson = new Gson();
        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
        // The marker and CRLF are removed everywhere they appear, and the remainder must be valid
        // JSON, or Gson throws.
        ChatMessagebean chatMessagebean = gson.fromJson(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""), ChatMessagebean.class);
        LogUtils.loge(textMessageBody.getMessage().replaceAll("DE2F665374912E19\r\n", ""));
        // The content field is a nested JSON string holding the train fields.
        customTrainBean  = gson.fromJson(chatMessagebean.getContent(), CustomTrainBean.class);
        // A null or empty name or intro becomes empty text rather than leaving the view unset.
        if (!TextUtils.isEmpty(customTrainBean.getName())) {
            tvTitle.setText(customTrainBean.getName());
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(customTrainBean.getIntro())) {
            tvContent.setText(customTrainBean.getIntro());
        } else {
            tvContent.setText("");
        }
    }

    @Override
    protected void onBubbleClick() {
        // Opens WebViewActivity with the item's URL and the flag true. The context must be a
        // BaseActivity.
        WebViewActivity.startAction(((BaseActivity) context), customTrainBean.getUrl(), true);
    }
}
