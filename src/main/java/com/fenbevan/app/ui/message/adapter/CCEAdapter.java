/*
 * Shows a list of SelectCCEBean people with avatar, user name and work unit, using the
 * item_teacher_name row layout. getView inflates a row only for a new view and caches its views in
 * a tag-stored ViewHolder. It then hides the layout's catalog header, fills the text and loads the
 * avatar with Glide.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

public class CCEAdapter extends BaseAdapter {
    private Context context;
    private List<ClassMember.BodyBean.SelectCCEBean> mList;

    private static class ViewHolder {
        TextView catalog;//目录
        TextView name;
        TextView workPlace;
        CircleImageView head;
    }

    public CCEAdapter(Context mContext, List<ClassMember.BodyBean.SelectCCEBean> selectCCE) {
        this.context = mContext;
        this.mList = selectCCE;
    }

    @Override
    public int getCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_teacher_name, null);

            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.workPlace = (TextView) convertView.findViewById(R.id.tv_item_work_place);
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.iv_item_head);
            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);

            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Hidden on every bind, so this list never shows section headers even on recycled views.
        viewHolder.catalog.setVisibility(View.GONE);


        viewHolder.name.setText(mList.get(position).getUserName());
        viewHolder.workPlace.setText(mList.get(position).getWorkunit());
        // An empty or null image path loads the user_icon2 resource instead. Either way, Glide
        // replaces any load still pending on the reused ImageView.
        if (!TextUtils.isEmpty(mList.get(position).getCompressimg())){
            Glide.with(context).load(mList.get(position).getCompressimg()).into(viewHolder.head);
        }else {
            Glide.with(context).load(R.mipmap.user_icon2).into(viewHolder.head);
        }

        return convertView;
    }

}
