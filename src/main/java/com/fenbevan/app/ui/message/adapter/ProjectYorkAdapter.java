/*
 * Builds a read-only expandable list of class and course data. Group rows show a class's name, day
 * and teacher-group text; child rows show a course entry with a status label, its scheduled time
 * and, for status "4", a second time. There is no selection, checkbox or click handling, and no
 * state beyond the list and the row being bound.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ProjectYorkBean;

import java.util.List;

public class ProjectYorkAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group data held by reference; each element's getClassifyAll() supplies that group's
     * children.
     */
    private List<ProjectYorkBean.BodyBean.ClassifyAll0720Bean> mList;
    private LayoutInflater mInflater;
    private boolean isBatch;
    /**
     * Scratch reference overwritten on each getChildView call with the row being bound.
     */
    private ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean classifyAllBean;


    public ProjectYorkAdapter(Context mContext, List<ProjectYorkBean.BodyBean.ClassifyAll0720Bean> classifyAll0720) {
        context = mContext;
        mList = classifyAll0720;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * This constructor sets only the context and the flag; mList stays null, so getGroupCount
     * reports zero groups.
     */
    public ProjectYorkAdapter(Context mContext, boolean isBatch) {
        context = mContext;
        this.isBatch = isBatch;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = mList.get(groupPosition).getClassifyAll().size();
        return size;
    }

    /**
     * getGroup and getChild both return null, so the view methods read row data from mList by
     * position instead.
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
        // Every group and child id is 0, so ids cannot tell rows apart.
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
        // A new row is inflated on each call and convertView is not reused, so state set on one
        // row never reaches another.
        View view = mInflater.inflate(R.layout.item_group_project_york, null);
        GroupHolder tags = new GroupHolder();
        tags.tvClassName = (TextView) view.findViewById(R.id.tv_class_name);
        tags.tvDate = (TextView) view.findViewById(R.id.tv_date);
        tags.tvPeople = (TextView) view.findViewById(R.id.tv_people);
        tags.tvYork = (TextView) view.findViewById(R.id.tv_york);

        tags.tvClassName.setText(mList.get(groupPosition).getClassName());
        tags.tvDate.setText(mList.get(groupPosition).getDayTime());
        tags.tvPeople.setText(mList.get(groupPosition).getTchgroup());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the child layout without a checkbox; the entry is read straight from mList by
        // position.
        View view = mInflater.inflate(R.layout.item_child_project_york, null);
        ChildHolder tags = new ChildHolder();
        tags.tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        tags.tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tags.tvCourseStatus = (TextView) view.findViewById(R.id.tv_course_status);
        tags.tvTime = (TextView) view.findViewById(R.id.time);
        tags.tvNewTime = (TextView) view.findViewById(R.id.new_time);


        classifyAllBean = mList.get(groupPosition).getClassifyAll().get(childPosition);
        tags.tvCourseName.setText(classifyAllBean.getCourseName());
        tags.tvTeacherName.setText(classifyAllBean.getHeadName());


        // Status mapping: "0" gives 待约课; "2" or "5" gives 约课中; "4" gives 已约课 and reveals the
        // second time; "9" or "10" gives 已撤销; any other value, null included, gives 已拒绝.
        if ("0".equals(classifyAllBean.getStatus())) {
            tags.tvCourseStatus.setText("待约课");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york2);
        } else if ("2".equals(classifyAllBean.getStatus()) || "5".equals(classifyAllBean.getStatus())) {
            tags.tvCourseStatus.setText("约课中");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york4);
        } else if ("4".equals(classifyAllBean.getStatus()) ) {
            tags.tvCourseStatus.setText("已约课");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york3);
            tags.tvNewTime.setVisibility(View.VISIBLE);
        } else if ("9".equals(classifyAllBean.getStatus())) {
            tags.tvCourseStatus.setText("已撤销");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york5);
        }else if ("10".equals(classifyAllBean.getStatus())) {
            tags.tvCourseStatus.setText("已撤销");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york5);
        }else {
            tags.tvCourseStatus.setText("已拒绝");
            tags.tvCourseStatus.setBackgroundResource(R.drawable.bt_york1);
        }

        // Period codes 1 to 4 insert 上午, 下午, 晚上 or 全天 between date and concrete time. For example,
        // code 3 yields getTime() + " 晚上 " + getConcreteTime(). Other codes leave the layout's
        // text.
        if (classifyAllBean.getDaytimes() == 1) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 上午 " + classifyAllBean.getConcreteTime());
        } else if (classifyAllBean.getDaytimes() == 2) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 下午 " + classifyAllBean.getConcreteTime());
        } else if (classifyAllBean.getDaytimes() == 3) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 晚上 " + classifyAllBean.getConcreteTime());
        }else if (classifyAllBean.getDaytimes() == 4) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 全天 " + classifyAllBean.getConcreteTime());
        }

        // The second time is formatted from the Last* getters for every row, though it is only
        // made visible for status "4".
        if (classifyAllBean.getLastdaytime() == 1) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 上午 " + classifyAllBean.getLastconcreteTime());
        } else if (classifyAllBean.getLastdaytime() == 2) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 下午 " + classifyAllBean.getLastconcreteTime());
        } else if (classifyAllBean.getLastdaytime() == 3) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 晚上 " + classifyAllBean.getLastconcreteTime());
        }else if (classifyAllBean.getLastdaytime() == 4) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 全天 " + classifyAllBean.getLastconcreteTime());
        }


        return view;
    }

    /**
     * Holders only group the views during one bind; they are not attached to the row view.
     */
    class GroupHolder {
        TextView tvClassName;
        TextView tvDate;
        TextView tvPeople;
        TextView tvYork;
    }

    class ChildHolder {
        TextView tvCourseName;
        TextView tvTeacherName;
        TextView tvCourseStatus;
        TextView tvTime,tvNewTime;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true for every child, regardless of its status.
        return true;
    }
}
