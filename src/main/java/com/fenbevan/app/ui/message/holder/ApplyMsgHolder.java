/*
 * Binds one friend or group join request to a list row and forwards the user's accept or ignore
 * choice to the ApplyMsgActivity presenter. setData picks the text by whether the request has a
 * group id, and it styles the status button by reply status. onClick routes to friend or group
 * calls by the same test. It then disables both buttons, so the request cannot be sent again while
 * the presenter works.
 */
package com.fenbevan.app.ui.message.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ApplyMsgBean;
import com.fenbevan.app.entity.type.ReplyType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.ApplyMsgActivity;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

public class ApplyMsgHolder extends IViewHolder<ApplyMsgBean> implements View.OnClickListener {
    private TextView tvName;
    private ImageView imgAvatar;
    private TextView tvStatus;
    private TextView tvIngore;
    /**
     * The original status colours and background are captured in the constructor, so a recycled
     * row restyled grey for another status can be restored for an unhandled request.
     */
    private ColorStateList statusTextColors;
    private Drawable statusBackground;

    public ApplyMsgHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_item_avatar);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_item_status);
        tvIngore = (TextView) itemView.findViewById(R.id.tv_item_ignore);
        statusTextColors = tvStatus.getTextColors();
        statusBackground = tvStatus.getBackground();

    }

    @Override
    public void setData(ApplyMsgBean data) {
        super.setData(data);
        // A cgid of 0 marks a friend request; any other value is a group request, and the text
        // then names the group.
        if(data.getCgid() == 0){
            tvName.setText(data.getName()+ "请求添加你为好友");
        }else {
            tvName.setText(data.getName()+ "请求加入" + data.getGpname());
        }
        ImageLoaderUtils.displayRoundedCornersAvatar(mContext, imgAvatar,
                data.getCompressimg(),
                PlaceHolder.createDrawable(mContext,data.getName()));

        // Ignore is hidden by default and shown only for unhandled requests.
        tvIngore.setVisibility(View.GONE);
        // Statuses are compared against ReplyType values; a status matching none of the five
        // leaves the status view as the previous bind left it.
        if (data.getStatus() == (ReplyType.Reply.AGREE.getValue())) {
            tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_added));
            tvStatus.setEnabled(false);
        } else if (data.getStatus() == (ReplyType.Reply.UNDEAL.getValue())) {
            // Only this branch restores the captured colours and background and re-enables the
            // button, undoing the grey styling a recycled view may carry.
            tvIngore.setVisibility(View.VISIBLE);
            tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_add));
            tvStatus.setTextColor(statusTextColors);
            tvStatus.setBackgroundDrawable(statusBackground);
            tvStatus.setEnabled(true);
            tvStatus.setOnClickListener(this);
        } else if (data.getStatus() == (ReplyType.Reply.SEND.getValue())) {
            // For SEND the heading is replaced, overriding the text set above.
            tvName.setText("您已添加"+ data.getName()+"为好友" );
            tvStatus.setText(mContext.getResources().getString(R.string.btn_joining));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_tips_color));
            tvStatus.setBackgroundResource(R.drawable.bgstyle_ignore_msg);
            tvStatus.setClickable(false);
        } else if (data.getStatus() == (ReplyType.Reply.RESEND.getValue())) {
            tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_refuse));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_tips_color));
            tvStatus.setBackgroundResource(R.drawable.bgstyle_ignore_msg);
            tvStatus.setClickable(false);
        } else if (data.getStatus() == (ReplyType.Reply.REFUSE.getValue())) {
            tvStatus.setText(mContext.getResources().getString(R.string.btn_apply_refuse));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_tips_color));
            tvStatus.setBackgroundResource(R.drawable.bgstyle_ignore_msg);
            tvStatus.setClickable(false);
        }

        // The ignore listener is attached on every bind, but taps only reach it while the view is
        // visible.
        tvIngore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_status:
                // Casts mContext to ApplyMsgActivity, so this holder works only inside that
                // activity. A friend reply sends the applicant's user id as the relation, and a
                // group reply sends only the apply id.
                if (data.getCgid() == 0) {
                    ((ApplyMsgActivity) mContext).getPresenter()
                            .replyForFriend(data.getApplyid(), data.getUserid(), ReplyType.Reply.AGREE.getValue(), tvStatus, tvIngore);
                } else {
                    ((ApplyMsgActivity) mContext).getPresenter()
                            .replyForGroup(data.getApplyid(),  ReplyType.Reply.AGREE.getValue(), tvStatus, tvIngore );
                }

                tvStatus.setEnabled(false);
                tvIngore.setEnabled(false);
                break;
            case R.id.tv_item_ignore:
                // Ignore uses the same cgid test to choose between the friend and group calls.
                if (data.getCgid() == 0) {
                    ((ApplyMsgActivity) mContext).getPresenter().ignoreFriend(data.getApplyid(), tvStatus, tvIngore);
                } else {
                    ((ApplyMsgActivity) mContext).getPresenter().ignoreGroup(data.getApplyid(), tvStatus, tvIngore);
                }
                tvIngore.setEnabled(false);
                tvStatus.setEnabled(false);
                break;

        }
    }
}
