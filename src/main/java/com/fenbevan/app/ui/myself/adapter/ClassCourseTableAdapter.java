/*
 * Shows a class timetable as an expandable list. Each group row is a class name, and its children
 * are that class's course sessions plus, for long lists, a toggle row. getChildrenCount and
 * getChildView agree through each group's isMore flag: a collapsed group of three or more courses
 * shows two courses and an expand row, and an expanded one shows every course and a collapse row.
 * Tapping a toggle row flips isMore and calls notifyDataSetChanged, so the list asks both methods
 * again. The buttons on each course row are wired by click, whose listeners look the course up
 * again in mList at tap time.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ClassCourseTableBean;
import com.fenbevan.app.ui.message.ErweimaActivity;
import com.fenbevan.app.ui.message.StudentInfoActivity;
import com.fenbevan.app.ui.myself.PDFActivity;
import com.fenbevan.app.ui.myself.PartyPolicyActivity;
import com.fenbevan.app.ui.myself.ShowEvaResultActivity;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

/**
 * 课程表适配器
 */
public class ClassCourseTableAdapter extends BaseExpandableListAdapter {

    /**
     * Must be a BaseActivity, because every button handler in click casts it to one to start the
     * next screen. Any other Context fails with ClassCastException on tap.
     */
    private Context context;
    /**
     * Holds the groups in order. Each group's getClasscourses list supplies its children, and the
     * toggle rows change each group's isMore flag in place.
     */
    private List<ClassCourseTableBean.ValueBean.ListBean> mList;
    private LayoutInflater mInflater;
    /**
     * Overwritten with the course being bound on every getChildView call, so it holds only the
     * last course drawn. The click listeners do not use it and look the course up again.
     */
    private ClassCourseTableBean.ValueBean.ListBean.ClasscoursesBean classCourseBean;

    public ClassCourseTableAdapter(Context mContext, List<ClassCourseTableBean.ValueBean.ListBean> courses) {
        context = mContext;
        mList = courses;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: 5 courses give 3 when collapsed (two courses and the expand row at position 2)
        // and 6 when expanded (five courses and the collapse row at position 5). 2 courses always
        // give 2, with no toggle row.
        int childCount = mList.get(groupPosition).getClasscourses().size();
        // Groups with fewer than three courses fall through unchanged, so no toggle row is ever
        // counted for them.
        if (childCount >= 3) {
            if (mList.get(groupPosition).isMore) {
                childCount++;
            } else {
                childCount = 3;
            }
        }
        return childCount;
    }

    /**
     * getGroup, getChild and the id methods return placeholders. Views are built from mList by
     * position, and with hasStableIds false the list does not rely on the ids.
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
        // A fresh view is inflated on every call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View v = mInflater.inflate(R.layout.item_class_course_table_class_name, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_class_name);
        tv.setText(mList.get(groupPosition).getName());
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = null;
        // A group with zero or one course can never reach a toggle row, so every child here is a
        // plain course row. The text getters go to setText without the null-to-empty guard the
        // other branches use.
        if (mList.get(groupPosition).getClasscourses().size() < 2) {
            v = View.inflate(parent.getContext(), R.layout.item_class_course_table_course, null);
            TextView tvDate = (TextView) v.findViewById(R.id.tv_course_date);
            TextView tvTime = (TextView) v.findViewById(R.id.tv_course_time);
            TextView tvTime2 = (TextView) v.findViewById(R.id.tv_course_time2);
            TextView tvTeacherName = (TextView) v.findViewById(R.id.tv_teacher_name);
            TextView tvCourseName = (TextView) v.findViewById(R.id.tv_course_name);
            TextView tvAddr = (TextView) v.findViewById(R.id.tv_course_addr);
            TextView tvKaoqin = (TextView) v.findViewById(R.id.tv_show_kaoqin);
            TextView tvPingjia = (TextView) v.findViewById(R.id.tv_show_pingjia);
            TextView tvKejian = (TextView) v.findViewById(R.id.tv_show_kejian);
            TextView tvEvaTeacher = (TextView) v.findViewById(R.id.tv_show_evaTeacher);
            TextView tvStudentDetail = (TextView) v.findViewById(R.id.tv_show_student_detail);
            ImageView ivErWeiMa = (ImageView) v.findViewById(R.id.iv_erweima);
            classCourseBean = mList.get(groupPosition).getClasscourses().get(childPosition);
            tvDate.setText(classCourseBean.getDate());
            // Timeslots 0 to 4 map to morning, afternoon, evening, all day and two days. Any other
            // value leaves the layout's default text, because the view is freshly inflated.
            switch (classCourseBean.getTimeslot()) {
                case 0:
                    tvTime.setText("上午");
                    break;
                case 1:
                    tvTime.setText("下午");
                    break;
                case 2:
                    tvTime.setText("晚上");
                    break;
                case 3:
                    tvTime.setText("全天");
                    break;
                case 4:
                    tvTime.setText("两天");
                    break;
            }
            // Start and end times are joined with a dash by string concatenation, so a null part
            // shows as the text null.
            tvTime2.setText(classCourseBean.getStarttime() + "-" + classCourseBean.getEndtime());
            tvTeacherName.setText(classCourseBean.getTeachername());
            tvCourseName.setText(classCourseBean.getName());
            tvAddr.setText(classCourseBean.getClassroomname());
            click(tvKaoqin, tvPingjia, tvKejian, tvEvaTeacher, tvStudentDetail, ivErWeiMa, groupPosition, childPosition);
        } else if (mList.get(groupPosition).isMore) {
            // Reachable only when the group has at least three courses, because getChildrenCount
            // adds the extra slot only then.
            if (childPosition == mList.get(groupPosition).getClasscourses().size()) {
                v = View.inflate(context, R.layout.course_raw, null);
                ImageView ivRaw = (ImageView) v.findViewById(R.id.iv_more_course);
                RelativeLayout rlNext = (RelativeLayout) v.findViewById(R.id.rl_next);
                ivRaw.setImageResource(R.drawable.raw_up);
                rlNext.setVisibility(View.VISIBLE);
                rlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag makes getChildrenCount return 3 again.
                        // notifyDataSetChanged then rebuilds the group, so the icon change on the
                        // next line only touches a view that is about to be replaced.
                        mList.get(groupPosition).isMore = false;
                        notifyDataSetChanged();
                        ivRaw.setImageResource(R.drawable.iv_more_course);
                    }
                });
            } else {
                v = View.inflate(parent.getContext(), R.layout.item_class_course_table_course, null);
                TextView tvDate = (TextView) v.findViewById(R.id.tv_course_date);
                TextView tvTime = (TextView) v.findViewById(R.id.tv_course_time);
                TextView tvTime2 = (TextView) v.findViewById(R.id.tv_course_time2);
                TextView tvTeacherName = (TextView) v.findViewById(R.id.tv_teacher_name);
                TextView tvCourseName = (TextView) v.findViewById(R.id.tv_course_name);
                TextView tvAddr = (TextView) v.findViewById(R.id.tv_course_addr);
                TextView tvKaoqin = (TextView) v.findViewById(R.id.tv_show_kaoqin);
                TextView tvPingjia = (TextView) v.findViewById(R.id.tv_show_pingjia);
                TextView tvKejian = (TextView) v.findViewById(R.id.tv_show_kejian);
                TextView tvEvaTeacher = (TextView) v.findViewById(R.id.tv_show_evaTeacher);
                TextView tvStudentDetail = (TextView) v.findViewById(R.id.tv_show_student_detail);
                ImageView ivErWeiMa = (ImageView) v.findViewById(R.id.iv_erweima);
                // childPosition is below size here, so get stays inside the list.
                classCourseBean = mList.get(groupPosition).getClasscourses().get(childPosition);
                switch (classCourseBean.getTimeslot()) {
                    case 0:
                        tvTime.setText("上午");
                        break;
                    case 1:
                        tvTime.setText("下午");
                        break;
                    case 2:
                        tvTime.setText("晚上");
                        break;
                    case 3:
                        tvTime.setText("全天");
                        break;
                    case 4:
                        tvTime.setText("两天");
                        break;
                }
                tvTime2.setText(classCourseBean.getStarttime() + "-" + classCourseBean.getEndtime());
                tvDate.setText(classCourseBean.getDate() == null ? "" : classCourseBean.getDate());
                tvTeacherName.setText(classCourseBean.getTeachername() == null ? "" : classCourseBean.getTeachername());
                tvCourseName.setText(classCourseBean.getName() == null ? "" : classCourseBean.getName());
                tvAddr.setText(classCourseBean.getClassroomname() == null ? "" : classCourseBean.getClassroomname());
                click(tvKaoqin, tvPingjia, tvKejian, tvEvaTeacher, tvStudentDetail, ivErWeiMa, groupPosition, childPosition);
            }
        } else {
            // In a collapsed group of three or more courses, position 2 is the expand row, which
            // takes the third course's place, and positions 0 and 1 are the first two courses.
            if (childPosition == 2) {
                v = View.inflate(parent.getContext(), R.layout.course_raw, null);
                final ImageView ivRaw = (ImageView) v.findViewById(R.id.iv_more_course);
                RelativeLayout rlNext = (RelativeLayout) v.findViewById(R.id.rl_next);
                ivRaw.setImageResource(R.drawable.iv_more_course);
                rlNext.setVisibility(View.VISIBLE);
                rlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting isMore makes getChildrenCount return size + 1, so after
                        // notifyDataSetChanged every course and the collapse row are drawn.
                        mList.get(groupPosition).isMore = true;
                        notifyDataSetChanged();
                        ivRaw.setImageResource(R.drawable.raw_up);
                    }
                });
            } else {
                // Groups with exactly two courses and isMore unset also land here, because their
                // count of 2 never reaches position 2.
                v = View.inflate(parent.getContext(), R.layout.item_class_course_table_course, null);
                TextView tvDate = (TextView) v.findViewById(R.id.tv_course_date);
                TextView tvTime = (TextView) v.findViewById(R.id.tv_course_time);
                TextView tvTime2 = (TextView) v.findViewById(R.id.tv_course_time2);
                TextView tvTeacherName = (TextView) v.findViewById(R.id.tv_teacher_name);
                TextView tvCourseName = (TextView) v.findViewById(R.id.tv_course_name);
                TextView tvAddr = (TextView) v.findViewById(R.id.tv_course_addr);
                TextView tvKaoqin = (TextView) v.findViewById(R.id.tv_show_kaoqin);
                TextView tvPingjia = (TextView) v.findViewById(R.id.tv_show_pingjia);
                TextView tvKejian = (TextView) v.findViewById(R.id.tv_show_kejian);
                TextView tvEvaTeacher = (TextView) v.findViewById(R.id.tv_show_evaTeacher);
                TextView tvStudentDetail = (TextView) v.findViewById(R.id.tv_show_student_detail);
                ImageView ivErWeiMa = (ImageView) v.findViewById(R.id.iv_erweima);
                classCourseBean = mList.get(groupPosition).getClasscourses().get(childPosition);
                switch (classCourseBean.getTimeslot()) {
                    case 0:
                        tvTime.setText("上午");
                        break;
                    case 1:
                        tvTime.setText("下午");
                        break;
                    case 2:
                        tvTime.setText("晚上");
                        break;
                    case 3:
                        tvTime.setText("全天");
                        break;
                    case 4:
                        tvTime.setText("两天");
                        break;
                }
                tvTime2.setText(classCourseBean.getStarttime() + "-" + classCourseBean.getEndtime());
                tvDate.setText(classCourseBean.getDate() == null ? "" : classCourseBean.getDate());
                tvTeacherName.setText(classCourseBean.getTeachername() == null ? "" : classCourseBean.getTeachername());
                tvCourseName.setText(classCourseBean.getName() == null ? "" : classCourseBean.getName());
                tvAddr.setText(classCourseBean.getClassroomname() == null ? "" : classCourseBean.getClassroomname());
                click(tvKaoqin, tvPingjia, tvKejian, tvEvaTeacher, tvStudentDetail, ivErWeiMa, groupPosition, childPosition);
            }
        }
        return v;
    }

    /**
     * Wires the six controls of one course row. position and childPosition are captured, and each
     * handler reads mList again when tapped, so it acts on whatever course sits at those indexes
     * at that moment.
     */
    private void click(TextView tvKaoqin, TextView tvPingjia, TextView tvKejian, TextView tvEvaTeacher, TextView tvStudentDetail, ImageView ivErWeiMa, final int position, final int childPosition) {
        tvKaoqin.setOnClickListener(new View.OnClickListener() {
            private ClassCourseTableBean.ValueBean.ListBean.ClasscoursesBean classCourseBean;

            @Override
            public void onClick(View view) {
                classCourseBean = mList.get(position).getClasscourses().get(childPosition);
                // Opens PartyPolicyActivity with the course's class id, timeslot, date and course
                // id.
                PartyPolicyActivity.startAction((BaseActivity) context,classCourseBean.getClassid(),classCourseBean.getTimeslot(),classCourseBean.getDate(),classCourseBean.getId());
            }
        });

        tvPingjia.setOnClickListener(new View.OnClickListener() {
            private ClassCourseTableBean.ValueBean.ListBean.ClasscoursesBean classCourseBean;

            @Override
            public void onClick(View view) {
                classCourseBean = mList.get(position).getClasscourses().get(childPosition);
                // A teacher id of 0 marks the entry as not open to evaluation. A toast saying that
                // activities cannot be evaluated is shown instead of the results screen.
                if (classCourseBean.getTeacherid() == 0) {
                    ToastUtil.showNorToast("活动不能评价");
                } else {
                    // Passes the class id, the course id, a fixed 0, the teacher id, true and the
                    // course name, in the order ShowEvaResultActivity.startAction takes them.
                    ShowEvaResultActivity.startAction((BaseActivity) context, classCourseBean.getClassid(), classCourseBean.getId(), 0, classCourseBean.getTeacherid(), true, classCourseBean.getName());
                }
            }
        });

        tvKejian.setOnClickListener(new View.OnClickListener() {
            private ClassCourseTableBean.ValueBean.ListBean.ClasscoursesBean classCourseBean;

            @Override
            public void onClick(View view) {
                classCourseBean = mList.get(position).getClasscourses().get(childPosition);
                // Both a null and an empty PDF value count as no courseware, and a toast says the
                // teacher provided none.
                if (null != mList.get(position).getClasscourses().get(childPosition).getPdf() && !"".equals(mList.get(position).getClasscourses().get(childPosition).getPdf())) {
                    PDFActivity.startAction((BaseActivity) context, classCourseBean.getPdf(), classCourseBean.getName());
                } else {
                    ToastUtil.showToastWithImg("对不起，该老师未提供课件", R.mipmap.general_icon_place);
                }
            }
        });

        tvEvaTeacher.setOnClickListener(new View.OnClickListener() {
            private ClassCourseTableBean.ValueBean.ListBean.ClasscoursesBean classCourseBean;

            @Override
            public void onClick(View view) {
                classCourseBean = mList.get(position).getClasscourses().get(childPosition);
            }
        });
        ivErWeiMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course's code string is passed unchanged to ErweimaActivity.
                String url = mList.get(position).getClasscourses().get(childPosition).getCodeStr();
                ErweimaActivity.startAction((BaseActivity) context, url);
            }
        });
        tvStudentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the course id as a string, along with the flag true.
                StudentInfoActivity.startAction((BaseActivity) context, String.valueOf(mList.get(position).getClasscourses().get(childPosition).getId()), true);
            }
        });
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report that they can be selected, and the buttons on each row keep their own
        // click listeners.
        return true;
    }
}
