/*
 * Binds a list of teacher evaluation entries to list rows, each showing the student's avatar,
 * name, course name, evaluation text and display time. The constructor keeps the caller's list
 * reference, so rows show whatever that list holds when they are drawn. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag, so the child views are looked up only once per
 * inflated row.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.DownEvaBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class TeacherEvaAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<DownEvaBean.ValueBean.ListBean> mList;

    public TeacherEvaAdapter2(Context mContext, List<DownEvaBean.ValueBean.ListBean> seeTchevaluate) {
        this.context = mContext;
        this.mList = seeTchevaluate;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list yields zero rows.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // children are cached in a new holder; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_tea_eva, null);
            viewHolder.ivUserIcon = (CircleImageView) convertView.findViewById(R.id.iv_user_icon);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            viewHolder.tvEvaContent = (TextView) convertView.findViewById(R.id.tv_eva_content);
            viewHolder.tvEvaTime = (TextView) convertView.findViewById(R.id.tv_eva_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /**
         * 设置学生头像
         */
        ImageLoaderUtils.display(context, viewHolder.ivUserIcon, mList.get(position).getHeadurl(), R.mipmap.user_icon2);
        // Every field is set on each call, because a recycled row would otherwise still show the
        // previous entry's values.
        viewHolder.tvCourseName.setText(mList.get(position).getClassname());
        viewHolder.tvUserName.setTextColor(context.getResources().getColor(R.color.f6f));
        viewHolder.tvUserName.setText(mList.get(position).getStudentname());
        viewHolder.tvEvaContent.setText(mList.get(position).getContent());
        viewHolder.tvEvaTime.setText(mList.get(position).getTimeDisplay());

        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; there is one holder per inflated row.
     */
    static class ViewHolder {
        CircleImageView ivUserIcon;
        TextView tvUserName;
        TextView tvCourseName;
        TextView tvEvaContent;
        TextView tvEvaTime;
    }
}
