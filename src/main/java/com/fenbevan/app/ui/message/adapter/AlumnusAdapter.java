/*
 * Renders a feed of posts in an ExpandableListView. Each group row is one post (avatar, text,
 * images, like names and counts), and each child row is one of its comments. A post with six or
 * more comments shows five comments plus a toggle row until it is expanded. Like, comment and
 * delete taps call the remote Api. On success the callbacks edit the same ListBean objects held in
 * parentList and call notifyDataSetChanged, so every row is rebuilt from that shared list. Like
 * changes made elsewhere arrive through the "jia" and "jian" broadcasts and patch the posts with a
 * matching id.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.AliPayBean;
import com.fenbevan.app.entity.bean.LoginInfoBean;
import com.fenbevan.app.entity.bean.NorBean;
import com.fenbevan.app.entity.bean.SeeAlumnusBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.message.ShowAllMesActivity;
import com.fenbevan.app.ui.message.ShowBigPictureActivity;
import com.fenbevan.app.ui.myself.InputDialog;
import com.fenbevan.app.ui.view.MyGridView;
import com.fenbevan.app.ui.view.RoundImageView;
import com.fenbevan.app.ui.view.StretchyTextView;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.EmojiConvertUtil;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.SharedPreferencesUtil;
import com.fenbevan.app.util.ToastUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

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
 * 朋友圈
 */
public class AlumnusAdapter extends BaseExpandableListAdapter {
    /**
     * Besides inflating and loading resources, this is cast to BaseActivity for the loading dialog
     * and for starting activities, so any other Context type fails with a ClassCastException on
     * those taps.
     */
    private Context context;
    /**
     * The constructor keeps the caller's list reference. Counts, like names, comments and isMore
     * are changed directly on these beans, so the caller's list sees every change.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean> parentList;//一级列表对象
    private InputDialog inputDialog;//评论dialog
    /**
     * The logged-in user. getUuid is sent with every request, getNickname is written into local
     * like and comment data, and getUniqueId decides whether the delete button is shown.
     */
    private LoginInfoBean.ValueBean userBean;
    private Integer flag = null;
    /**
     * Reused by pointLike to build the new like-name string. It is emptied before each use, so its
     * old content never leaks into the next post.
     */
    private StringBuilder sb;
    private LayoutInflater mInflater;
    private HashMap<Integer, View> mHashMap;
    /**
     * Scratch reference to the post that a network callback is updating. It is overwritten by each
     * response, so read it only right after it is assigned.
     */
    private SeeAlumnusBean.ValueBean.ListBean bean;
    private List<String> imageList;
    private EvaluationImageAdapter adapter;
    /**
     * Image URLs of the group row last bound, rebuilt from the comma-separated getImgUrl in every
     * getGroupView call.
     */
    private String[] split;
    /**
     * Comment list of the group whose child row is being bound. It is set at the top of
     * getChildView and read by index in the same call.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> comment;
    /**
     * Built fresh by delete to hold the like names left after the user's own nickname is removed.
     */
    private StringBuilder sbGreat;
    /**
     * Post id taken from the last like broadcast. It falls back to 0 when the intent carries no
     * "friendId" extra.
     */
    private int friendId;
    private SeeAlumnusBean.ValueBean.ListBean bean2;
    /**
     * Timestamp format written into comments that are added locally after a successful post, for
     * example "2000-01-01 08:30:00".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Date date;

    /**
     * Stores the references and registers stringBroadcastReceiver for the "jia" and "jian"
     * actions. From this point the adapter keeps handling those broadcasts until
     * unregisterReceiver runs.
     */
    public AlumnusAdapter(Context mContext, List<SeeAlumnusBean.ValueBean.ListBean> seeFriendCricle,
                          LoginInfoBean.ValueBean user) {
        parentList = seeFriendCricle;
        context = mContext;
        userBean = user;
        mInflater = LayoutInflater.from(context);
        mHashMap = new HashMap<>();
        sb = new StringBuilder();
        ReceiverUtils.registerReceiver(context, "jia", "jian", stringBroadcastReceiver);
    }

    /**
     * Stops the like broadcasts; the owner calls it when it drops this adapter or closes.
     */
    public void unregisterReceiver() {
        ReceiverUtils.unregisterReceiver(context, stringBroadcastReceiver);
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    /**
     * Adds a toggle row when a post has six or more comments. For example, 8 comments collapsed
     * give 6 rows (comments 0–4 plus "see more" at index 5), and expanded give 9 rows (8 comments
     * plus "collapse" at index 8). With 5 or fewer comments, the count is simply the comment
     * count.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int i = parentList.get(groupPosition).getComments().size();
        if (i >= 6) {
            if (parentList.get(groupPosition).isMore) {
                i += 1;
            } else {
                i = 6;
            }
        }
        return i;
    }

    /**
     * Rows are read straight from parentList by position, so the group and child lookups return
     * null and the ids are 0.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Inflates a new item_alumnus row on every call without reusing convertView, then binds the
     * post fields and wires the click listeners. Each listener captures groupPosition and reads
     * parentList when tapped, so it sees the current bean rather than the values present at bind
     * time.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view1 = mInflater.inflate(R.layout.item_alumnus, null);
        CircleImageView ivUserIcon = view1.findViewById(R.id.iv_user_icon);
        TextView tvName = view1.findViewById(R.id.tv_name);
        TextView tvDelete = view1.findViewById(R.id.tv_delete);
        TextView tvClassName = view1.findViewById(R.id.tv_class_name);
        TextView tvTime = view1.findViewById(R.id.tv_time);
        TextView tvDianzanCount = view1.findViewById(R.id.tv_dianzan_count);
        TextView tvEvaCount = view1.findViewById(R.id.tv_eva_count);
        StretchyTextView spreadTextview = view1.findViewById(R.id.spread_textview);
        MyGridView gvImage = view1.findViewById(R.id.gv_image);
        RoundImageView roundImageView = view1.findViewById(R.id.id_item_image);
        RelativeLayout rlDianzan = view1.findViewById(R.id.rl_dianzan);
        RelativeLayout rlPinglun = view1.findViewById(R.id.rl_pinglun);
        TextView dianzan = view1.findViewById(R.id.dianzan);
        ImageView ivDianZan = view1.findViewById(R.id.iv1);
        ImageView ivPingLun = view1.findViewById(R.id.iv2);
        LinearLayout llZan = view1.findViewById(R.id.ll_zan);
        ImageLoaderUtils.displaySmallPhoto(context, ivUserIcon, parentList.get(groupPosition).getHeadimgurl());
        tvName.setText(parentList.get(groupPosition).getNickname());
        tvClassName.setText(parentList.get(groupPosition).getClassname());
        // Picks a layout by image count. One URL shows the single RoundImageView, several URLs
        // fill the grid, and a null or empty string hides both views.
        if (!TextUtils.isEmpty(parentList.get(groupPosition).getImgUrl()) && parentList.get(groupPosition).getImgUrl().length() > 0) {
            split = parentList.get(groupPosition).getImgUrl().split(",");
            // String.split drops trailing empty strings, so a value made only of commas such as
            // ",," yields length 0 and hides both image views.
            if (split.length == 0) {
                gvImage.setVisibility(View.GONE);
                roundImageView.setVisibility(View.GONE);
            } else if (split.length == 1) {
                roundImageView.setVisibility(View.VISIBLE);
                gvImage.setVisibility(View.GONE);
                ImageLoaderUtils.display(context, roundImageView, split[0]);
            } else if (split.length > 1) {
                // A new EvaluationImageAdapter is built for every bind from the split URL array.
                adapter = new EvaluationImageAdapter(split, context, true, true);
                gvImage.setAdapter(adapter);
                gvImage.setVisibility(View.VISIBLE);
                roundImageView.setVisibility(View.GONE);
            }
        } else {
            gvImage.setVisibility(View.GONE);
            roundImageView.setVisibility(View.GONE);
        }
        // Post text is stored emoji-encoded and decoded before display. It is limited to three
        // lines in the StretchyTextView, and an empty text hides the view.
        spreadTextview.setMaxLineCount(3);
        if (!TextUtils.isEmpty(parentList.get(groupPosition).getComment())) {
            spreadTextview.setVisibility(View.VISIBLE);
            spreadTextview.setContent(EmojiConvertUtil.decode(parentList.get(groupPosition).getComment()));//设置文字
        } else {
            spreadTextview.setVisibility(View.GONE);
        }
        // getLikes holds the liking users' nicknames joined by "、". When it is empty, both the
        // names label and its container are hidden.
        if (TextUtils.isEmpty(parentList.get(groupPosition).getLikes())) {
            dianzan.setVisibility(View.GONE);
            llZan.setVisibility(View.GONE);
        } else {
            dianzan.setVisibility(View.VISIBLE);
            dianzan.setText(parentList.get(groupPosition).getLikes());
            llZan.setVisibility(View.VISIBLE);
        }
        // Opens the picture viewer with the whole comma-separated URL string and the tapped grid
        // index as the start page.
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {//gridview的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(parentList.get(groupPosition).getImgUrl())
                        && parentList.get(groupPosition).getImgUrl().length() > 0) {
                    ShowBigPictureActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getImgUrl(), position);
                }
            }
        });
        // The single-image view always opens the viewer at index 0.
        roundImageView.setOnClickListener(new View.OnClickListener() {//roundimageview的点击事件
            @Override
            public void onClick(View v) {

                ShowBigPictureActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getImgUrl(), 0);
            }
        });
        parentList.get(groupPosition).setLikeNum(parentList.get(groupPosition).getLikeNum());
        parentList.get(groupPosition).setCommentNum(parentList.get(groupPosition).getCommentNum());
        // Opens an InputDialog. Non-empty text is emoji-encoded and posted through comment(), and
        // empty text only shows a toast.
        rlPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog = new InputDialog(context, new InputDialog.OnAddBackListener() {
                    @Override
                    public void onAddressBack(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            comment(EmojiConvertUtil.encode(content), groupPosition);
                        } else {
                            ToastUtil.showNorToast("评价内容不能为空");
                        }
                    }
                });
                inputDialog.show();
            }
        });
        ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//头像的点击事件
                // Compares the post author with the "uniqueId" kept in SharedPreferences. The
                // boolean passed to ShowAllMesActivity is true only for the user's own posts.
                if (parentList.get(groupPosition).getUniqueId().equals(SharedPreferencesUtil.get(context, "uniqueId", ""))) {
                    ShowAllMesActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getUniqueId(), true);
                } else {
                    ShowAllMesActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getUniqueId(), false);
                }
            }
        });
        rlDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isIsLike chooses the local update. An unliked post goes to pointLike, which
                // appends the nickname, and a liked post goes to delete, which removes it.
                if (!parentList.get(groupPosition).isIsLike()) {//点赞
                    pointLike(groupPosition, dianzan, llZan, "1");
                } else {//取消点赞
                    delete(groupPosition, dianzan, llZan, "0");
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is cancelled in both callbacks, so it closes whether the
                // request succeeds or fails.
                LoadingDialog.showDialogForLoading((BaseActivity) context);
                Api.getDefault(ApiType.LIULINAGBANG).deleteCircle(userBean.getUuid(), parentList.get(groupPosition).getId()).enqueue(new Callback<NorBean>() {
                    @Override
                    public void onResponse(Call<NorBean> call, Response<NorBean> response) {
                        LoadingDialog.cancelDialogForLoading();
                        // Only HTTP 200 counts as success. The post stays in parentList here, and
                        // the "success" broadcast is the only signal this code sends.
                        if (response.code() == 200) {
                            ReceiverUtils.sendBroadcast(context, new Intent("success"));
                        }
                    }

                    @Override
                    public void onFailure(Call<NorBean> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                });
            }
        });
        // Comment and like icons and counts are highlighted when the post has comments or the
        // current user has liked it.
        if (parentList.get(groupPosition).getCommentNum() > 0) {//评论数
            ivPingLun.setImageResource(R.mipmap.pinglun_select);
            tvEvaCount.setTextColor(context.getResources().getColor(R.color.a490));
        } else {
            ivPingLun.setImageResource(R.mipmap.eva_count);
            tvEvaCount.setTextColor(context.getResources().getColor(R.color.b9));
        }
        if (parentList.get(groupPosition).isIsLike()) {//点赞
            ivDianZan.setImageResource(R.mipmap.dianzan_select);
            tvDianzanCount.setTextColor(context.getResources().getColor(R.color.a490));
        } else {
            ivDianZan.setImageResource(R.mipmap.dianzan_count);
            tvDianzanCount.setTextColor(context.getResources().getColor(R.color.b9));
        }
        tvTime.setText(parentList.get(groupPosition).getTimeDisplay());
        tvDianzanCount.setText(String.valueOf(parentList.get(groupPosition).getLikeNum()));
        tvEvaCount.setText(String.valueOf(parentList.get(groupPosition).getCommentNum()));
        // The delete button appears only on posts whose author uniqueId equals the logged-in
        // user's.
        if (userBean.getUniqueId().equals(parentList.get(groupPosition).getUniqueId())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        return view1;
    }

    /**
     * Returns one comment row or one toggle row, inflated fresh on every call. A post with fewer
     * than five comments always gets plain comment rows. Otherwise isMore decides whether the
     * toggle sits after the last comment (expanded) or at index 5 (collapsed).
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        comment = parentList.get(groupPosition).getComments();
        View v;
        // A post with exactly five comments falls into the else branch. Since getChildrenCount
        // reports 5 rows for it, neither toggle index is ever reached, and all five rows render as
        // comments.
        if (parentList.get(groupPosition).getComments().size() < 5) {
            v = View.inflate(parent.getContext(), R.layout.new_item_eva, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvReplayName = v.findViewById(R.id.tv_reply_name);
            TextView tvReplayContent = v.findViewById(R.id.tv_replay_content);
            TextView tvEvaName = v.findViewById(R.id.tv_eva_name);
            TextView tvEvaContent = v.findViewById(R.id.tv_eva_content);
            RelativeLayout llReplay = v.findViewById(R.id.ll_replay);
            RelativeLayout rlEva = v.findViewById(R.id.rl_eva);
            tvName.setText(comment.get(childPosition).getUsername() + ":");//此条评论的人昵称
            tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));//此条评论的内容
            // A comment with a replusername is drawn as a reply: the replied-to name goes in
            // tvEvaName and the writer's name and text in the reply layout. Otherwise only the
            // plain layout is shown.
            if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                llReplay.setVisibility(View.VISIBLE);
                rlEva.setVisibility(View.GONE);
                tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");//被评论的人昵称
                tvReplayName.setText(comment.get(childPosition).getUsername());
                tvReplayContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
            } else {
                llReplay.setVisibility(View.GONE);
                rlEva.setVisibility(View.VISIBLE);
            }
        } else {
            if (parentList.get(groupPosition).isMore) {
                // When expanded, the toggle row comes after the last comment. For example, with 8
                // comments it is child index 8, matching the extra row that getChildrenCount adds.
                if (childPosition == parentList.get(groupPosition).getComments().size()) {
                    v = View.inflate(context, R.layout.item_more, null);
                    TextView tv = v.findViewById(R.id.tv);
                    tv.setText("点击收起评论");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collapsing sets isMore on the bean and refreshes, so
                            // getChildrenCount drops back to 6 rows for this post.
                            parentList.get(groupPosition).isMore = false;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    v = View.inflate(parent.getContext(), R.layout.new_item_eva, null);
                    TextView tvName = v.findViewById(R.id.tv_name);
                    TextView tvReplayName = v.findViewById(R.id.tv_reply_name);
                    TextView tvEvaName = v.findViewById(R.id.tv_eva_name);
                    TextView tvReplayContent = v.findViewById(R.id.tv_replay_content);
                    TextView tvEvaContent = v.findViewById(R.id.tv_eva_content);
                    RelativeLayout llReplay = v.findViewById(R.id.ll_replay);
                    RelativeLayout rlEva = v.findViewById(R.id.rl_eva);
                    tvName.setText(comment.get(childPosition).getUsername() + ":");//此条评论的人昵称
                    tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));//此条评论的内容
                    if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                        llReplay.setVisibility(View.VISIBLE);
                        rlEva.setVisibility(View.GONE);
                        tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");//被评论的人昵称
                        tvReplayName.setText(comment.get(childPosition).getUsername());
                        tvReplayContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
                    } else {
                        llReplay.setVisibility(View.GONE);
                        rlEva.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // When collapsed, index 5 is always the "see more" row, because getChildrenCount
                // capped the rows at 6 and only indices 0–4 show comments.
                if (childPosition == 5) {
                    v = View.inflate(context, R.layout.item_more, null);
                    TextView tv = v.findViewById(R.id.tv);
                    tv.setText("点击查看更多评论");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding makes getChildrenCount return comments + 1 on the next
                            // refresh.
                            parentList.get(groupPosition).isMore = true;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    v = View.inflate(parent.getContext(), R.layout.new_item_eva, null);
                    TextView tvName = v.findViewById(R.id.tv_name);
                    TextView tvReplayName = v.findViewById(R.id.tv_reply_name);
                    TextView tvReplayContent = v.findViewById(R.id.tv_replay_content);
                    TextView tvEvaName = v.findViewById(R.id.tv_eva_name);
                    TextView tvEvaContent = v.findViewById(R.id.tv_eva_content);
                    RelativeLayout llReplay = v.findViewById(R.id.ll_replay);
                    RelativeLayout rlEva = v.findViewById(R.id.rl_eva);
                    tvName.setText(comment.get(childPosition).getUsername() + ":");//此条评论的人昵称
                    tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));//此条评论的内容
                    if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                        llReplay.setVisibility(View.VISIBLE);
                        rlEva.setVisibility(View.GONE);
                        tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");//被评论的人昵称
                        tvReplayName.setText(comment.get(childPosition).getUsername());
                        tvReplayContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
                    } else {
                        llReplay.setVisibility(View.GONE);
                        rlEva.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 评论的连接
     */
    private void comment(final String content, final int groupPosition) {
        // Posts a comment as JSON, for example {"id":"42","comment":"<encoded text>"}, with the
        // user's uuid. When the response is 200 with a body, the comment is added locally instead
        // of reloading the feed.
        LoadingDialog.showDialogForLoading((BaseActivity) context);
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(parentList.get(groupPosition).getId()));
        map.put("comment", content);//评价
        // The id is sent as a string because the map is String to String before Gson serialises
        // it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.LIULINAGBANG).comment(userBean.getUuid(), requestBody).enqueue(new Callback<AliPayBean>() {
            private SeeAlumnusBean.ValueBean.ListBean.CommentsBean commentVoBean;
            private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> commentVo;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // A non-200 response only closes the loading dialog, with no toast and no local
                // change.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        bean = parentList.get(groupPosition);
                        if (!TextUtils.isEmpty(content)) {
                            date = new Date(System.currentTimeMillis());
                            // The count is raised by one and the bean is appended, so tvEvaCount
                            // and the child rows agree without refetching.
                            bean.setCommentNum(bean.getCommentNum() + 1);//评论数自增
                            commentVo = bean.getComments();
                            commentVoBean = new SeeAlumnusBean.ValueBean.ListBean.CommentsBean();
                            // Content is stored still emoji-encoded, as it was sent, because
                            // getChildView decodes every comment before showing it.
                            commentVoBean.setComment(content);//评论的内容
                            commentVoBean.setTimeDisplay(simpleDateFormat.format(date));
                            commentVoBean.setUid((String) SharedPreferencesUtil.get(context, "uniqueId", ""));
                            commentVoBean.setUsername(userBean.getNickname());
                            // The new comment is appended to the end. When a post is collapsed
                            // with more than five comments, it stays hidden behind the "see more"
                            // row until expanded.
                            commentVo.add(commentVoBean);//评论集合中
                            notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }


    /**
     * 删除点赞
     */
    private void delete(final int groupPosition, final TextView dianzan, final LinearLayout llZan, final String flag) {
        // Sends the same pointLike request that liking uses, with the post id. Which local change
        // follows is decided by the caller through isIsLike, and this method always takes the undo
        // path.
        Api.getDefault(ApiType.LIULINAGBANG).pointLike(userBean.getUuid(), parentList.get(groupPosition).getId()).enqueue(new Callback<AliPayBean>() {
            private String newLikeUserName;
            private int likeCount;
            private String[] split;
            private String replace;
            private String likeUserName;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Local data changes only on HTTP 200 with a non-null body. Other codes are
                // ignored silently.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        sbGreat = new StringBuilder();
                        likeUserName = parentList.get(groupPosition).getLikes();
                        bean = parentList.get(groupPosition);
                        likeCount = bean.getLikeNum();
                        // Removes the user's nickname from the joined names. For example, likes
                        // "A、Me、B" with nickname "Me" and count 3 splits to ["A", "Me", "B"],
                        // and is rebuilt as "A、B" with count 2.
                        if (likeCount > 1) {
                            replace = likeUserName;
                            // Every entry equal to the nickname is dropped, so a duplicated own
                            // name is removed too.
                            split = replace.split("、");
                            for (int i = 0; i < split.length; i++) {
                                // skip empty slots and the own nickname
                                if (!TextUtils.isEmpty(split[i]) && !split[i].equals(userBean.getNickname())) {
                                    sbGreat.append(split[i]).append("、");
                                }
                            }
                            // Removes the trailing "、" left by the loop. The check prevents an
                            // error when no names remain.
                            if (sbGreat.length() > 0) {
                                sbGreat.deleteCharAt(sbGreat.length() - 1);
                            }
                            newLikeUserName = sbGreat.toString();
                            parentList.get(groupPosition).setLikes(newLikeUserName);
                        } else {
                            // With one like or fewer, the user's like was the only one, so the
                            // names are cleared to null and the label and container are hidden.
                            dianzan.setVisibility(View.GONE);
                            llZan.setVisibility(View.GONE);
                            parentList.get(groupPosition).setLikes(null);
                        }
                        // Lowers the count and clears isLike on the same bean, then refreshes so
                        // the icon and count are redrawn.
                        bean.setLikeNum(likeCount - 1);
                        bean.setIsLike(false);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * 点赞的接口
     */
    private void pointLike(final int groupPosition, final TextView dianzan, final LinearLayout llZan, final String flag) {
        // Adds the user's like locally after a 200 response with a body. For example, likes "A、B"
        // with count 2 and nickname "Me" become "A、B、Me" with count 3, and empty likes become just
        // "Me".
        Api.getDefault(ApiType.LIULINAGBANG).pointLike(userBean.getUuid(), parentList.get(groupPosition).getId()).enqueue(new Callback<AliPayBean>() {
            private String likeUserName;
            private int likeCount;

            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        bean = parentList.get(groupPosition);
                        likeUserName = bean.getLikes();
                        likeCount = bean.getLikeNum();
                        // sb is a shared field, so it is cleared before building, which stops
                        // earlier names from being prepended.
                        sb.delete(0, sb.length());
                        if (TextUtils.isEmpty(likeUserName)) {
                            sb.append(userBean.getNickname());
                        } else {
                            sb.append(likeUserName).append("、").append(userBean.getNickname());
                        }
                        bean.setLikes(sb.toString());
                        bean.setLikeNum(likeCount + 1);
                        bean.setIsLike(true);
                        // The label is set directly and then notifyDataSetChanged rebuilds the
                        // rows from the bean, so the bean values decide what is finally shown.
                        dianzan.setVisibility(View.VISIBLE);
                        dianzan.setText(sb.toString());
                        llZan.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * 接收广播
     */
    private BroadcastReceiver stringBroadcastReceiver = new BroadcastReceiver() {
        // Syncs likes from another screen. The intent carries "friendId" and a serialized ListBean
        // in "bean". "jia" marks the matching posts liked, "jian" marks them unliked, and both
        // copy the like count and names from that bean.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("jia")) {//点赞
                friendId = intent.getIntExtra("friendId", 0);
                bean2 = (SeeAlumnusBean.ValueBean.ListBean) intent.getSerializableExtra("bean");
                for (int i = 0; i < parentList.size(); i++) {
                    // Every post with a matching id is updated, not just the first one. With no
                    // "friendId" extra the id is 0, so only posts with id 0 would change.
                    if (parentList.get(i).getId() == friendId) {
                        parentList.get(i).setLikeNum(bean2.getLikeNum());
                        parentList.get(i).setLikes(bean2.getLikes());
                        parentList.get(i).setIsLike(true);
                    }
                }
            } else if (intent.getAction().equals("jian")) {//取消点赞
                friendId = intent.getIntExtra("friendId", 0);
                bean2 = (SeeAlumnusBean.ValueBean.ListBean) intent.getSerializableExtra("bean");
                for (int i = 0; i < parentList.size(); i++) {
                    if (parentList.get(i).getId() == friendId) {
                        parentList.get(i).setLikeNum(bean2.getLikeNum());
                        parentList.get(i).setLikes(bean2.getLikes());
                        parentList.get(i).setIsLike(false);
                    }
                }
            }
            // Runs for any received action, including ones that matched no post, so the list is
            // redrawn each time.
            notifyDataSetChanged();
        }
    };

}
