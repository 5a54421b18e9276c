/*
 * Grid adapter for filter labels from TeaResScreenBean in which at most one cell is shown as
 * selected. selectorPosition holds the chosen index. changeState stores a new index and calls
 * notifyDataSetChanged, and getView then paints the matching cell with the white text and selector
 * drawable and every other cell with the normal style.
 */
package com.fenbevan.app.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.TeaResScreenBean;

import java.util.List;

public class TeaResScreenAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * -1 matches no position, so no cell is selected until changeState is called.
     */
    private int selectorPosition = -1;
    List<TeaResScreenBean.ValueBean.ListBean> mList;

    public TeaResScreenAdapter(Context mContext, List<TeaResScreenBean.ValueBean.ListBean> lableName) {
        this.mList = lableName;
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the ListBean at that position, so a caller can read the chosen label's data
        // directly.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The TextView is found once per inflated cell and cached in the tag for reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.grid_view_item_screen, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_sreen);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the text color and the background, because a recycled cell may still
        // show the selected style.
        if (selectorPosition == position){
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.screen_item_selector));
        }else{
            holder.text.setTextColor(context.getResources().getColor(R.color.f6f));
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.screen_item));
        }
        holder.text.setText(mList.get(position).getName());

        return convertView;
    }

    /**
     * 点击后改变背景
     * @param pos
     */
    public void changeState(int pos) {
        // Passing -1 clears the selection, and the refresh redraws the visible cells so the
        // previous highlight is removed.
        selectorPosition = pos;
        notifyDataSetChanged();
    }


    class ViewHolder {
        TextView text;
    }
}
