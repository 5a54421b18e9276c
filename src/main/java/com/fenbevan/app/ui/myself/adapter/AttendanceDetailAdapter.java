/*
 * Binds parallel arrays of names, times and photo URLs to rows of a reused member-item layout, one
 * row per name. getView recycles row views through a ViewHolder stored in each view's tag, then
 * fills the name, the time text (or a fixed fallback when no times were given) and a photo loaded
 * with Glide. The class-abbreviation and identity views of that layout are always hidden here.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

public class AttendanceDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Parallel arrays indexed by list position; mName sets the row count, so mTime (when non-null)
     * and mUrl must be at least as long.
     */
    private String[] mName;
    private String[] mTime;
    private Context context;
    /**
     * Must be non-null: getView indexes it without a null check.
     */
    private String[] mUrl;

    public AttendanceDetailAdapter(Context mContext, String[] name, String[] time, String[] url) {
        context = mContext;
        mInflater = LayoutInflater.from(context);
        this.mName = name;
        this.mTime = time;
        this.mUrl = url;
    }

    @Override
    public int getCount() {
        return mName == null ? 0 : mName.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object, so callers get an Integer, not
        // the row's name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against the list.
            convertView = mInflater.inflate(R.layout.class_member_item, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv);
            holder.tvTime = convertView.findViewById(R.id.tv_des);
            holder.ivPhoto = convertView.findViewById(R.id.iv_head);
            holder.tvClassAbb = convertView.findViewById(R.id.class_abb);
            holder.tvIdentity = convertView.findViewById(R.id.tv_identity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mName[position]);
        // A null time array is allowed and means every row shows the same fixed text instead of a
        // time.
        if (mTime != null) {
            holder.tvTime.setText(mTime[position]);
        } else {
            holder.tvTime.setText("缺课");
        }
        // A URL of exactly one space selects the bundled default icon; any other string, including
        // an empty one, is handed to Glide as the image source.
        if (" ".equals(mUrl[position])) {
            Glide.with(context).load(R.mipmap.user_icon).into(holder.ivPhoto);
        } else {
            Glide.with(context).load(mUrl[position]).into(holder.ivPhoto);
        }
        // The shared layout carries these two extra views, and this list never uses them.
        holder.tvClassAbb.setVisibility(View.GONE);
        holder.tvIdentity.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvTime;
        CircleImageView ivPhoto;
        TextView tvClassAbb;
        TextView tvIdentity;
    }
}
