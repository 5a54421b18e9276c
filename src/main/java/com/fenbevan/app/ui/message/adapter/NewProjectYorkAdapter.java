/*
 * Builds an expandable list in which each group row shows one class's name, day and teacher-group
 * text, and each child row shows one course entry with a status label, a scheduled time and, for
 * status "4", a second time. Child rows with status "0" show a checkbox. Ticking it records that
 * row's joinAppoint and teacher id in two parallel lists, which callers read through
 * getTeacherIdlist and getJoinAppoint. Those lists outlive the rows, so each rebuilt row restores
 * its tick from them. Tapping a child's status label opens SingleYorkActivity for status "0" and
 * NewYorkingActivity for any other status, reading the entry from mList at tap time.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ProjectYorkBean;
import com.fenbevan.app.ui.message.NewYorkingActivity;
import com.fenbevan.app.ui.message.SingleYorkActivity;

import java.util.ArrayList;
import java.util.List;

public class NewProjectYorkAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group data, held by reference: each element is one group and its getClassifyAll() list
     * supplies the children, so rows reflect whatever the caller's list holds when they are built.
     */
    private List<ProjectYorkBean.BodyBean.ClassifyAll0720Bean> mList;
    private LayoutInflater mInflater;
    /**
     * Teacher ids of the ticked rows, kept index-aligned with joinAppointList: entry i of both
     * lists comes from the same row, and every add or remove touches both lists at the same index.
     */
    private List<String> teacherIdList;
    /**
     * joinAppoint values of the ticked rows; this is the list searched for membership, so it acts
     * as the selection key and keeps a row from being recorded twice.
     */
    private List<String> joinAppointList;
    private boolean isBatch;
    /**
     * Scratch reference overwritten by every getChildView call; it only holds the row currently
     * being bound.
     */
    private ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean classifyAllBean;
    /**
     * Scratch reference written by getChild; it holds the group from the most recent lookup.
     */
    private ProjectYorkBean.BodyBean.ClassifyAll0720Bean classifyAll0720Bean;

    public NewProjectYorkAdapter(Context mContext, List<ProjectYorkBean.BodyBean.ClassifyAll0720Bean> classifyAll0720) {
        context = mContext;
        mList = classifyAll0720;
        mInflater = LayoutInflater.from(context);
        teacherIdList = new ArrayList<>();
        joinAppointList = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the list shows nothing until data is supplied.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = mList.get(groupPosition).getClassifyAll().size();
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        classifyAll0720Bean = mList.get(groupPosition);
        // Returns null when the group is null or has no children, instead of indexing into an
        // empty list.
        if (classifyAll0720Bean == null ||  classifyAll0720Bean.getClassifyAll() == null || classifyAll0720Bean.getClassifyAll().isEmpty()){
            return null;
        }
        return classifyAll0720Bean.getClassifyAll().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; the child id carries only childPosition, so children at the
        // same index in different groups share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is not used, so nothing set on one
        // group row carries over to another.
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row is inflated each time, so the checkbox and the second-time view start from
        // the layout's own visibility and only the branches below change it.
        View view = mInflater.inflate(R.layout.item_new_child_project_york, null);
        final ChildHolder tags = new ChildHolder();
        tags.tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        tags.tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
        tags.tvCourseStatus = (TextView) view.findViewById(R.id.tv_course_status);
        tags.tvTime = (TextView) view.findViewById(R.id.time);
        tags.tvNewTime = (TextView) view.findViewById(R.id.new_time);
        tags.cb = (CheckBox) view.findViewById(R.id.cb_choose);

        // getChild returns null for a group without children; the result is used directly here, so
        // this method relies on the requested child existing.
        classifyAllBean = (ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean) getChild(groupPosition, childPosition);
        tags.tvCourseName.setText(classifyAllBean.getCourseName());
        tags.tvTeacherName.setText(classifyAllBean.getHeadName());


        // Status codes choose a label and background: "0" gives 待约课 and shows the checkbox; "2" or
        // "5" gives 约课中; "4" gives 已约课 and shows the second time; "9" or "10" gives 已撤销. Any other
        // value, null included, gives 已拒绝. Only status "0" rows make the checkbox visible here.
        if ("0".equals(classifyAllBean.getStatus())) {
            tags.tvCourseStatus.setText("待约课");
            tags.cb.setVisibility(View.VISIBLE);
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

        // The period code picks the word placed between date and concrete time: 1 上午, 2 下午, 3 晚上,
        // 4 全天. For example, code 2 yields getTime() + " 下午 " + getConcreteTime(). Any other code
        // leaves tvTime with the layout's text.
        if (classifyAllBean.getDaytimes() == 1) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 上午 " + classifyAllBean.getConcreteTime());
        } else if (classifyAllBean.getDaytimes() == 2) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 下午 " + classifyAllBean.getConcreteTime());
        } else if (classifyAllBean.getDaytimes() == 3) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 晚上 " + classifyAllBean.getConcreteTime());
        }else if (classifyAllBean.getDaytimes() == 4) {
            tags.tvTime.setText(classifyAllBean.getTime() + " 全天 " + classifyAllBean.getConcreteTime());
        }

        // The second time is built the same way from the Last* getters; its text is filled for
        // every row, though the view is only made visible for status "4".
        if (classifyAllBean.getLastdaytime() == 1) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 上午 " + classifyAllBean.getLastconcreteTime());
        } else if (classifyAllBean.getLastdaytime() == 2) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 下午 " + classifyAllBean.getLastconcreteTime());
        } else if (classifyAllBean.getLastdaytime() == 3) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 晚上 " + classifyAllBean.getLastconcreteTime());
        }else if (classifyAllBean.getLastdaytime() == 4) {
            tags.tvNewTime.setText(classifyAllBean.getLasttime() + " 全天 " + classifyAllBean.getLastconcreteTime());
        }

        // Copied into final locals at bind time, so the listener keeps this row's values even
        // after classifyAllBean is overwritten by the next row.
        final String teacherId = String.valueOf(classifyAllBean.getTchId());
        final String joinAppoint = String.valueOf(classifyAllBean.getJoinAppoint());
        // The listener is attached before the checked state is set below, so setChecked itself
        // fires it. The contains checks make that harmless: re-ticking a recorded row adds
        // nothing, and unticking an unrecorded row removes nothing.
        tags.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Deduplication is by joinAppoint only. For example, ticking (tch 3, appoint
                    // 11) and then (tch 4, appoint 12) gives teacherIdList [3, 4] and
                    // joinAppointList [11, 12].
                    if (!joinAppointList.contains(joinAppoint)) {
                        teacherIdList.add(teacherId);
                        joinAppointList.add(joinAppoint);
                    }
                } else {
                    if (joinAppointList.contains(joinAppoint)) {
                        // Removal is by position so the matching teacher id goes too; index is an
                        // int, so teacherIdList.remove takes the position overload. Unticking
                        // appoint 11 finds index 0 and leaves [4] and [12].
                        int index = joinAppointList.indexOf(joinAppoint);
                        teacherIdList.remove(index);
                        joinAppointList.remove(index);
                    }
                }

            }
        });
        // Restores the tick from the shared list, which is how a selection survives the row being
        // rebuilt.
        if (joinAppointList.contains(joinAppoint)) {
            tags.cb.setChecked(true);
        } else {
            tags.cb.setChecked(false);
        }

        // 点击
        tags.tvCourseStatus.setOnClickListener(new View.OnClickListener() {

            // The listener keeps its own field and fills it on each click from mList, so it acts
            // on the list's contents at tap time rather than on the values seen when the row was
            // bound.
            private ProjectYorkBean.BodyBean.ClassifyAll0720Bean.ClassifyAllBean classifyAllBean;

            @Override
            public void onClick(View view) {
                classifyAllBean = mList.get(groupPosition).getClassifyAll().get(childPosition);
                // Status "0" opens SingleYorkActivity with the group's class id and class name
                // plus a trailing 0. Every other status reaches one of the branches below, each
                // making the same NewYorkingActivity call with the teacher id in place of the
                // class name. context must be a BaseActivity, or the cast fails on tap.
                if ("0".equals(classifyAllBean.getStatus())) {
                    SingleYorkActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(),mList.get(groupPosition).getClassName(),0);
                } else if ("2".equals(classifyAllBean.getStatus()) || "5".equals(classifyAllBean.getStatus())) {
                    NewYorkingActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(), classifyAllBean.getTchId());
                } else if ("7".equals(classifyAllBean.getStatus()) || "3".equals(classifyAllBean.getStatus()) ) {
                    NewYorkingActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(), classifyAllBean.getTchId());
                }else if("9".equals(classifyAllBean.getStatus())){
                    NewYorkingActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(), classifyAllBean.getTchId());
                }else if("10".equals(classifyAllBean.getStatus())){
                    NewYorkingActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(), classifyAllBean.getTchId());
                }else {
                    NewYorkingActivity.startAction((BaseActivity) context, mList.get(groupPosition).getClassId(), classifyAllBean.getCourseId(), classifyAllBean.getJoinAppoint(), classifyAllBean.getStatus(), classifyAllBean.getTchId());
                }
            }
        });

        return view;
    }

    /**
     * Holders only group the looked-up views during one bind; they are never attached to the row
     * view.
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
        CheckBox cb;
    }


    /**
     * Returns the live list, not a copy, so callers see later ticks; its order matches
     * getJoinAppoint entry for entry.
     */
    public List<String> getTeacherIdlist() {
        return teacherIdList;
    }
    /**
     * Live joinAppoint list, index-aligned with getTeacherIdlist.
     */
    public List<String> getJoinAppoint() {
        return joinAppointList;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, whatever its status.
        return true;
    }
}
