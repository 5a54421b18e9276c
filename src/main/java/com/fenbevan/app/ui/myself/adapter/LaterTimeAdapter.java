/*
 * Lists the students recorded as late, one item_sign_num row each, showing a number, name, avatar,
 * time and a fixed late status. Rows reuse recycled views through a tag-held ViewHolder, and
 * getView resets every field it shows on each bind.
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

public class LaterTimeAdapter extends BaseAdapter {

    private Context mContext;
    private List<CheckAttendDetailBean.ValueBean.ListBean> studenlist;

    public LaterTimeAdapter(FragmentActivity activity, List<CheckAttendDetailBean.ValueBean.ListBean> studenlist) {
        this.mContext = activity;
        this.studenlist = studenlist;
    }

    @Override
    public int getCount() {
        // Equals the list size; the list passed to the constructor must not be null.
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
            holder.tvName = ((TextView) convertView.findViewById(R.id.tv_item_name));
            holder.tvTime = ((TextView) convertView.findViewById(R.id.tv_item_date));
            holder.tvStatus = ((TextView) convertView.findViewById(R.id.tv_item_status));
            holder.tvNum = ((TextView) convertView.findViewById(R.id.tv_item_position));
            holder.circleImageView = ((CircleImageView) convertView.findViewById(R.id.iv_item_head));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null head image url loads the bundled user_icon instead, so a recycled row does not
        // keep another student's avatar.
        if (studenlist.get(i).getHeadimgurl()==null){
            Glide.with(mContext).load(R.mipmap.user_icon).into(holder.circleImageView);
        }else {
            Glide.with(mContext).load(studenlist.get(i).getHeadimgurl()).into(holder.circleImageView);
        }
        // i + 1 is computed before the dot is joined, so index 0 shows "1.".
        holder.tvNum.setText(i + 1 + ".");
        holder.tvName.setText(studenlist.get(i).getStudentname());
        holder.tvStatus.setText("迟到");
        // Background and text colour are set on every bind, so the status label looks the same
        // whatever the layout defaults are.
        holder.tvStatus.setBackground(null);
        holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_color_66));
        holder.tvTime.setText(studenlist.get(i).getTimeDisplay());
        return convertView;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvTime;
        private TextView tvStatus;
        private TextView tvNum;
        private CircleImageView circleImageView;
    }
}
