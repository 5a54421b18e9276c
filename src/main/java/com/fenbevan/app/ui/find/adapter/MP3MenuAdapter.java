/*
 * ListView adapter that lists LookBackDetail entries, showing the video name, creation time,
 * length, comment count and a lock or play label, and highlights one row as current. getView
 * recycles rows through a ButterKnife-bound ViewHolder kept in each row's tag. The highlighted row
 * is the position stored in mCurrentItem by setCurrentItem. That setter does not refresh the list,
 * so the caller has to call notifyDataSetChanged to see the new highlight.
 */
package com.fenbevan.app.ui.find.adapter;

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
import com.fenbevan.app.entity.bean.LookBackDetail;

import java.util.List;

public class MP3MenuAdapter extends BaseAdapter {

    private Context mContext;

    private List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas;
    private LayoutInflater inflater;

    /**
     * -1 matches no position, so no row is highlighted until setCurrentItem is called.
     */
    private int mCurrentItem = -1;

    private boolean isClick = false;
    private String[] split;

    public MP3MenuAdapter(Context mContext, List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas){
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer rather than the bean, so callers must look the
        // bean up in their own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no convertView to reuse, and its holder is
        // stored in the tag so reused rows skip the view lookups.
        if (view == null ){
            view = inflater.inflate(R.layout.item_mp3_menu,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }

        holder.tvCourseName.setText(mDatas.get(position).getVideoName());
        holder.tvMp3Time.setText(mDatas.get(position).getCreateTime());
        // The length is followed by the 分 suffix, so a length of 45 shows as "45分".
        holder.tvMp3Length.setText(mDatas.get(position).getVideoLength()+"分");
        // Concatenating with an empty string turns the count into a String before it is passed to
        // setText.
        holder.tvMp3Eva.setText(mDatas.get(position).getCommentCount()+"");

        // An isFree of 0 shows the lock and hides the play label, and any other value, not only 1,
        // shows the play label instead.
        if(mDatas.get(position).getIsFree() == 0){
            holder.ivLock.setVisibility(View.VISIBLE);
            holder.tvPlay.setVisibility(View.GONE);
        }else {
            holder.ivLock.setVisibility(View.GONE);
            holder.tvPlay.setVisibility(View.VISIBLE);
        }

        // Both branches set the icon, both text colors and the background, because a recycled row
        // may still carry the highlighted style from another position.
        if(mCurrentItem == position){
            holder.ivPlayIcon.setImageResource(R.mipmap.mp3_playing);
            holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.b6192));
            holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.b6192));
            holder.tvPlay.setBackground(mContext.getResources().getDrawable(R.drawable.tv_bg_choose));
        }else {
            holder.ivPlayIcon.setImageResource(R.mipmap.mp3_play);
            holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.group));
            holder.tvPlay.setTextColor(mContext.getResources().getColor(R.color.a1));
            holder.tvPlay.setBackground(mContext.getResources().getDrawable(R.drawable.tv_bg_nor));
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_play_icon)
        ImageView ivPlayIcon;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_mp3_time)
        TextView tvMp3Time;
        @Bind(R.id.tv_mp3_length)
        TextView tvMp3Length;
        @Bind(R.id.tv_mp3_eva)
        TextView tvMp3Eva;
        @Bind(R.id.tv_play)
        TextView tvPlay;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any int is accepted, and a value outside 0 to count minus 1 simply leaves every row
     * unhighlighted.
     */
    public void setCurrentItem(int currentItem){
        this.mCurrentItem = currentItem;
    }

    public void setClick(boolean isClick){
        this.isClick = isClick;
    }
}
