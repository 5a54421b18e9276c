/*
 * Fills a ListView with one row per attendance record from the list passed in, every row carrying
 * the same fixed on-time status. getView inflates item_sign_num only when the ListView has no
 * recycled row. It keeps the row's child views in a ViewHolder stored as the row tag, then binds
 * avatar, rank number, name, status and time from the record at that position. The list is held by
 * reference, so changes to it only show after the ListView is told the data changed.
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

public class OnTimeAdapter extends BaseAdapter{
    private Context mContext;
    private List<CheckAttendDetailBean.ValueBean.ListBean> studenlist;
    public OnTimeAdapter(FragmentActivity activity, List<CheckAttendDetailBean.ValueBean.ListBean> studenlist) {
        this.mContext = activity;
        this.studenlist = studenlist;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives 0, otherwise its size.
        return studenlist.size()>0?studenlist.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the record; getView reads the list
        // directly instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row, so one is inflated and its
            // children looked up once; a recycled row brings its holder back through getTag.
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
        // A record with no head image URL gets the bundled user_icon drawable, so a recycled row
        // never keeps the previous student's picture.
        if (studenlist.get(position).getHeadimgurl() == null) {
            Glide.with(mContext).load(R.mipmap.user_icon).into(holder.circleImageView);
        } else {
            Glide.with(mContext).load(studenlist.get(position).getHeadimgurl()).into(holder.circleImageView);
        }
            // position + 1 is computed before "." is appended, so position 0 shows "1." and
            // position 9 shows "10.".
            holder.tvNum.setText(position + 1 + ".");
            holder.tvName.setText(studenlist.get(position).getStudentname());

                // Every row gets the same status text, with the background cleared and
                // txt_color_66 set each time, so no styling from another row survives recycling.
                String type = "准点";
                holder.tvStatus.setText(type);
                holder.tvStatus.setBackground(null);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_color_66));

            holder.tvTime.setText(studenlist.get(position).getTimeDisplay());
            return convertView;

    }
    class ViewHolder {
        TextView tvNum;
        TextView tvName;
        TextView tvStatus;
        TextView tvTime;
        CircleImageView circleImageView;
    }
}
