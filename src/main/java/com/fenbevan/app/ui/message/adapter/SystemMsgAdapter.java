/*
 * Lists system notifications; each row shows a title, time and image in a card, plus an inner
 * ListView of attached sub-notifications. getView inflates item_message_system when no recycled
 * view is given, looks up the five row views and tags them, then fills them from the NotifiesBean
 * at the position. When getNotifyAss() is non-null, a new SystemMsgItemAdapter is set on the inner
 * list and SetListViewHight sizes it; otherwise the inner list is emptied and hidden. Tapping the
 * card starts WebViewActivity with the item's URL under the "H5Url" extra.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SystemMessageBean;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {

    private Context mContext;
    private List<SystemMessageBean.BodyBean.NotifiesBean> list;

    /**
     * Refers only to the adapter built for the most recently bound row with sub-items; each such
     * bind replaces it.
     */
    private SystemMsgItemAdapter systemMsgItemAdapter;

    public SystemMsgAdapter(Context mContext, List<SystemMessageBean.BodyBean.NotifiesBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list gives no rows.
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Never set to true, so the first branch runs on every call. A new holder is filled by
        // findViewById and re-tagged even for recycled views.
        boolean type = false;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_system, null);

        }
        ViewHolder viewHolder = null;
        if (!type) {
            viewHolder = new ViewHolder();

            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.system_msg_time);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.seystem_msg_title);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.seystem_msg_imageview);

            viewHolder.cardView = (CardView) convertView.findViewById(R.id.seystem_msg_cardview);

            viewHolder.listView = (ListView) convertView.findViewById(R.id.lv_system_msg);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).getNotifyAss() != null) {//说明有回复
            systemMsgItemAdapter = new SystemMsgItemAdapter(mContext, list.get(position).getNotifyAss());
            viewHolder.listView.setAdapter(systemMsgItemAdapter);
            // Called after setAdapter so SetListViewHight works on the adapter just attached, not
            // on one left over from a recycled row.
            SetListViewHight.setListViewHeightBasedOnChildren(viewHolder.listView);
            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the adapter keeps a recycled row from still showing the previous item's
            // sub-notifications.
            viewHolder.listView.setAdapter(null);
            viewHolder.listView.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(list.get(position).getNotiname());
        viewHolder.tvTime.setText(list.get(position).getNotitime());
        ImageLoaderUtils.displayWithoutCrop(mContext, viewHolder.icon, list.get(position).getNotiimg());
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The URL is read from list at the captured position when the tap happens, not
                // when the row is bound.
                intent.putExtra("H5Url", list.get(position).getNotiurl());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView icon;
        ListView listView;
        CardView cardView;
    }
}
