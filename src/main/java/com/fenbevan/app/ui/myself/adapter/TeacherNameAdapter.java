/*
 * Adapts a list of teachers that the caller has already sorted by sortLetters. Each row shows the
 * name and head image and hides the work place. A letter heading appears only on the first row
 * whose sortLetters starts with the same uppercased character. The two section helpers work this
 * out by comparing character codes while scanning from the top of the list.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewTeacherListBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 按拼音首字母排好序的老师列表，每个字母的第一行显示字母目录
 */
public class TeacherNameAdapter extends BaseAdapter {
    private Context context;
    private List<NewTeacherListBean.ValueBean.ListBean> mList;

    private static class ViewHolder {
        TextView catalog;//目录
        TextView name;
        TextView workPlace;
        CircleImageView head;
    }

    public TeacherNameAdapter(Context mContext, List<NewTeacherListBean.ValueBean.ListBean> list) {
        this.context = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Row views and their lookups are created once and cached in the tag; recycled rows are
        // only rebound.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_teacher_name, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.workPlace = (TextView) convertView.findViewById(R.id.tv_item_work_place);
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.iv_item_head);
            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewTeacherListBean.ValueBean.ListBean bean = mList.get(position);
        // 该字母的第一行显示目录
        int section = getSectionForPosition(position);
        // The heading's visibility is set in both branches because a recycled row may still carry
        // it from another position. Example with letters A, A, B: row 1 maps to section 'A', whose
        // first row is 0, so its heading is hidden; row 2 finds itself as the first 'B' row and
        // shows it.
        if (position == getPositionForSection(section)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(bean.getSortLetters());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        viewHolder.workPlace.setVisibility(View.GONE);
        viewHolder.name.setText(bean.getName());
        ImageLoaderUtils.display(context, viewHolder.head, bean.getHeadurl(), R.mipmap.user_icon2);
        return convertView;
    }

    /**
     * 某行的首字母
     */
    private int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        // Returns the uppercased first character as an int, or -1 for null or empty letters.
        // Because -1 never matches a character, such rows get no heading.
        return letters == null || letters.length() == 0 ? -1 : letters.toUpperCase().charAt(0);
    }

    /**
     * 首字母为 sectionChar 的第一行，没有则返回 -1
     */
    public int getPositionForSection(int sectionChar) {
        // This is a linear scan from the top and the first match wins. If equal letters were not
        // contiguous, only their earliest row would get a heading.
        for (int i = 0; i < mList.size(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && letters.toUpperCase().charAt(0) == sectionChar) {
                return i;
            }
        }
        return -1;
    }
}
