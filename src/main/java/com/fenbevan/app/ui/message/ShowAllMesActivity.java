/*
 * Shows one user's friend-circle posts as an expandable list, with one group per post and its
 * comments as children, and lets the viewer reply to or delete comments. init reads the target
 * uniqueId and flag from the intent and the viewer's uuid and uniqueId from SharedPreferences,
 * then calls autoLogin, initData and initListener. Each network call is asynchronous, so the
 * callbacks can arrive in any order. initData loads page 1 and builds a new adapter over
 * seeFriendCricle, loadMore appends later pages to that same list, and replies patch the list in
 * place. Deleting a comment sends a "success" broadcast, and the receiver reloads through
 * initData.
 */
package com.fenbevan.app.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.NorBean;
import com.fenbevan.app.entity.bean.SeeAlumnusBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.infomanage.UserInfoActivity;
import com.fenbevan.app.ui.message.adapter.AllAlumnusAdapter;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.CustomExpandableListView;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.StatusBarUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 显示所有消息界面
 */
public class ShowAllMesActivity extends BaseActivity {

    /**
     * These fields are filled by ShowAllMesActivity$$ViewBinder.bind and cleared by its unbind,
     * and are null outside that span.
     */
    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;
    @Bind(R.id.show_detail)
    Button showDetail;
    @Bind(R.id.apply_add_friend)
    Button applyAddFriend;
    @Bind(R.id.dongtai)
    TextView dongtai;
    @Bind(R.id.rl_alumnus)
    CustomExpandableListView rlAlumnus;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.ll_background)
    LinearLayout llBacground;

    private Intent mIntent;
    private LoginInfoBean.ValueBean valueBean;
    /**
     * The user whose posts are shown; it comes from the startAction extra and is sent with both
     * autoLogin and seeAlumnus.
     */
    private String uniqueId;
    //通用唯一识别码
    private String uuId;
    /**
     * Rebuilt by each non-empty initData response; the loadMore and reply callbacks call
     * notifyDataSetChanged on whichever adapter is current.
     */
    private AllAlumnusAdapter adapter;
    //评论的id
    private int replyUId;
    private String replUserName;
    private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> commentVo;
    private Date date;
    /**
     * Posts loaded so far, in display order; group positions index straight into this list. It is
     * null until the first successful initData response.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean> seeFriendCricle;
    //管理评论的dialog
    private InputDialog inputDialog;
    //该账号的通用识别码
    private String myUniqueId;
    //是否查看自己的动态
    private boolean flag;
    private SeeAlumnusBean.ValueBean.ListBean.CommentsBean commentVoBean;
    private Integer friendId = null;
    private int pageId = 0;
    private int lastId = 0;
    /**
     * Formats the time on a reply that is appended locally instead of reloaded.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 定义一个广播接受者，来达到实时刷新页面的目的
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Registered for the "success" action in init and removed in onDestroy; each delivery
        // reloads page 1, for example after a comment is deleted.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            initData();
        }
    };

    /**
     * flag is true when the shown user is the viewer; it picks the heading text and decides where
     * show_detail leads.
     */
    public static void startAction(BaseActivity activity, String uniqueId, boolean flag) {
        Intent intent = new Intent(activity, ShowAllMesActivity.class);
        intent.putExtra("uniqueId", uniqueId);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_all_msg;
    }

    @Override
    public void initPresenter() {

    }

    public void autoLogin() {

        // Requests login info for uuId and uniqueId and, on a 200 reply with a body, shows the
        // returned avatar and nickname; other replies and failures leave the header as laid out.
        Api.getDefault(ApiType.LIULINAGBANG)
                .autoLogin(uuId, uniqueId)
                .enqueue(new Callback<LoginInfoBean>() {
                    @Override
                    public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                        if (response.code() == 200 && response.body() != null) {

                            // valueBean stays null until this response arrives. initData passes
                            // whatever value it has at that moment to the adapter.
                            valueBean = response.body().getValue();

                            ImageLoaderUtils.displaySmallPhoto(mContext, ivUserIcon, valueBean.getHeadimgurl());
                            tvUserName.setText(valueBean.getNickname());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginInfoBean> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // Paired with the unregister in onDestroy; from here on, any "success" broadcast reloads
        // the list.
        ReceiverUtils.registerReceiver(mContext, "success", receiver);

        // Only load-more is active: page 1 comes from init and from the broadcast, and the bottom
        // swipe fetches the next page.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        uniqueId = mIntent.getStringExtra("uniqueId");
        // Both reads default to an empty string, so myUniqueId is never null when it is compared
        // with comment uids below.
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        myUniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        //是否查看自己的动态
        flag = mIntent.getBooleanExtra("flag", false);

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.alpha(0))
                .setLeftImage(R.mipmap.back_red_icon)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager app = AppManager.getAppManager();
                        app.finishActivity();
                    }
                });

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // setStatusBarDarkTheme reports whether dark status-bar icons could be applied; when it
        // returns false, the bar is tinted black at alpha 0x55 out of 0xFF.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Both requests are only queued here, and their callbacks run later on the main thread,
        // after init has returned.
        autoLogin();
        initData();
        initListener();

        if (flag) {
            dongtai.setText("#我的动态");
        } else {
            dongtai.setText("#他的动态");
        }

    }

    private void initListener() {
        //添加一个下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // init disables pull refresh, so this runs only if refresh is turned on again.
                // finishRefresh is called as soon as the request is queued, and the progress
                // dialog from initData covers the wait.
                initData();
                mSmartRefreshLayout.finishRefresh();
            }
        });

        //添加一个上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // start begins at 1, so the first load-more asks for page 2. initData resets
                // start to 1, so a reload after paging asks for the first page again.
                start++;
                loadMore();
                // The footer closes right after the request is queued, not when the page arrives.
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        rlAlumnus.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group taps, so groups expanded in code cannot be
                // collapsed by the user.
                return true;
            }
        });

        rlAlumnus.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPostion, long id) {
                // groupPosition indexes seeFriendCricle and childPostion indexes that post's
                // getComments(); the touched comment's id becomes the replyid sent below.
                replyUId = seeFriendCricle.get(groupPosition).getComments().get(childPostion).getId();
                replUserName = seeFriendCricle.get(groupPosition).getComments().get(childPostion).getUsername();

                // The viewer cannot reply to a comment whose uid equals their own stored uniqueId;
                // any other comment opens the input dialog.
                if (myUniqueId.equals(seeFriendCricle.get(groupPosition).getComments().get(childPostion).getUid())) {
                    ToastUtil.showNorToast("不能回复自己的评论");
                } else {
                    inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {
                        @Override
                        public void onAddressBack(String text) {
                            // Empty text is rejected with a toast, and no request is sent.
                            if (!TextUtils.isEmpty(text)) {
                                Gson gson = new Gson();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                // For post 12 replying to comment 7, the JSON holds id "12" as a
                                // string, replyid 7 as a number and the typed text as comment; key
                                // order follows the HashMap.
                                map.put("id", String.valueOf(seeFriendCricle.get(groupPosition).getId()));
                                map.put("comment", text);
                                map.put("replyid", replyUId);
                                RequestBody requestBody =
                                        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
                                Api.getDefault(ApiType.LIULINAGBANG)
                                        .comment(uuId, requestBody)
                                        .enqueue(new Callback<AliPayBean>() {
                                            private SeeAlumnusBean.ValueBean.ListBean.CommentsBean comments;
                                            private SeeAlumnusBean.ValueBean.ListBean listBean;

                                            @Override
                                            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                                // On a 200 reply with a body, the comment is added
                                                // to the post already in memory instead of
                                                // reloading: commentNum goes up by one, a comment
                                                // with the viewer's name, the target's name and uid
                                                // and the current time is appended, and the list
                                                // redraws. A null body changes nothing.
                                                if (response.code() == 200) {

                                                    // The positions were captured when the dialog
                                                    // opened, so they assume no reload has replaced
                                                    // seeFriendCricle before this reply returns.
                                                    listBean = seeFriendCricle.get(groupPosition);
                                                    comments = new SeeAlumnusBean.ValueBean.ListBean.CommentsBean();

                                                    if (response.body() != null) {
                                                        date = new Date(System.currentTimeMillis());
                                                        listBean.setCommentNum(listBean.getCommentNum() + 1);
                                                        comments.setComment(text);
                                                        comments.setTimeDisplay(simpleDateFormat.format(date));
                                                        // The author name comes from the "name" preference
                                                        // and defaults to empty.
                                                        comments.setUsername((String) SharedPreferencesUtil.get(mContext, "name", ""));
                                                        comments.setReplusername(listBean.getComments().get(childPostion).getUsername());
                                                        comments.setReplyuid(listBean.getComments().get(childPostion).getUid());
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
                }
                return true;
            }
        });

        //长按评论删除
        rlAlumnus.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // getExpandableListPosition turns the flat row index into a packed group/child
                // position; for a post row the child part is -1, which the check below filters
                // out.
                long packedPosition = rlAlumnus.getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                //长按的是动态本身而不是评论
                if (childPosition < 0) {
                    return true;
                }
                replyUId = seeFriendCricle.get(groupPosition).getComments().get(childPosition).getId();
                // A comment is deleted only when its uid equals myUniqueId. Other long presses on
                // comments do nothing, but they are still consumed.
                if (myUniqueId.equals(seeFriendCricle.get(groupPosition).getComments().get(childPosition).getUid())) {
                    // On a 200 reply the "success" broadcast reaches this activity's own receiver,
                    // which reruns initData, so the comment disappears by reloading page 1 rather
                    // than by local removal.
                    Api.getDefault(ApiType.LIULINAGBANG)
                            .deleteComment(uuId, replyUId)
                            .enqueue(new Callback<NorBean>() {
                                @Override
                                public void onResponse(Call<NorBean> call, Response<NorBean> response) {
                                    if (response.code() == 200) {

                                        LoadingDialog.cancelDialogForLoading();
                                        ReceiverUtils.sendBroadcast(mContext, new Intent("success"));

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
     * Page size and 1-based page number sent to seeAlumnus; for example, start 3 with limit 10
     * asks for the third page of ten.
     */
    private Integer limit = 10;
    private Integer start =1;

    private void loadMore() {
        // An empty page succeeds and leaves the list unchanged, and start keeps its incremented
        // value either way, so the next load-more asks for the page after.
        Api.getDefault(ApiType.LIULINAGBANG)
                .seeAlumnus(uuId, uniqueId,start,limit)
                .enqueue(new Callback<SeeAlumnusBean>() {
                    @Override
                    public void onResponse(Call<SeeAlumnusBean> call, Response<SeeAlumnusBean> response) {
                        if (response.code() == 200 && response.body() != null) {

                            // This requires initData to have set seeFriendCricle and adapter
                            // first. Otherwise the page is skipped.
                            if (seeFriendCricle == null || adapter == null) return;
                            seeFriendCricle.addAll(response.body().getValue().getList());
                            adapter.notifyDataSetChanged();
                            // Every group is expanded again, including earlier pages, so groups
                            // added by addAll are shown open as well.
                            int l = seeFriendCricle.size();
                            for (int i = 0; i < l; i++) {//循环遍历实现默认展开
                                rlAlumnus.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SeeAlumnusBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                    }
                });
    }

    private void initData() {

        // Every caller (init, refresh and the receiver) starts over at page 1 and drops the pages
        // loaded earlier.
        start = 1;
        startProgressDialog();

        Api.getDefault(ApiType.LIULINAGBANG)
                .seeAlumnus(uuId, uniqueId,start,limit)
                .enqueue(new Callback<SeeAlumnusBean>() {
                    @Override
                    public void onResponse(Call<SeeAlumnusBean> call, final Response<SeeAlumnusBean> response) {

                        // Any response or a failure closes the progress dialog started above.
                        stopProgressDialog();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The list is replaced, not merged, so pages added by load-more
                                // are gone after any reload.
                                seeFriendCricle = response.body().getValue().getList();

                                if (seeFriendCricle != null && seeFriendCricle.size() > 0) {

                                    // Each non-empty response builds a fresh adapter with the
                                    // current valueBean, flag and uuId, and setAdapter swaps the
                                    // list to it.
                                    adapter = new AllAlumnusAdapter(mContext, seeFriendCricle, uuId,valueBean,flag);
                                    rlAlumnus.setAdapter(adapter);

                                    SetListViewHight.setListViewHeightBasedOnChildren(rlAlumnus);
                                    int l = seeFriendCricle.size();
                                    for (int i = 0; i < l; i++) {//循环遍历实现默认展开
                                        rlAlumnus.expandGroup(i);
                                    }

                                    // The class name in the header comes from the first post and
                                    // changes only when a non-empty page 1 arrives.
                                    tvClassName.setText(seeFriendCricle.get(0).getClassname());
                                } else {
                                    // An empty or null list shows a hint toast, and the adapter is
                                    // not rebuilt.
                                    ToastUtil.showNorToast("还没有动态哦,快去发布吧");
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SeeAlumnusBean> call, Throwable t) {
                        stopProgressDialog();
                        ToastUtil.showErrorToast();
                    }
                });
    }

    @OnClick({R.id.show_detail, R.id.apply_add_friend})
    public void onViewClicked(View view) {
        // show_detail opens the viewer's own profile when flag is true, and otherwise the detail
        // page of the user identified by uniqueId.
        switch (view.getId()) {
            case R.id.show_detail://查看详细资料
                if (flag) {//自己的动态，进入个人信息界面
                    UserInfoActivity.startAction((BaseActivity) mContext);
                } else {//他人的动态，进入详情界面
                    FriendDetailActivity.startAction((BaseActivity) mContext, uniqueId);
                }

                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver added in init, so later "success" broadcasts no longer call
        // initData here.
        ReceiverUtils.unregisterReceiver(mContext, receiver);
    }
}
