/*
 * Shows class members with avatar, name, work unit, role, class name and space-separated labels.
 * It ignores convertView and instead keeps one inflated class_member_item view per position in
 * mHashMap. Each position's view is built once and then rebound on every later call. The shared
 * userLable and lableList fields are refilled for each row before being passed to that row's
 * LabelsView.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ContactsBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactAdapter extends BaseAdapter {
    private Context context;
    private List<ContactsBean.BodyBean.ClassMemberBean> mList;
    private SpannableString des;
    private SpannableString name;
    private LayoutInflater mInflater;
    private String[] userLable;
    private List<String> lableList;
    /**
     * Maps each position to its inflated row view, with one entry for every position ever
     * displayed. Entries are not removed in this class.
     */
    private HashMap<Integer, View> mHashMap = new HashMap<Integer, View>();

    private static class ViewHolder {
        TextView tvName;
        TextView tvDes;
        TextView tvClassAbb;
        TextView tv_identity;
        LabelsView labelsView ;
        CircleImageView ivHead;
    }



    public ContactAdapter(Context mContext, List<ContactsBean.BodyBean.ClassMemberBean> maybeKnowPerson) {
        this.mList = maybeKnowPerson;
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
        lableList = new ArrayList<>();
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder viewHolder;
        // Views are looked up by position, not convertView. Position 5 reuses the view first built
        // for 5 even if the list later changes, because the fields are rebound below.
        if (mHashMap.get(position) == null) {
            view = mInflater.inflate(R.layout.class_member_item, null);

            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv);
            viewHolder.tvDes = (TextView) view.findViewById(R.id.tv_des);
            viewHolder.ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            viewHolder.tv_identity = (TextView) view.findViewById(R.id.tv_identity);
            viewHolder.tvClassAbb = (TextView) view.findViewById(R.id.class_abb);
            viewHolder.labelsView = (LabelsView) view.findViewById(R.id.labels);
            view.setTag(viewHolder);
            mHashMap.put(position, view);
        } else {
            view = mHashMap.get(position);
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only a null path falls back to the user_icon2 resource; any other value, even an empty
        // one, goes to Glide.
        if (mList.get(position).getCompressimg() != null) {
            Glide.with(context).load(mList.get(position).getCompressimg()).into(viewHolder.ivHead);
        }else {
            Glide.with(context).load(R.mipmap.user_icon2).into(viewHolder.ivHead);
        }


        //标签处理
        if (mList.get(position).getUserLable() != null && mList.get(position).getUserLable().length() > 0){

            // Labels are split on single spaces: "A B" gives [A, B], while "A  B" gives [A, , B]
            // with an empty middle label.
            userLable = mList.get(position).getUserLable().split(" ");


            // lableList is shared by all rows, so it is emptied before each row's fill.
            lableList.clear();

            for (int i = 0; i < userLable.length; i++){
                lableList.add(userLable[i]);

                // Called on each pass of the loop, so by the last pass the view has been given the
                // full list, e.g. [A, B].
                viewHolder.labelsView.setLabels(lableList);
            }
        }


        viewHolder.tvName.setText(mList.get(position).getUserName());
        viewHolder.tvDes.setText(mList.get(position).getWorkUnit());
        viewHolder.tv_identity.setText(mList.get(position).getRole());
        viewHolder.tvClassAbb.setText(mList.get(position).getClassName());

        return view;
    }

}
