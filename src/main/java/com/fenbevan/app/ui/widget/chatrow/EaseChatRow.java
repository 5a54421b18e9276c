/*
 * Base class for one row of the chat message list. The constructor inflates the subclass layout,
 * looks up an optional bubble view and lets the subclass find its own views. It then sends clicks
 * to onBubbleClick. setUpView binds or rebinds a message, position and item listener, then calls
 * onSetUpView to fill the views. initView runs inside this constructor, before any subclass field
 * initialisers. A subclass field with an initialiser would therefore overwrite whatever
 * onInflateView or onFindViewById stored in it.
 */
package com.fenbevan.app.ui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.chat.ChatMessageList;

/**
 * 聊天列表的一行。子类加载布局、查找控件、显示消息并处理气泡点击；
 * 布局里没有 bubble 时整行可点击。
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected View bubbleLayout;
    protected ChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        // The inflater and context are assigned before initView so that onInflateView can use
        // them.
        inflater = LayoutInflater.from(context);

        initView();
    }

    private void initView() {
        onInflateView();
        // Must run after onInflateView, because the bubble view exists only once the layout is
        // inflated into this row.
        bubbleLayout = findViewById(R.id.bubble);
        onFindViewById();
        // Falls back to the whole row when the layout has no bubble view.
        View clickView = bubbleLayout != null ? bubbleLayout : this;
        clickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /**
     * 绑定（或复用时重新绑定）一条消息
     */
    public void setUpView(EMMessage message, int position, ChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        // itemClickListener stays null until this method is first called.
        this.itemClickListener = itemClickListener;

        onSetUpView();
    }

    /**
     * 加载布局
     */
    protected abstract void onInflateView();

    /**
     * 查找控件
     */
    protected abstract void onFindViewById();

    /**
     * 消息状态改变后刷新
     */
    protected abstract void onUpdateView();

    /**
     * 显示消息内容
     */
    protected abstract void onSetUpView();

    /**
     * 气泡点击
     */
    protected abstract void onBubbleClick();
}
