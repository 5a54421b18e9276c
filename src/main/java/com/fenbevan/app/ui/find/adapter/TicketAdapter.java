/*
 * Shows discount tickets in a BaseAdapter list, one row per DiscountBean with its amount, expiry
 * text and a checkbox mirroring the bean's checked flag. getView ignores convertView and instead
 * builds one row per position, caching it in mHashMap with its ViewHolder as the tag. Every call
 * rewrites the row's contents from mList, so a changed bean shows on the next getView for that
 * position.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.TicketAndSourceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketAdapter extends BaseAdapter {
    private List<TicketAndSourceBean.BodyBean.DiscountBean> mList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Position-to-row cache; it gains one entry for each new position shown and is not cleared
     * here, so rows are never shared between positions.
     */
    private Map<Integer, View> mHashMap;

    public TicketAdapter(Context mContext, List<TicketAndSourceBean.BodyBean.DiscountBean> discountBeen) {
        this.mList = discountBeen;
        this.context = mContext;
        this.mInflater = LayoutInflater.from(context);
        mHashMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Since size() is never negative, the conditional always equals mList.size(); mList must
        // be non-null.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so callers needing the ticket must index mList
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A first visit to a position inflates a fresh item_ticket row with no parent and tags it
        // with its holder; later visits reuse that same row and holder.
        if (mHashMap.get(position) == null) {
            view = mInflater.inflate(R.layout.item_ticket, null);
            viewHolder = new ViewHolder(view);
            mHashMap.put(position, view);
            view.setTag(viewHolder);
        } else {
            view = mHashMap.get(position);
            viewHolder = (ViewHolder) view.getTag();
        }
        // Binding runs on both paths so a cached row still reflects the bean's current values; the
        // text prefix reads "valid until:".
        viewHolder.tvDenomination.setText(mList.get(position).getDerate());
        viewHolder.tvTime.setText("有效期至: " + mList.get(position).getEndTime());
        if (mList.get(position).isChecked()) {
            viewHolder.cbBuyUseAlipay.setChecked(true);
        } else {
            viewHolder.cbBuyUseAlipay.setChecked(false);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_denomination)
        TextView tvDenomination;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.cb_buy_use_alipay)
        CheckBox cbBuyUseAlipay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
