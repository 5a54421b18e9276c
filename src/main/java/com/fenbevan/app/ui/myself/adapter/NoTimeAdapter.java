/*
 * Lists the students from an attendance detail as absent entries. Each row shows a 1-based number,
 * the student's name and head image, and a fixed absent status, with the time field hidden. Rows
 * are recycled through the ViewHolder kept in the view's tag, and every bind resets the status
 * text, background and colour.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CheckAttendDetailBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

public class NoTimeAdapter extends BaseAdapter {

    private Context mContext;
    private List<CheckAttendDetailBean.ValueBean.ListBean> studenlist;

    public NoTimeAdapter(FragmentActivity activity, List<CheckAttendDetailBean.ValueBean.ListBean> studenlist) {
        mContext = activity;
        this.studenlist = studenlist;
    }

    @Override
    public int getCount() {
        // studenlist must be non-null because size() is called without a guard; an empty list
        // gives no rows.
        return studenlist.size() > 0 ? studenlist.size() : 0;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_num, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_date);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_status);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_position);
            holder.circleImageView = (CircleImageView) convertView.findViewById(R.id.iv_item_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only a null URL falls back to the bundled user icon; any other value, including an empty
        // string, is passed to Glide unchanged.
        if (studenlist.get(i).getHeadimgurl() == null) {
            Glide.with(mContext).load(R.mipmap.user_icon)
                    .into(holder.circleImageView);
        } else {
            Glide.with(mContext).load(studenlist
                    .get(i).getHeadimgurl())
                    .into(holder.circleImageView);
        }
        // Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
        holder.tvNum.setText((i + 1) + ".");
        holder.tvName.setText(studenlist.get(i).getStudentname());
        // Every bind forces the absent label, removes the background and applies txt_color_66, so
        // a recycled row always ends up with this style.
        holder.tvStatus.setText("缺课");
        holder.tvStatus.setBackground(null);
        holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_color_66));
        // Hidden on every bind, so this list never shows the time field.
        holder.tvTime.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvStatus;
        TextView tvNum;
        CircleImageView circleImageView;
    }
}
