/*
 * Lists the user's chat conversations from the Hyphenate `EMClient` in a pull-to-refresh list and
 * opens a chat when a row is tapped. Each `onResume` passes the login state to `changeView`, which
 * shows or hides the contacts button and, when the user is logged in, requests a refresh. Refresh
 * requests go through `handler` as `MSG_REFRESH`, which asks the presenter for the conversations.
 * The presenter hands them back through `returnMessageList`, which replaces the adapter's
 * contents. The connection listener is added in `init` and removed in `onDestroy`, and EventBus
 * registration spans `onStart` to `onStop`.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.app.BaseApplication;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.core.jpush.msg.MessageBody;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.OnRefreshListener;
import com.fenbevan.app.ui.account.LoginManager;
import com.fenbevan.app.ui.chat.ChatActivity;
import com.fenbevan.app.ui.message.adapter.MessageAdapter;
import com.fenbevan.app.ui.message.contract.MessageContract;
import com.fenbevan.app.ui.message.model.MessageModel;
import com.fenbevan.app.ui.message.presenter.MessagePresenter;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.ui.view.RecyclerView.RecyclerViewInit;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.Session;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel>
        implements MessageContract.View, OnRefreshListener,
        BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {
    private static final String TAG = MessageActivity.class.getName();
    /**
     * The value 2 keeps refresh requests apart from the 0 and 1 that the connection listener posts
     * for disconnect and connect.
     */
    private static final int MSG_REFRESH = 2;


    private MessageAdapter mAdapter;
    private TitleBarBuilder mTitle;
    LinearLayout lyContract;

    private int anInt;

    @Bind(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindString(R.string.title_msg)
    String title;

    public static void startAction(BaseActivity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivityByLeft(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initPresenter() {
        // The presenter needs both the view and the model before any call to
        // `getConversationList`.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // The right-hand contacts button opens the contacts list only for a logged-in user, and
        // otherwise shows a login prompt toast.
        mTitle = new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT)
                .setTitleText(title)
                .setRightImage(R.mipmap.news_icon_contacts)
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginManager.getInstance().isLogin()) {
                            ContactsListActivity.startAction((BaseActivity) mContext);
                        } else {
                            showShortToast(BaseApplication.getAppResources().getString(R.string.toast_login_first));
                        }
                    }
                });
        // `changeView` toggles this layout's visibility, so it must be assigned before the first
        // `onResume` reaches `changeView`.
        lyContract = mTitle.getRightLayout();
        EMClient.getInstance().addConnectionListener(connectionListener);

        // The adapter receives `conversationList`, which the click handler below indexes by row
        // position.
        mAdapter = new MessageAdapter(mContext, conversationList);
        RecyclerViewInit.init(mContext, mRecyclerView, mAdapter);
        mRecyclerView.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EMConversation conversation = conversationList.get(position);
                String username = conversation.conversationId();
                // chat type 1: single chat, 2: group chat
                Integer chatType = 1;
                // Group conversations open the chat as type 2 and all other conversations as type
                // 1.
                if (conversation.isGroup())
                    chatType = 2;
                ChatActivity.startAction((BaseActivity) mContext, username, chatType);
            }
        });
        mAdapter.setOnItemLongClickListener(this);
    }

    /**
     * A logged-in user sees the contacts button and triggers a refresh, while a logged-out user
     * has the button hidden and no refresh is requested.
     */
    @Override
    public void changeView(boolean isLogin) {
        if (isLogin) {
            lyContract.setVisibility(View.VISIBLE);
            // The class identifier is read into `anInt` only when the session's `type` flag is
            // true.
            if (Session.newInstance().type) {
                anInt = Session.newInstance().user.getClassIdentify();
            }
            onRefresh();
        } else {
            lyContract.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changeView(LoginManager.getInstance().isLogin());
    }

    private void onConnectionConnected() {
    }

    private void onConnectionDisconnected() {

    }

    /**
     * A field initializer runs when the activity is constructed, so this list already exists when
     * `init` passes it to the adapter, even though it is declared lower down.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    @Override
    public void returnMessageList(List<EMConversation> datas) {
        // Clearing before adding replaces the displayed conversations, so repeated refreshes do
        // not append duplicates.
        mAdapter.clear();
        mAdapter.addList(datas);
    }

    /**
     * The listener only posts message codes to `handler`, so the connection handling itself runs
     * wherever `handler` processes its messages.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // these error codes mean the account was removed, logged in elsewhere or restricted
            if (error == 207 || error == 206
                    || error == 305) {
                isConflict = true;
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    protected boolean isConflict;


    @Override
    public void startLoading() {

    }


    @Override
    public void stopLoading() {
        // This ends the pull-to-refresh spinner once the presenter finishes loading.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showMeaasge(String msg) {

    }

    @Override
    public void showError(PlaceHolderType type) {

    }

    @Override
    public void onRefresh() {
        // Refreshes are coalesced: if `onResume` and a pull both arrive before the first message
        // is handled, only one `MSG_REFRESH` is queued, so `getConversationList` runs once.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in `onStop` means events are received only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        //删除消息监听
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removing the listener here matches its addition in `init`, so the SDK stops holding a
        // reference to this activity once it is destroyed.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageBody event) {

    }

    /**
     * A `Handler` built with no arguments uses the looper of the thread that creates it, here the
     * main thread that constructs the activity, so the presenter call below runs on the main
     * thread.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;

                case 1:
                    onConnectionConnected();
                    break;

                case MSG_REFRESH: {
                    mPresenter.getConversationList();
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemLongClick(View view, int position) {

    }

    private void updateUnreadCount(TextView tvCount, int count) {
        // Concatenating with an empty string turns the number into its decimal text, so a count of
        // 3 is shown as "3".
        tvCount.setText("" + count);
        if (count == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.GONE);
        }

    }
}
