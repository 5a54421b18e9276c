/*
 * A ListView adapter over a catalog of lookback videos. Each row shows the video name and its
 * length followed by "分", and row views are reused through a holder kept as the view's tag.
 */
package com.fenbevan.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.LookBackDetail;

import java.util.List;

/**
 * 课程/回看目录：每行显示视频名称和时长
 */
public class MuluAdapter extends BaseAdapter {

    private List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas;
    private LayoutInflater inflater;

    public MuluAdapter(Context mContext, List<LookBackDetail.BodyBean.LookBackDetailBean> mDatas) {
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // mDatas must not be null, because its size is read without a check.
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids do not stay stable when the data changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle: inflate the row and keep its two
        // TextViews in a holder stored as the tag. A recycled view brings its holder back and
        // skips the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_mulu, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tv_course_name);
            holder.tvLength = (TextView) view.findViewById(R.id.tv_mulu_length);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(mDatas.get(position).getVideoName());
        // The length is joined to "分" as it is, so a length of 45 shows as "45分".
        holder.tvLength.setText(mDatas.get(position).getVideoLength() + "分");
        return view;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvLength;
    }
}
