/*
 * Lists comment and like messages in a ListView, one row per SeeMessageBean. getView inflates
 * item_show_msg only when no recycled view is given, keeps a ViewHolder in the view's tag
 * (ButterKnife fills its fields), then fills the avatar, name, class name, decoded content and
 * time from the bean at the position. The row picture is shown only when the bean has a non-empty
 * image URL. Tapping it opens ShowBigPictureActivity, which casts the constructor's Context to
 * BaseActivity.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ShowMesBean;
import com.fenbevan.app.ui.message.ShowBigPictureActivity;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.EmojiConvertUtil;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 查看评论点赞消息的adapter
 */
public class ShowMesAdaper extends BaseAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list are what getView reads.
     */
    private List<ShowMesBean.BodyBean.SeeMessageBean> mList;
    private Context context;

    private LayoutInflater mInflater;

    public ShowMesAdaper(Context mContext, List<ShowMesBean.BodyBean.SeeMessageBean> seeMessageBeen) {
        this.mList = seeMessageBeen;
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Equals the list size, so an empty list gives 0 rows; a null list throws here.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the bean; code needing the data must index mList itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the XML root are not applied to
            // the row.
            convertView = mInflater.inflate(R.layout.item_show_msg, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //用户头像
        ImageLoaderUtils.displaySmallPhoto(context, viewHolder.ivUserIcon, mList.get(position).getCompressimg());

        // Visibility is set in both branches because a recycled row may still carry the state of
        // an earlier item, for example a hidden picture.
        if (mList.get(position).getImgUrl()!=null&&mList.get(position).getImgUrl().length()>0) {
            viewHolder.ivImage.setVisibility(View.VISIBLE);

            ImageLoaderUtils.display(context, viewHolder.ivImage, mList.get(position).getImgUrl());
        } else {
            viewHolder.ivImage.setVisibility(View.GONE);
        }
        viewHolder.tvUserName.setText(mList.get(position).getCommentUserName());
        viewHolder.tvClassName.setText(mList.get(position).getCommentClassName());
        viewHolder.tvEvaContent.setText(EmojiConvertUtil.decode(mList.get(position).getLikeAndComment()));
        viewHolder.tvEvaTime.setText(mList.get(position).getCommentCreateTime());

        // A fresh listener is attached on each bind so it captures this call's position. The URL
        // is checked again at click time because mList is shared and read only when the tap
        // happens.
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(position).getImgUrl()!=null&&mList.get(position).getImgUrl().length()>0) {
                    ShowBigPictureActivity.startAction((BaseActivity) context, mList.get(position).getImgUrl(),0);

                }
            }
        });

        viewHolder.ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_user_icon)
        CircleImageView ivUserIcon;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.tv_eva_content)
        TextView tvEvaContent;
        @Bind(R.id.tv_eva_time)
        TextView tvEvaTime;
        @Bind(R.id.iv_image)
        ImageView ivImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
