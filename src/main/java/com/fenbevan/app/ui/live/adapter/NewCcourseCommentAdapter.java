/*
 * A ListView adapter for course or audio comments that shows each item's avatar, name, text and
 * time. It accepts a list of any ResultBean subtype, which lets NewCommentAdapter reuse it for
 * live comments. Row views are reused through a holder kept in the view tag. The avatar loads from
 * the item's compressed image url, with a drawable built from the name as the placeholder.
 */
package com.fenbevan.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CourseCommentBean;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

import java.util.List;

/**
 * 课程/音频评论列表：头像、昵称、内容、时间（直播评论见子类 NewCommentAdapter）
 */
public class NewCcourseCommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The wildcard type lets subclasses pass lists of ResultBean subtypes. The list is stored by
     * reference, so later changes to it appear after notifyDataSetChanged.
     */
    private List<? extends CourseCommentBean.BodyBean.PagelistBean.ResultBean> mDatas;
    private LayoutInflater inflater;

    public NewCcourseCommentAdapter(Context mContext, List<? extends CourseCommentBean.BodyBean.PagelistBean.ResultBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions are used as ids.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The four views are inflated and looked up only for new rows; recycled rows reuse the
        // holder from their tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_comment, viewGroup, false);
            holder = new ViewHolder();
            holder.imgAvatar = (ImageView) view.findViewById(R.id.img_comment_avatar);
            holder.tvName = (TextView) view.findViewById(R.id.tv_comment_name);
            holder.tvText = (TextView) view.findViewById(R.id.tv_comment_text);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_comment_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every field is set on each bind, because a recycled row still shows the previous item's
        // values.
        CourseCommentBean.BodyBean.PagelistBean.ResultBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvText.setText(bean.getText());
        holder.tvTime.setText(bean.getTime());
        // 没有头像时显示名字首字
        ImageLoaderUtils.displayCircleAvatar(mContext, holder.imgAvatar, bean.getCompressimg(),
                PlaceHolder.createDrawable(mContext, bean.getName()));
        return view;
    }

    private static class ViewHolder {
        ImageView imgAvatar;
        TextView tvName;
        TextView tvText;
        TextView tvTime;
    }
}
