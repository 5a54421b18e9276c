/*
 * Shows the user's earnings as an expandable list. Each group is a dated period with its teacherbf
 * and actual amounts, and its children are the course entries from getCourseList, each with date,
 * short name, class, nickname, teacherbf and teacheraf. Group rows and child rows are recycled
 * through separate holders kept in their tags. Every group bind animates and swaps the arrow image
 * according to isExpanded, so the arrow follows the expand state each time the list redraws a
 * header.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.MyMoneyBean;

import java.util.List;

public class MyMoneyAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<MyMoneyBean.ValueBean.ListBean> mList;
    private int size;
    /**
     * Temporary reference to the child being bound; it is reset on each getChildView call.
     */
    private MyMoneyBean.ValueBean.ListBean.CourseListBean courseDetail;

    public MyMoneyAdapter(Context context, List<MyMoneyBean.ValueBean.ListBean> allList) {
        this.context = context;
        this.mList = allList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getGroupCount() {
        // mList must be non-null because size() is called without a guard; an empty list gives
        // zero groups.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's course list must be non-null; its size is the group's child count.
        size = mList.get(groupPosition).getCourseList().size();
        return size;
    }

    /**
     * The data accessors return null or 0, so callers read entries from the list rather than
     * through the adapter.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = mInflater.inflate(R.layout.item_my_money, null);
            groupViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_money_date);
            groupViewHolder.tvMoneyBefore = (TextView) convertView.findViewById(R.id.tv_money_before);
            groupViewHolder.tvMoneyAfter = (TextView) convertView.findViewById(R.id.tv_money_after);
            groupViewHolder.rlMoneyDetail = (RelativeLayout) convertView.findViewById(R.id.rl_money_detail);
            groupViewHolder.ivRaw = (ImageView) convertView.findViewById(R.id.iv_raw);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvDate.setText(mList.get(groupPosition).getDate());
        // Amounts go through String.valueOf, so they print in Java's default form with no currency
        // or digit formatting.
        groupViewHolder.tvMoneyBefore.setText(String.valueOf(mList.get(groupPosition).getTeacherbf()));
        groupViewHolder.tvMoneyAfter.setText(String.valueOf(mList.get(groupPosition).getActual()));
        // Expanded: the arrow rotates from 0 to 180 degrees about its centre over 500 ms and keeps
        // the final state, then the up-arrow drawable is set.
        if (isExpanded) {
            RotateAnimation rotate = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotate.setDuration(500);
            rotate.setFillAfter(true);
            groupViewHolder.ivRaw.startAnimation(rotate);
            groupViewHolder.ivRaw.setImageResource(R.drawable.raw_up);
        } else {
            // Collapsed: the arrow rotates from 180 to 360 degrees, ending at the same angle as 0,
            // and switches back to the collapsed drawable.
            RotateAnimation rotate = new RotateAnimation(180, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotate.setDuration(500);
            rotate.setFillAfter(true);
            groupViewHolder.ivRaw.startAnimation(rotate);
            groupViewHolder.ivRaw.setImageResource(R.drawable.iv_more_course);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the list supplies the row's
            // layout params; the group row uses a null root instead.
            convertView = mInflater.inflate(R.layout.item_my_money_detail, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_course_date);
            childViewHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            childViewHolder.tvClassName = (TextView) convertView.findViewById(R.id.tv_course_class_name);
            // This view, tv_course_project, is filled with the entry's nickname.
            childViewHolder.tvTeacherName = (TextView) convertView.findViewById(R.id.tv_course_project);
            childViewHolder.tvMoneyBefore = (TextView) convertView.findViewById(R.id.tv_money_detail_before);
            childViewHolder.tvMoneyAfter = (TextView) convertView.findViewById(R.id.tv_money_detail_after);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The child position indexes the group's course list; for example, group 0, child 1 binds
        // the second course of the first period.
        courseDetail = mList.get(groupPosition).getCourseList().get(childPosition);
        childViewHolder.tvDate.setText(courseDetail.getDate());
        childViewHolder.tvCourseName.setText(courseDetail.getShortname());
        childViewHolder.tvClassName.setText(courseDetail.getClassname());
        childViewHolder.tvTeacherName.setText(courseDetail.getNickname());
        childViewHolder.tvMoneyBefore.setText(String.valueOf(courseDetail.getTeacherbf()));
        childViewHolder.tvMoneyAfter.setText(String.valueOf(courseDetail.getTeacheraf()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ChildViewHolder {
        TextView tvDate;
        TextView tvCourseName;
        TextView tvClassName;
        TextView tvTeacherName;
        TextView tvMoneyBefore;
        TextView tvMoneyAfter;
    }

    class GroupViewHolder {
        TextView tvDate;
        TextView tvMoneyBefore;
        TextView tvMoneyAfter;
        RelativeLayout rlMoneyDetail;
        ImageView ivRaw;
    }
}
