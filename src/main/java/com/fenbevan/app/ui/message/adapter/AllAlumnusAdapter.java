/*
 * Feeds an Android expandable list in which each group row is one alumni-circle post and each
 * child row is one of its comments. getGroupView binds the author, text, images and like and
 * comment counters, and wires the row's controls to network calls that delete the post, add a
 * comment, like it or unlike it. On success, comment, pointLike and delete edit the matching item
 * of parentList in place and call notifyDataSetChanged instead of reloading. The like calls also
 * send "jia" or "jian" broadcasts carrying the post id and the updated bean. getChildrenCount and
 * getChildView together show at most five comments behind a "more" row, toggled by the post's
 * isMore flag. Fields such as bean, split, sb and comment are scratch space that each bind or
 * callback overwrites.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
 * description：校友相册 朋友圈adapter
 */
public class AllAlumnusAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate views, load images and show toasts, and cast to BaseActivity for the loading
     * dialog and the picture viewer, so those paths need a BaseActivity here.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy: likes, comments, counters and isMore are changed on
     * its items, so the caller sees every edit.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean> parentList;
    private LayoutInflater mInflater;
    /**
     * Replaced by a new EvaluationImageAdapter each time a post with more than one image is bound.
     */
    private EvaluationImageAdapter adapter;
    private List<String> imageList;
    /**
     * Only its uuid is read, for the delete-post request; the comment and like requests send the
     * uuId field instead.
     */
    private LoginInfoBean.ValueBean userBean;
    private String uuId;
    private HashMap<Integer, View> mHashMap;
    private InputDialog inputDialog;
    private Date date;
    /**
     * Formats the local timestamp given to a comment appended after a successful post.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Points at the post being updated inside a callback; it is reassigned before each use.
     */
    private SeeAlumnusBean.ValueBean.ListBean bean;
    /**
     * Reused by every pointLike success and cleared before it is filled.
     */
    private StringBuilder sb;
    private StringBuilder sbGreat;
    /**
     * When true, the "more" icon that opens the delete menu is shown on every post; when false it
     * is hidden on all of them.
     */
    private boolean flag;
    /**
     * Set to the current group's comment list at the start of each getChildView call.
     */
    private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> comment;
    /**
     * Holds the image URLs of the most recently bound post.
     */
    private String[] split;
    private String myName;

    public AllAlumnusAdapter(Context context, List<SeeAlumnusBean.ValueBean.ListBean> seeFriendCricle, String uuId, LoginInfoBean.ValueBean userBean, boolean flag) {
        this.parentList = seeFriendCricle;
        this.context = context;
        this.userBean = userBean;
        this.uuId = uuId;
        mInflater = LayoutInflater.from(context);
        mHashMap = new HashMap<>();
        sb = new StringBuilder();
        this.flag = flag;
        // myName is read once, when the adapter is created. pointLike appends it to the names of
        // users who liked a post, delete removes it from them, and comment names its author by it.
        myName = (String) SharedPreferencesUtil.get(context, "name", "");
    }

    /**
     * One group per post; parentList must not be null.
     */
    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    /**
     * Counts child rows, including the extra "more" row. Under 6 comments, every comment gets a
     * row. At 6 or more, a collapsed post gets 6 rows (five comments plus "more"), and an expanded
     * one gets every comment plus a collapse row. For example, 8 comments give 6 rows collapsed
     * and 9 rows expanded.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int s = parentList.get(groupPosition).getComments().size();
        if (s >= 6) {
            if (parentList.get(groupPosition).isMore) {
                s++;
            } else {
                s = 6;
            }
        }
        return s;
    }

    /**
     * The binding code reads data straight from parentList by position, not through these lookups.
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
     * A new item_alumnus view is inflated on each call and the recycled view is not reused. Each
     * row's listeners therefore capture their own groupPosition.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        view = mInflater.inflate(R.layout.item_alumnus, null);
        CircleImageView ivUserIcon = (CircleImageView) view.findViewById(R.id.iv_user_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvDianzanCount = (TextView) view.findViewById(R.id.tv_dianzan_count);
        TextView tvEvaCount = (TextView) view.findViewById(R.id.tv_eva_count);
        StretchyTextView spreadTextview = (StretchyTextView) view.findViewById(R.id.spread_textview);
        MyGridView gvImage = (MyGridView) view.findViewById(R.id.gv_image);
        final ImageView ivGengDuo = (ImageView) view.findViewById(R.id.iv_gengduo);
        RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.id_item_image);
        RelativeLayout rlDianzan = (RelativeLayout) view.findViewById(R.id.rl_dianzan);
        RelativeLayout rlPinglun = (RelativeLayout) view.findViewById(R.id.rl_pinglun);
        final TextView dianzan = (TextView) view.findViewById(R.id.dianzan);
        ImageView ivDianZan = (ImageView) view.findViewById(R.id.iv1);
        ImageView ivPingLun = (ImageView) view.findViewById(R.id.iv2);
        final LinearLayout llZan = (LinearLayout) view.findViewById(R.id.ll_zan);
        // Avatar, nickname and class name come straight from the post.
        ImageLoaderUtils.displaySmallPhoto(context, ivUserIcon, parentList.get(groupPosition).getHeadimgurl());
        tvName.setText(parentList.get(groupPosition).getNickname());
        tvClassName.setText(parentList.get(groupPosition).getClassname());
        if (flag)
            ivGengDuo.setVisibility(View.VISIBLE);
        else
            ivGengDuo.setVisibility(View.GONE);
        // imgUrl is a comma-separated list of image URLs. "a.jpg" gives one entry and uses the
        // single RoundImageView. "a.jpg,b.jpg" gives two entries and fills the grid. A string of
        // only commas such as ",," splits to length 0, because String.split drops trailing empty
        // strings, and both image views are hidden.
        if (!TextUtils.isEmpty(parentList.get(groupPosition).getImgUrl())) {
            if (parentList.get(groupPosition).getImgUrl().length() > 0) {
                split = parentList.get(groupPosition).getImgUrl().split(",");
                if (split.length == 0) {
                    gvImage.setVisibility(View.GONE);
                    roundImageView.setVisibility(View.GONE);
                } else if (split.length == 1) {
                    roundImageView.setVisibility(View.VISIBLE);
                    gvImage.setVisibility(View.GONE);
                    ImageLoaderUtils.display(context, roundImageView, split[0]);
                } else if (split.length > 1) {
                    // Each multi-image bind builds a fresh grid adapter over the split URL array.
                    adapter = new EvaluationImageAdapter(split, context, true, true);
                    gvImage.setAdapter(adapter);
                    gvImage.setVisibility(View.VISIBLE);
                    roundImageView.setVisibility(View.GONE);
                }
            }
        } else {
            gvImage.setVisibility(View.GONE);
            roundImageView.setVisibility(View.GONE);
        }
        // The post text is collapsed to three lines and decoded from the emoji-encoded form that
        // comment() also uses when sending.
        spreadTextview.setMaxLineCount(3);
        if (!TextUtils.isEmpty(parentList.get(groupPosition).getComment())) {

            spreadTextview.setVisibility(View.VISIBLE);
            spreadTextview.setContent(EmojiConvertUtil.decode(parentList.get(groupPosition).getComment()));
        } else {
            spreadTextview.setVisibility(View.GONE);
        }
        // getLikes holds the likers' names joined with "、"; when it is empty, both the names line
        // and its container are hidden.
        if (TextUtils.isEmpty(parentList.get(groupPosition).getLikes())) {
            dianzan.setVisibility(View.GONE);
            llZan.setVisibility(View.GONE);
        } else {
            dianzan.setVisibility(View.VISIBLE);
            dianzan.setText(parentList.get(groupPosition).getLikes());
            llZan.setVisibility(View.VISIBLE);
        }

        ivGengDuo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup offers delete and cancel; cancel only dismisses it.
                final PopupMenu popup = new PopupMenu(context, ivGengDuo);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu_gengduo, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_del:
                                // Deleting shows a loading dialog and calls deleteCircle with
                                // userBean's uuid and the post id. On HTTP 200 it broadcasts
                                // "success" and shows a toast; parentList itself is left unchanged
                                // here.
                                LoadingDialog.showDialogForLoading((BaseActivity) context);
                                Api.getDefault(ApiType.LIULINAGBANG).deleteCircle(userBean.getUuid(), parentList.get(groupPosition).getId()).enqueue(new Callback<NorBean>() {
                                    @Override
                                    public void onResponse(Call<NorBean> call, Response<NorBean> response) {
                                        LoadingDialog.cancelDialogForLoading();
                                        // Responses with any other code close the dialog and show
                                        // no message.
                                        if(response.code() == 200){
                                            ReceiverUtils.sendBroadcast(context,new Intent("success"));
                                            ToastUtil.showNorToast("操作成功");
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<NorBean> call, Throwable t) {
                                        LoadingDialog.cancelDialogForLoading();
                                        // A failed request closes the dialog and shows the generic
                                        // error toast.
                                        ToastUtil.showErrorToast();
                                    }
                                });
                                break;
                            case R.id.action_can:
                                popup.dismiss();
                                break;
                        }
                        return false;
                    }
                });

                popup.show();//showing popup menu
            }
        });
        // A grid tap opens the viewer with the whole comma-separated URL string and the tapped
        // index.
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!TextUtils.isEmpty(parentList.get(groupPosition).getImgUrl())) {
                    if (parentList.get(groupPosition).getImgUrl().length() > 0) {
                        ShowBigPictureActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getImgUrl(), position);
                    }
                }
            }
        });
        roundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single-image view always opens the viewer at index 0.
                ShowBigPictureActivity.startAction((BaseActivity) context, parentList.get(groupPosition).getImgUrl(), 0);
            }
        });
        parentList.get(groupPosition).setLikeNum(parentList.get(groupPosition).getLikeNum());
        parentList.get(groupPosition).setCommentNum(parentList.get(groupPosition).getCommentNum());
        rlPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new InputDialog is made on each tap. Empty text gives a toast; otherwise the
                // text is emoji-encoded and posted through comment() for this group.
                inputDialog = new InputDialog(context, new InputDialog.OnAddBackListener() {
                    @Override
                    public void onAddressBack(String address) {
                        if (!TextUtils.isEmpty(address)) {
                            comment(EmojiConvertUtil.encode(address), groupPosition);
                        } else {
                            ToastUtil.showNorToast("评价内容不能为空");
                        }
                    }
                });
                inputDialog.show();
            }
        });
        rlDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the post's isIsLike: a post not yet liked goes to pointLike, a liked
                // one goes to delete.
                if (!parentList.get(groupPosition).isIsLike()) {
                    pointLike(groupPosition, dianzan, llZan, "1");
                } else {
                    delete(groupPosition, dianzan, llZan, "0");
                }
            }
        });
        // The comment icon and count turn to the highlighted style once the post has at least one
        // comment.
        if (parentList.get(groupPosition).getCommentNum() > 0) {
            ivPingLun.setImageResource(R.mipmap.pinglun_select);
            tvEvaCount.setTextColor(context.getResources().getColor(R.color.a490));
        } else {
            ivPingLun.setImageResource(R.mipmap.eva_count);
            tvEvaCount.setTextColor(context.getResources().getColor(R.color.b9));
        }
        // The like icon and count are highlighted when the current user has liked the post.
        if (parentList.get(groupPosition).isIsLike()) {
            ivDianZan.setImageResource(R.mipmap.dianzan_select);
            tvDianzanCount.setTextColor(context.getResources().getColor(R.color.a490));
        } else {
            ivDianZan.setImageResource(R.mipmap.dianzan_count);
            tvDianzanCount.setTextColor(context.getResources().getColor(R.color.b9));
        }
        tvTime.setText(parentList.get(groupPosition).getTimeDisplay());
        tvDianzanCount.setText(String.valueOf(parentList.get(groupPosition).getLikeNum()));
        tvEvaCount.setText(String.valueOf(parentList.get(groupPosition).getCommentNum()));
        // The delete text is hidden on every post; deletion goes through the popup menu instead.
        tvDelete.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View v;
        comment = parentList.get(groupPosition).getComments();
        if (parentList.get(groupPosition).getComments().size() < 5) {
            v = View.inflate(viewGroup.getContext(), R.layout.new_item_eva, null);
            TextView tvName = (TextView) v.findViewById(R.id.tv_name);
            TextView tvReplayName = (TextView) v.findViewById(R.id.tv_reply_name);
            TextView tvReplayContent = (TextView) v.findViewById(R.id.tv_replay_content);
            TextView tvEvaName = (TextView) v.findViewById(R.id.tv_eva_name);                               //姓名：
            TextView tvEvaContent = (TextView) v.findViewById(R.id.tv_eva_content);                         //内容
            RelativeLayout llReplay = (RelativeLayout) v.findViewById(R.id.ll_replay);
            RelativeLayout rlEva = (RelativeLayout) v.findViewById(R.id.rl_eva);
            // The comment body is decoded from its emoji-encoded form before display.
            tvName.setText(comment.get(childPosition).getUsername() + ":");
            tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
            // A comment with a replusername uses the reply layout, which shows replusername
            // followed by ":" in tvEvaName and username in tvReplayName. Otherwise the plain
            // layout is shown with username and content.
            if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                llReplay.setVisibility(View.VISIBLE);
                rlEva.setVisibility(View.GONE);
                tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");                       //回复:
                tvReplayName.setText(comment.get(childPosition).getUsername());                                 //姓名:
                tvReplayContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
            } else {
                llReplay.setVisibility(View.GONE);
                rlEva.setVisibility(View.VISIBLE);
            }
        } else {
            if (parentList.get(groupPosition).isMore) {
                // In the expanded state the row after the last comment, at index comments.size(),
                // is the collapse link.
                if (childPosition == parentList.get(groupPosition).getComments().size()) {
                    v = View.inflate(context, R.layout.item_more, null);
                    TextView tv = (TextView) v.findViewById(R.id.tv);
                    tv.setText("点击收起评论");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collapsing makes getChildrenCount return 6 again on the refresh, so
                            // only five comments and the "more" row stay.
                            parentList.get(groupPosition).isMore = false;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    v = View.inflate(viewGroup.getContext(), R.layout.new_item_eva, null);
                    TextView tvName = (TextView) v.findViewById(R.id.tv_name);
                    TextView tvReplayName = (TextView) v.findViewById(R.id.tv_reply_name);
                    TextView tvEvaName = (TextView) v.findViewById(R.id.tv_eva_name);                       //回复
                    TextView tvReplayContent = (TextView) v.findViewById(R.id.tv_replay_content);
                    TextView tvEvaContent = (TextView) v.findViewById(R.id.tv_eva_content);
                    RelativeLayout llReplay = (RelativeLayout) v.findViewById(R.id.ll_replay);              //回复
                    RelativeLayout rlEva = (RelativeLayout) v.findViewById(R.id.rl_eva);                    //普通文字
                    tvName.setText(comment.get(childPosition).getUsername() + ":");
                    tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
                    if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                        llReplay.setVisibility(View.VISIBLE);
                        rlEva.setVisibility(View.GONE);
                        tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");
                        tvReplayName.setText(comment.get(childPosition).getUsername());

                        tvReplayContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
                    } else {
                        llReplay.setVisibility(View.GONE);
                        rlEva.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // Position 5 is the sixth and last row that getChildrenCount gives a collapsed
                // post, so it becomes the expand link.
                if (childPosition == 5) {
                    v = View.inflate(context, R.layout.item_more, null);
                    TextView tv = (TextView) v.findViewById(R.id.tv);
                    tv.setText("点击查看更多评论");
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding makes getChildrenCount return the comment count plus one
                            // on the refresh.
                            parentList.get(groupPosition).isMore = true;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    v = View.inflate(viewGroup.getContext(), R.layout.new_item_eva, null);
                    TextView tvName = (TextView) v.findViewById(R.id.tv_name);
                    TextView tvReplayName = (TextView) v.findViewById(R.id.tv_reply_name);
                    TextView tvReplayContent = (TextView) v.findViewById(R.id.tv_replay_content);
                    TextView tvEvaName = (TextView) v.findViewById(R.id.tv_eva_name);                           //回复
                    TextView tvEvaContent = (TextView) v.findViewById(R.id.tv_eva_content);
                    RelativeLayout llReplay = (RelativeLayout) v.findViewById(R.id.ll_replay);
                    RelativeLayout rlEva = (RelativeLayout) v.findViewById(R.id.rl_eva);
                    tvName.setText(comment.get(childPosition).getUsername() + ":");
                    tvEvaContent.setText(EmojiConvertUtil.decode(comment.get(childPosition).getComment()));
                    if (!TextUtils.isEmpty(comment.get(childPosition).getReplusername())) {
                        llReplay.setVisibility(View.VISIBLE);
                        rlEva.setVisibility(View.GONE);
                        tvEvaName.setText(comment.get(childPosition).getReplusername() + ":");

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
     * Posts a comment on the post at groupPosition. The body is JSON with "id" (the post id as a
     * string) and "comment" (the already-encoded text), sent with uuId. The loading dialog stays
     * up until either callback runs.
     */
    private void comment(final String comment, final int groupPosition) {

        LoadingDialog.showDialogForLoading((BaseActivity) context);
        final Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(parentList.get(groupPosition).getId()));
        map.put("comment", comment);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
        Api.getDefault(ApiType.LIULINAGBANG)
                .comment(uuId, requestBody).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                LoadingDialog.cancelDialogForLoading();
                // Only an HTTP 200 with a non-null body counts as success; any other response
                // closes the dialog silently.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // After a successful post, the new comment is appended locally instead of
                        // reloading the list. It gets the current time formatted as yyyy-MM-dd
                        // HH:mm:ss, the stored "uniqueId" as uid and the signed-in user's myName.
                        bean = parentList.get(groupPosition);
                        if (!TextUtils.isEmpty(comment)) {
                            date = new Date(System.currentTimeMillis());
                            // The count and the list grow together, so tvEvaCount matches the
                            // rows. For example, a fifth comment added to four gives 5 rows. A
                            // sixth added to five, with isMore false, makes getChildrenCount
                            // return 6, and the new comment sits behind the "more" row.
                            bean.setCommentNum(bean.getCommentNum() + 1);
                            commentVo = bean.getComments();
                            commentVoBean = new SeeAlumnusBean.ValueBean.ListBean.CommentsBean();
                            commentVoBean.setComment(comment);
                            commentVoBean.setTimeDisplay(simpleDateFormat.format(date));
                            commentVoBean.setUid((String) SharedPreferencesUtil.get(context, "uniqueId", ""));
                            commentVoBean.setUsername(myName);
                            commentVo.add(commentVoBean);
                            notifyDataSetChanged();
                        }
                    }
                }

            }

            // Callback fields that onResponse uses as working variables.
            private List<SeeAlumnusBean.ValueBean.ListBean.CommentsBean> commentVo;
            private SeeAlumnusBean.ValueBean.ListBean.CommentsBean commentVoBean;

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                // Failure closes the dialog and shows the generic error toast; the post is left
                // unchanged.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Un-likes a post. It calls the same pointLike endpoint as pointLike and applies the reverse
     * local edit, which delete chooses only because isIsLike was true. No loading dialog is shown.
     */
    private void delete(final int groupPosition, final TextView dianzan, final LinearLayout imageView, String flag) {
        Api.getDefault(ApiType.LIULINAGBANG).pointLike(uuId, parentList.get(groupPosition).getId()).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                // Without HTTP 200 and a body, nothing changes and no message is shown.
                if (response.code() == 200 && response.body() != null) {
                    sbGreat = new StringBuilder();
                    likeUserName = parentList.get(groupPosition).getLikes();
                    bean = parentList.get(groupPosition);
                    likeCount = bean.getLikeNum();
                    // With more than one like, only the user's name is removed from the list. With
                    // one like or fewer, the user is taken as the only liker: the names line and
                    // container are hidden and likes is set to null.
                    if (likeCount > 1) {
                        // Drops every name equal to myName from the joined names, then rebuilds
                        // the string with the "、" separator. For example, "A、Me" with myName "Me"
                        // splits to ["A", "Me"], and "Me" is skipped. It is rejoined as "A、", and
                        // deleteCharAt then strips the final separator to give "A".
                        replace = likeUserName;
                        split = replace.split("、");
                        for (int i = 0; i < split.length; i++) {
                            // skip empty slots and the entries equal to myName
                            if (!TextUtils.isEmpty(split[i]) && !split[i].equals(myName)) {
                                sbGreat.append(split[i]).append("、");
                            }
                        }
                        // Drops the trailing "、"; nothing is left when myName was the only name.
                        if (sbGreat.length() > 0) {
                            sbGreat.deleteCharAt(sbGreat.length() - 1);
                        }
                        newLikeUserName = sbGreat.toString();
                        parentList.get(groupPosition).setLikes(newLikeUserName);
                    } else {
                        dianzan.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        parentList.get(groupPosition).setLikes(null);
                    }
                    // The like count is decreased and isLike is cleared. The "jian" broadcast then
                    // sends the post id and the updated bean.
                    bean.setLikeNum(likeCount - 1);
                    bean.setIsLike(false);
                    ReceiverUtils.sendBroadcast(context, new Intent("jian").putExtra("friendId", parentList.get(groupPosition).getId()).putExtra("bean", bean));
                    notifyDataSetChanged();
                }
            }

            // A failure shows the generic error toast and leaves the like state unchanged.
            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }

            // Callback fields that onResponse uses as working variables for the name filtering.
            private String likeUserName;
            private int likeCount;
            private String replace;
            private String[] split;
            private String newLikeUserName;
        });
    }

    /**
     * Likes a post. On success, myName is appended to the likers with "、": "A、B" becomes "A、B、Me",
     * and an empty or null list becomes just "Me". The count goes up by one and isLike is set.
     */
    private void pointLike(final int groupPosition, final TextView dianzan, final LinearLayout imageView, String flag) {
        Api.getDefault(ApiType.LIULINAGBANG).pointLike(uuId, parentList.get(groupPosition).getId()).enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                if (response.code() == 200 && response.body() != null) {
                    bean = parentList.get(groupPosition);
                    likeUserName = bean.getLikes();
                    likeCount = bean.getLikeNum();
                    // sb is shared across calls, so it is emptied before the new names string is
                    // built.
                    sb.delete(0, sb.length());
                    if (TextUtils.isEmpty(likeUserName)) {
                        sb.append(myName);
                    } else {
                        sb.append(likeUserName).append("、").append(myName);
                    }
                    bean.setLikes(sb.toString());
                    bean.setLikeNum(likeCount + 1);
                    bean.setIsLike(true);
                    // The names line and its container are updated directly as well as through
                    // notifyDataSetChanged, so the row shows the change at once.
                    dianzan.setVisibility(View.VISIBLE);
                    dianzan.setText(sb.toString());
                    imageView.setVisibility(View.VISIBLE);
                    // The "jia" broadcast sends the post id and the updated bean after the local
                    // edit.
                    ReceiverUtils.sendBroadcast(context, new Intent("jia").putExtra("friendId", parentList.get(groupPosition).getId()).putExtra("bean", bean));
                    notifyDataSetChanged();
                }
            }

            // A failure shows the generic error toast and leaves the like state unchanged.
            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }

            // Callback fields that hold the likes string and count read at the start of
            // onResponse.
            private String likeUserName;
            private int likeCount;
        });
    }
}
