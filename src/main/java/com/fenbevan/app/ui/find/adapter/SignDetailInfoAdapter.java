/*
 * ListView adapter for sign-up records in which each row shows a 1-based number, the user's name
 * and mobile number, and a status label chosen from isVerif. Rows are recycled through a
 * ViewHolder kept in the view's tag. The list is read by reference, so a caller that edits it must
 * call notifyDataSetChanged.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.QuerySignInfoBean;

import java.util.List;

public class SignDetailInfoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<QuerySignInfoBean.BodyBean.SignUpBean> mList;
    private Context context;

    public SignDetailInfoAdapter(Context mContext, List<QuerySignInfoBean.BodyBean.SignUpBean> list) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the SignUpBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private static class ViewHolder {

        TextView tvNum;
        TextView tvName;
        TextView tvPhone;
        TextView tvStatus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        ViewHolder holder;
        // The four TextViews are looked up once per inflated row, and recycled rows take them from
        // the cached holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sign_detail_info,
                    null);
            holder = new ViewHolder();

            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbering starts at 1, so position 0 shows "1".
        holder.tvNum.setText((position+1) + "");
        holder.tvName.setText(mList.get(position).getUserName());
        holder.tvPhone.setText(mList.get(position).getUserMobile());
        // An isVerif of 0 gets the 未签到 text on tex_bg_sign, and any other value gets 已签到 on
        // bt_add_friend. Both the text and the background are set in each branch so a recycled row
        // never keeps the other state.
        if (mList.get(position).getIsVerif() == 0){
            holder.tvStatus.setText("未签到");
            holder.tvStatus.setBackgroundResource(R.drawable.tex_bg_sign);
        }else {
            holder.tvStatus.setText("已签到");
            holder.tvStatus.setBackgroundResource(R.drawable.bt_add_friend);
        }

        return convertView;
    }


}
