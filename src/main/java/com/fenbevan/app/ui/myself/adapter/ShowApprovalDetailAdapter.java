/*
 * Adapts the list of student evaluations for an approval detail screen. Each row is inflated once
 * from item_tea_eva, and its views are cached in a ViewHolder kept as the row's tag. When a row is
 * recycled, all five views are rebound from the entry at its new position.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ShowApprovalDetailBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 审批详情里的学员评价列表：头像、姓名、班级、评价内容和时间
 */
public class ShowApprovalDetailAdapter extends BaseAdapter {
    /**
     * Kept for the image loader; mInflater is created from the same context.
     */
    private Context context;
    private LayoutInflater mInflater;
    private List<ShowApprovalDetailBean.ValueBean.EvaluatesBean> mList;

    public ShowApprovalDetailAdapter(Context mContext, List<ShowApprovalDetailBean.ValueBean.EvaluatesBean> evaluates) {
        this.context = mContext;
        this.mList = evaluates;
        mInflater = LayoutInflater.from(context);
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so layout attributes on the item layout's root are not
            // applied from the XML. The view lookups below run once per inflated row.
            convertView = mInflater.inflate(R.layout.item_tea_eva, null);
            viewHolder.ivUserIcon = (CircleImageView) convertView.findViewById(R.id.iv_user_icon);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            viewHolder.tvEvaContent = (TextView) convertView.findViewById(R.id.tv_eva_content);
            viewHolder.tvEvaTime = (TextView) convertView.findViewById(R.id.tv_eva_time);
            convertView.setTag(viewHolder);
        } else {
            // Only rows created by this method come back as convertView, so the tag is a
            // ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShowApprovalDetailBean.ValueBean.EvaluatesBean bean = mList.get(position);
        // The head URL is handed to ImageLoaderUtils together with user_icon2, the same resource
        // TeacherAdapter shows when there is no URL.
        ImageLoaderUtils.display(context, viewHolder.ivUserIcon, bean.getHeadurl(), R.mipmap.user_icon2);
        viewHolder.tvUserName.setText(bean.getStudentname());
        viewHolder.tvCourseName.setText(bean.getClassname());
        viewHolder.tvEvaContent.setText(bean.getContent());
        viewHolder.tvEvaTime.setText(bean.getTimeDisplay());
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        CircleImageView ivUserIcon;
        TextView tvUserName;
        TextView tvCourseName;
        TextView tvEvaContent;
        TextView tvEvaTime;
    }
}
