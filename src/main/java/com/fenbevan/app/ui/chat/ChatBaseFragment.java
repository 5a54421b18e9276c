package com.fenbevan.app.ui.chat;

import com.fenbevan.app.base.BaseFragment;

/**
 * 聊天页 Fragment 的基类（ChatActivity 以此类型持有聊天 Fragment）
 */
public abstract class ChatBaseFragment extends BaseFragment {
}
