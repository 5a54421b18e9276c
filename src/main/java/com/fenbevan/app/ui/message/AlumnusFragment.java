/*
 * Shows posts as an expandable list, with each post's comments as its children, and lets the user
 * reply to a comment or delete their own. init reads the stored ids and calls autoLogin. When
 * autoLogin's response brings the user, it calls initData, which fetches page 1, builds a fresh
 * adapter and expands every group. Pull-to-refresh and any "success" broadcast repeat that path,
 * and pull-up appends later pages through loadMore. Replies are added to the local list, while
 * deletes trigger a broadcast that reloads the list. The state shared between callbacks is
 * valueBean, seeFriendCricle, adapter and start.
 */
package com.fenbevan.app.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.NorBean;
import com.fenbevan.app.entity.bean.SeeAlumnusBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.adapter.AlumnusAdapter;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 校友圈页面
 */

public class AlumnusFragment extends BaseFragment {
    /**
     * Group positions index seeFriendCricle and child positions index that post's getComments(),
     * so every click handler reads the model straight by position.
     */
    @Bind(R.id.rl_alumnus)
    ExpandableListView rlAlumnus;

    @Bind(R.id.tv_message_count)
    TextView tvMessageCount;
    @Bind(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    private CheckedListener listener;
    private AlumnusAdapter adapter;
    private InputDialog inputDialog;
    /**
     * Author name of the comment last clicked for a reply.
     */
    private String replUserName;
    /**
     * Set only when the autoLogin response arrives, which then asks for the list, so every
     * adapter and reply gets the user.
     */
    private LoginInfoBean.ValueBean valueBean;
    /**
     * Both ids come from SharedPreferences in init, defaulting to "". uuId goes with every
     * request, and uniqueId is compared with comment uids to spot the user's own comments.
     */
    private String uniqueId;
    private String uuId;
    /**
     * Stamps a locally added reply with the current time, as year-month-day hour:minute:second.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Date date;
    /**
     * Id of the comment last clicked or long-pressed; it is sent as replyid or used as the id to
     * delete.
     */
    private int replyUId;
    /**
     * The same list instance is handed to the adapter, so appends in loadMore and in the reply
     * callback show after notifyDataSetChanged. It stays null until initData first succeeds.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean> seeFriendCricle;
    /**
     * Registered for action "success" in init and unregistered in onDestroy. This fragment also
     * sends that action itself after deleting a comment.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                //处理自定义的接收消息的广播
                // As on a refresh, an unknown user is asked for again before the list.
                if (valueBean == null) {
                    autoLogin();
                } else {
                    initData();
                }
            }
        }
    };

    /**
     * start is the 1-based page number and limit the page size. initData resets start to 1, the
     * first pull-up requests page 2, the next one page 3, each asking for 10 posts.
     */
    private Integer limit = 10;
    private Integer start = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alumnus;
    }

    @Override
    public void initPresenter() {

    }

    public void autoLogin() {
        // Exchanges the stored ids for the user's profile; its result gates loading the list.
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                // Only a 200 response is acted on. A failed call changes nothing, so valueBean
                // stays null and the next refresh or broadcast retries the login.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            valueBean = response.body().getValue();
                            // the list's adapter needs the user, so the posts are asked for once it is known
                            if (valueBean != null) {
                                initData();
                            }
                        }
                    } else {
                        ToastUtil.showShort(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void init(View view) {
        //通过key获取uuid
        uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // The login runs asynchronously, so the listeners below are attached before its response
        // is handled.
        autoLogin();

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);

        ReceiverUtils.registerReceiver(mContext, "success", receiver);

        initListener();
    }

    private void initListener() {
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While the user is unknown (autoLogin failed), it is asked for again first.
                if (valueBean == null) {
                    autoLogin();
                } else {
                    initData();
                }
                // Finishing at once closes the refresh indicator without waiting for the request
                // started above.
                mSmartRefreshLayout.finishRefresh();
            }
        });

        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, so the call asks for the page
                // after the last one fetched.
                start++;
                loadMore();
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        rlAlumnus.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Opens the post's full view by its unique id. Returning false also lets the list
                // run its default expand or collapse on the group.
                ShowAllMesActivity.startAction((BaseActivity) mContext, seeFriendCricle.get(groupPosition).getUniqueId(), true);
                return false;
            }
        });

        rlAlumnus.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPostion, long l) {
                //二级item点击
                replyUId = seeFriendCricle.get(groupPosition).getComments().get(childPostion).getId();
                replUserName = seeFriendCricle.get(groupPosition).getComments().get(childPostion).getUsername();
                //不能评论自己的
                if (uniqueId.equals(seeFriendCricle.get(groupPosition).getComments().get(childPostion).getUid())) {
                    ToastUtil.showNorToast("不能回复自己的评论");
                    return true;
                }
                // The dialog callback keeps the clicked group and child positions, which it uses
                // again after the request returns.
                inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {
                    @Override
                    public void onAddressBack(final String text) {
                        if (!TextUtils.isEmpty(text)) {
                            Gson gson = new Gson();
                            // The body becomes JSON of the form {"id":"<post id as
                            // string>","comment":"<text>","replyid":<comment id>}.
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("id", String.valueOf(seeFriendCricle.get(groupPosition).getId()));
                            map.put("comment", text);
                            map.put("replyid", replyUId);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
                            Api.getDefault(ApiType.LIULINAGBANG).comment(uuId, requestBody).enqueue(new Callback<AliPayBean>() {
                                private SeeAlumnusBean.ValueBean.ListBean listBean;
                                private SeeAlumnusBean.ValueBean.ListBean.CommentsBean comments;

                                @Override
                                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                    // On a 200 with a body, the new comment is built locally
                                    // instead of refetching. It gets the current time, the user's
                                    // nickname, and the replied-to name and uid of the clicked
                                    // comment, and the post's comment count rises by one.
                                    if (response.code() == 200) {
                                        listBean = seeFriendCricle.get(groupPosition);
                                        comments = new SeeAlumnusBean.ValueBean.ListBean.CommentsBean();
                                        if (response.body() != null) {
                                            date = new Date(System.currentTimeMillis());
                                            listBean.setCommentNum(listBean.getCommentNum() + 1);
                                            comments.setComment(text);
                                            comments.setTimeDisplay(simpleDateFormat.format(date));
                                            // valueBean is non-null here: the list exists only
                                            // after initData, and initData runs only once
                                            // valueBean is set.
                                            comments.setUsername(valueBean.getNickname());
                                            comments.setReplusername(listBean.getComments().get(childPostion).getUsername());
                                            comments.setReplyuid(listBean.getComments().get(childPostion).getUid());
                                            // The reply goes at the end of the post's comments,
                                            // not directly after the comment it answers.
                                            listBean.getComments().add(comments);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<AliPayBean> call, Throwable t) {
                                    ToastUtil.showErrorToast();
                                }
                            });


                        } else {
                            ToastUtil.showNorToast("评价内容不能为空");
                        }
                    }
                });
                inputDialog.show();
                return true;
            }
        });

        rlAlumnus.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position is a flat row index over groups and children. It is converted to a
                // packed position and split into group and child indexes.
                long pos = rlAlumnus.getExpandableListPosition(position);
                int groupPos = ExpandableListView.getPackedPositionGroup(pos);
                int childPos = ExpandableListView.getPackedPositionChild(pos);
                // 长按的是一级条目时没有对应的评论
                if (childPos < 0) {
                    return true;
                }
                replyUId = seeFriendCricle.get(groupPos).getComments().get(childPos).getId();
                //删除自己的评论
                if (uniqueId.equals(seeFriendCricle.get(groupPos).getComments().get(childPos).getUid())) {
                    Api.getDefault(ApiType.LIULINAGBANG).deleteComment(uuId, replyUId).enqueue(new Callback<NorBean>() {
                        @Override
                        public void onResponse(Call<NorBean> call, Response<NorBean> response) {
                            if (response.code() == 200) {
                                LoadingDialog.cancelDialogForLoading();
                                // The "success" broadcast reaches this fragment's receiver, which
                                // reloads page 1, so the deleted comment disappears through a
                                // reload rather than a local removal.
                                ReceiverUtils.sendBroadcast(getContext(), new Intent("success"));
                                ToastUtil.showNorToast("操作成功");
                            }
                        }

                        @Override
                        public void onFailure(Call<NorBean> call, Throwable t) {
                            ToastUtil.showErrorToast();
                        }
                    });
                }
                return true;
            }
        });

    }

    /**
     * Appends the next page to the existing list from an earlier successful initData; without
     * one the page is dropped.
     */
    private void loadMore() {
        Api.getDefault(ApiType.LIULINAGBANG).seeAlumnus(uuId, null, start, limit).enqueue(new Callback<SeeAlumnusBean>() {

            @Override
            public void onResponse(Call<SeeAlumnusBean> call, Response<SeeAlumnusBean> response) {
                if (response.code() == 200) {
                    // Before a first page was shown there is no list to append to.
                    if (null != response.body() && adapter != null) {
                        // Appends to the very list the adapter holds, so notifying the adapter is
                        // enough to show the new page.
                        seeFriendCricle.addAll(response.body().getValue().getList());
                        adapter.notifyDataSetChanged();
                        //成功获取数据后默认展开一级布局
                        int l = seeFriendCricle.size();
                        for (int i = 0; i < l; i++) {
                            rlAlumnus.expandGroup(i);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SeeAlumnusBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    //接收数据
    private void initData() {
        // Fetches page 1 and replaces the list and adapter.
        start = 1;
        Api.getDefault(ApiType.LIULINAGBANG).seeAlumnus(uuId, null, start, limit).enqueue(new Callback<SeeAlumnusBean>() {
            @Override
            public void onResponse(Call<SeeAlumnusBean> call, Response<SeeAlumnusBean> response) {
                if (response.code() == 200) {
                    if (null != response.body()) {
                        // A null result returns early, leaving any previous list and adapter
                        // shown; an empty one replaces both, so the list shows no posts.
                        if (response.body().getValue().getList() == null) return;
                        // Swaps in a new list reference, and later loadMore calls append to this
                        // one.
                        seeFriendCricle = response.body().getValue().getList();
                        if (adapter != null) {
                            // The old adapter drops its broadcast receiver before it is replaced,
                            // so it no longer reacts once detached.
                            adapter.unregisterReceiver();
                        }
                        // The adapter receives the logged-in user along with the posts.
                        adapter = new AlumnusAdapter(mContext, seeFriendCricle, valueBean);
                        rlAlumnus.setAdapter(adapter);
                        //成功获取数据后默认展开一级布局
                        int l = seeFriendCricle.size();
                        for (int i = 0; i < l; i++) {
                            rlAlumnus.expandGroup(i);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SeeAlumnusBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so broadcasts stop reaching a destroyed fragment.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
        if (adapter != null) {
            adapter.unregisterReceiver();
        }
    }

    @OnClick(R.id.rl_new_message)
    public void onViewClicked() {
        ShowMessageActivity.startAction((BaseActivity) mContext);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CheckedListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = (CheckedListener) context;
    }

    public interface CheckedListener {
        void onClick();
    }
}
