/*
 * Lists class members with avatar, name, work unit, class name and role, using the
 * class_member_item row layout and a tag-stored ViewHolder for recycled views. The logged-in
 * user's id is read from Session once, when the adapter is built. Each bind compares that id with
 * the member's id.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassMember;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.Session;

import java.util.List;

public class ListViewAdapter4 extends BaseAdapter {
    private Context context;
    private String roleStatus;
    private int joinStatus;
    /**
     * A single holder field shared by every getView call; it is reset and reassigned each time, so
     * it refers only to the row being bound.
     */
    private ViewHolder holder = null;
    private LayoutInflater mInflater;
    private List<ClassMember.BodyBean.ClassMemberBean> list;
    private int friendid;
    /**
     * Read at construction, so Session.newInstance().user must already be set. A later change of
     * user is not seen by this adapter.
     */
    private int userId = Session.newInstance().user.getUserId();

    public ListViewAdapter4(Context mContext, List<ClassMember.BodyBean.ClassMemberBean> datas) {
        this.list = datas;
        this.mInflater = LayoutInflater.from(mContext);
        this.context = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        holder = null;

        if (view == null) {
            view = mInflater.inflate(R.layout.class_member_item, null);
            holder = new ViewHolder();
            holder.usrName = (TextView) view.findViewById(R.id.tv);
            holder.tvDes = (TextView) view.findViewById(R.id.tv_des);
            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
            holder.tv_identity = (TextView) view.findViewById(R.id.tv_identity);
            holder.circleImageView = (CircleImageView) view.findViewById(R.id.iv_head);
            holder.tvClassAbb = (TextView) view.findViewById(R.id.class_abb);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The role is kept in a field on each bind and shown in tv_identity below.
        roleStatus = list.get(position).getRole();
        joinStatus = list.get(position).getStatus();
        holder.usrName.setText(list.get(position).getUserName());
        holder.tvDes.setText(list.get(position).getWorkUnit());
        holder.tvClassAbb.setText(list.get(position).getClassName());
        // Only a null path falls back to user_icon; an empty string is still handed to Glide.
        if (list.get(position).getCompressimg() != null) {
            //圆形头像
            Glide.with(context).load(list.get(position).getCompressimg()).into(holder.circleImageView);

        }else {
            Glide.with(context).load(R.mipmap.user_icon).into(holder.circleImageView);

        }

                // Identity and class abbreviation are made visible on every bind, whatever a
                // recycled view had before.
                holder.tv_identity.setVisibility(View.VISIBLE);
                holder.tvClassAbb.setVisibility(View.VISIBLE);
                // Comparing the stored id with the row's userId picks out the logged-in teacher's
                // own row, whose name is then set from the bean.
                holder.tv_identity.setText(roleStatus);

                //判断拉取的数据中是否有当前登录老师的用户id
                if (userId == list.get(position).getUserId()) {
                    holder.usrName.setText(list.get(position).getUserName());
                }

        return view;
    }

    private static class ViewHolder {
        TextView usrName;
        RelativeLayout relativeLayout;
        TextView tv_identity;
        TextView tvDes;
        TextView tvClassAbb;
        CircleImageView circleImageView;
    }
}
