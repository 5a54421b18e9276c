/*
 * Backs the inner ListView of one system-notification row, with one row per NotifyAssBean showing
 * a title and an image. getView inflates item_message_system2 when there is no recycled view and
 * looks up the container, title and icon. It then sets the title, loads the image with Glide and
 * attaches a listener that opens WebViewActivity with the item's URL in the "H5Url" extra.
 * SystemMsgAdapter builds a new instance each time it binds a row whose getNotifyAss() is
 * non-null.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SystemMessageBean;
import com.fenbevan.app.ui.find.traininfo.WebViewActivity;

import java.util.List;

public class SystemMsgItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; SystemMsgAdapter passes the bean's getNotifyAss() list straight in.
     */
    private List<SystemMessageBean.BodyBean.NotifiesBean.NotifyAssBean> list;

    public SystemMsgItemAdapter(Context mContext, List<SystemMessageBean.BodyBean.NotifiesBean.NotifyAssBean> list) {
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
        // Stays false, so each call builds and tags a new holder through findViewById, and the
        // else branch is not reached.
        boolean type = false;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_system2, null);
        }
        ViewHolder viewHolder = null;
        if (!type) {
            viewHolder = new ViewHolder();

            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_system_msg2);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_system_msg_title2);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_system_msg_icon2);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.e("position", "getView: " + position);

        viewHolder.tvTitle.setText(list.get(position).getNotiname());
        // Glide ties the load to mContext's lifecycle; loading into a recycled icon replaces any
        // earlier pending request for that view.
        Glide.with(mContext).load(list.get(position).getNotiimg()).into(viewHolder.icon);
        // The whole row container is the tap target; the position is captured per bind, and the
        // URL is read at click time.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("H5Url", list.get(position).getNotiurl());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout linearLayout;
        TextView tvTitle;
        ImageView icon;
    }
}
