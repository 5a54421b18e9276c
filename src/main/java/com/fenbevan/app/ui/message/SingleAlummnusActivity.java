/*
 * Shows alumnus posts and their comments as a list that stays expanded, and lets the user reply to
 * comments or delete their own. init reads the stored uniqueId and uuid, then autoLogin fetches
 * the user. Only when that succeeds does initData load the posts, build the adapter and expand
 * every group. A child tap posts a reply and a child long-press deletes a comment; both then edit
 * the loaded post list in place and refresh the adapter instead of reloading. seeFriendCricle and
 * valueBean are shared by these callbacks, and rows only exist after both are set.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import butterknife.Bind;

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
import com.fenbevan.app.ui.message.adapter.AlumnusAdapter;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 校友圈 单个评论区
 */

public class SingleAlummnusActivity extends BaseActivity {
    /**
     * Both views are filled by the generated view binder. rlAlumnus shows one group per post and
     * one child per comment of that post.
     */
    @Bind(R.id.rl_alumnus)
    ExpandableListView rlAlumnus;
    @Bind(R.id.fresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Posts from the load in initData; group positions index this list, and child positions index
     * each post's comments list.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean> seeFriendCricle;
    private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> commentVo;
    private AlumnusAdapter adapter;
    private SeeAlumnusBean.ValueBean.ListBean.CommentsBean commentVoBean;
    /**
     * The logged-in user from autoLogin; its nickname becomes the author of replies added locally,
     * and it is handed to the adapter.
     */
    private LoginInfoBean.ValueBean valueBean;
    private Date date;
    private SimpleDateFormat simpleDateFormat;
    private Intent mIntent;
    private Integer friendId = null;
    /**
     * Both are read from SharedPreferences with an empty-string default; uuId is the first
     * argument of every request here, and uniqueId is what the long-press compares a comment's uid
     * against.
     */
    private String uniqueId;
    private String uuId;
    private InputDialog inputDialog;
    /**
     * Puts the id under the "friendId" extra, which init reads back with a default of 0.
     */
    public static void startAction(BaseActivity mContext, int friendId) {
        Intent intent = new Intent(mContext, SingleAlummnusActivity.class);
        intent.putExtra("friendId", friendId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_alummnus;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText("消息列表").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mIntent = getIntent();
        friendId = mIntent.getIntExtra("friendId", 0);
        uniqueId = (String) SharedPreferencesUtil.get(mContext, "uniqueId", "");
        uuId = (String) SharedPreferencesUtil.get(mContext, "uuid", "");
        // Replies added locally get their display time in this pattern, taken from the clock when
        // the server accepts them.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        autoLogin();
        initListener();
    }

    /**
     * The list's adapter and the replies added here need the user, so the posts are asked for once
     * it is known.
     */
    private void autoLogin() {
        Api.getDefault(ApiType.LIULINAGBANG).autoLogin(uuId, uniqueId).enqueue(new retrofit2.Callback<LoginInfoBean>() {
            @Override
            public void onResponse(Call<LoginInfoBean> call, Response<LoginInfoBean> response) {
                // A non-200 code, a missing body or a null value leaves the screen empty with no
                // toast; only a transport failure shows one.
                if (response.code() == 200 && response.body() != null) {
                    valueBean = response.body().getValue();
                    if (valueBean != null) {
                        initData();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginInfoBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is only created when at least one post arrives, so it can still be null
        // here.
        if (adapter != null) {
            adapter.unregisterReceiver();
        }
    }

    private void initListener() {
        // Consuming every group click stops a tap on a post header from collapsing it, so the
        // groups initData expanded stay open.
        rlAlumnus.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        rlAlumnus.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPostion, long l) {
                // The self-reply check compares the stored "uuid" preference with the comment's
                // uid, whereas the long-press check uses uniqueId.
                Object uuid = SharedPreferencesUtil.get(mContext, "uuid", "");
                SeeAlumnusBean.ValueBean.ListBean.CommentsBean comments =seeFriendCricle.get(groupPosition).getComments().get(childPostion);
                if (uuid.equals(comments.getUid())) {
                    ToastUtil.showNorToast("不能回复自己的评论");
                } else {
                    inputDialog = new InputDialog(mContext, new InputDialog.OnAddBackListener() {
                        @Override
                        public void onAddressBack(final String text) {
                            // Blank text sends nothing and only shows a toast; otherwise the post
                            // id and the text go out as a JSON object, so post 12 with text hi
                            // sends "id" as the string "12" and "comment" as "hi".
                            if (!TextUtils.isEmpty(text)) {
                                Gson gson = new Gson();
                                HashMap<String,String> map = new HashMap<>();
                                map.put("id", String.valueOf(seeFriendCricle.get(groupPosition).getId()));
                                map.put("comment", text);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
                                Api.getDefault(ApiType.LIULINAGBANG).comment(uuId,requestBody).enqueue(new retrofit2.Callback<AliPayBean>() {
                                    private SeeAlumnusBean.ValueBean.ListBean listBean;
                                    private SeeAlumnusBean.ValueBean.ListBean.CommentsBean comments;
                                    @Override
                                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                        // On a 200 with a body, the reply is added only on this
                                        // screen: the post's count rises by one, and a new comment
                                        // is appended that names the tapped comment's author and
                                        // uid as its reply target. The group and child positions
                                        // used are the ones captured at tap time. A 200 without a
                                        // body changes nothing.
                                        if (response.code()== 200){
                                            AliPayBean aliPayBean = response.body();
                                            listBean = seeFriendCricle.get(groupPosition);
                                            comments = new SeeAlumnusBean.ValueBean.ListBean.CommentsBean();
                                            if(aliPayBean != null){
                                                date = new Date(System.currentTimeMillis());
                                                listBean.setCommentNum(listBean.getCommentNum() + 1);
                                                comments.setComment(text);
                                                comments.setTimeDisplay(simpleDateFormat.format(date));
                                                comments.setUsername(valueBean.getNickname());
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
                // Returning true marks the tap as handled, including the self-reply case where
                // only a toast appears.
                return true;
            }
        });
        rlAlumnus.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The flat row position becomes a packed group/child position, and on a post
                // header the child part is -1. A press on the first row, the header of post 0,
                // therefore returns false and is left unhandled.
                long packedPosition = rlAlumnus.getExpandableListPosition(position);
                final int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                final int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                if (childPosition < 0) {
                    return false;
                }
                // Captured now so the success callback removes this exact comment object, not
                // whatever sits at the index when the response arrives.
                final SeeAlumnusBean.ValueBean.ListBean.CommentsBean longPressed = seeFriendCricle.get(groupPosition).getComments().get(childPosition);
                Integer replyUId = seeFriendCricle.get(groupPosition).getComments().get(childPosition).getId();
                // Only a comment whose uid equals the stored uniqueId is sent for deletion; for
                // any other comment the press is still consumed but nothing happens.
                if(uniqueId.equals(seeFriendCricle.get(groupPosition).getComments().get(childPosition).getUid())){
                    Api.getDefault(ApiType.LIULINAGBANG).deleteComment(uuId,replyUId).enqueue(new retrofit2.Callback<NorBean>() {
                        @Override
                        public void onResponse(Call<NorBean> call, Response<NorBean> response) {
                            // On success the comment is removed from this screen's list. A
                            // "success" broadcast is sent for any registered receiver.
                            if(response.code() == 200){
                                LoadingDialog.cancelDialogForLoading();
                                SeeAlumnusBean.ValueBean.ListBean listBean = seeFriendCricle.get(groupPosition);
                                // The count is decremented only when the captured comment was
                                // actually found and removed, so a comment that is already gone
                                // does not lower it twice.
                                if (listBean.getComments().remove(longPressed)) {
                                    listBean.setCommentNum(listBean.getCommentNum() - 1);
                                    adapter.notifyDataSetChanged();
                                }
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

    private void initData() {
        // Loads the posts once; the list and the adapter are only set when at least one post comes
        // back, so an empty result leaves no adapter and nothing on screen.
        Api.getDefault(ApiType.LIULINAGBANG).seeAlumnus(uuId,"",0,null).enqueue(new retrofit2.Callback<SeeAlumnusBean>() {
            @Override
            public void onResponse(Call<SeeAlumnusBean> call, Response<SeeAlumnusBean> response) {
                if(response.code() == 200){
                    SeeAlumnusBean body = response.body();
                    if(body!= null){
                        seeFriendCricle = body.getValue().getList();
                        if(seeFriendCricle != null && seeFriendCricle.size()>0){
                            adapter = new AlumnusAdapter(mContext, seeFriendCricle, valueBean);
                            rlAlumnus.setAdapter(adapter);
                            int l = seeFriendCricle.size();
                            // Every post is expanded so all its comments show, and the group click
                            // listener keeps them that way.
                            for (int i = 0; i < l; i++) {
                                rlAlumnus.expandGroup(i);
                            }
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
}
