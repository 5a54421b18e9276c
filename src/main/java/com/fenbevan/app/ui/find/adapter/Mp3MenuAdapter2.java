/*
 * ListView adapter for LookBackDetail entries that shows each video name followed by its 1-based
 * row number, a lock icon for entries that are not free, and a highlight on the current row. Rows
 * are recycled through a ButterKnife-bound ViewHolder kept in the view's tag. The highlighted row
 * comes from mCurrentItem, which setCurrentItem changes without refreshing, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.LookBackDetail;

import java.util.List;

public class Mp3MenuAdapter2 extends BaseAdapter {

    private Context mContext;

    private List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas;
    private LayoutInflater inflater;

    /**
     * -1 matches no position, so nothing is highlighted until setCurrentItem is called.
     */
    private int mCurrentItem = -1;

    private boolean isClick = false;
    private String[] split;

    public Mp3MenuAdapter2(Context mContext, List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas){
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
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is created and stored in the tag only for a freshly inflated row, and reused
        // rows read it back from the tag.
        if (view == null ){
            view = inflater.inflate(R.layout.item_mp3_menu2,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }

        // Two spaces and the 1-based position follow the name, so the third row for a video named
        // X reads "X  3".
        holder.tvCourseName.setText(mDatas.get(position).getVideoName() + "  "+(position + 1));

        // Only the lock icon depends on isFree, and unlike MP3MenuAdapter the play label stays
        // visible on locked rows.
        if(mDatas.get(position).getIsFree() == 0){
            holder.ivLock.setVisibility(View.VISIBLE);
        }else {
            holder.ivLock.setVisibility(View.GONE);
        }

        // Every styled property is set in both branches so that a recycled row does not keep the
        // highlight from an earlier position.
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
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Bind(R.id.tv_play)
        TextView tvPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any int is accepted, and a value outside the list range highlights no row.
     */
    public void setCurrentItem(int currentItem){
        this.mCurrentItem = currentItem;
    }

    public void setClick(boolean isClick){
        this.isClick = isClick;
    }
}
