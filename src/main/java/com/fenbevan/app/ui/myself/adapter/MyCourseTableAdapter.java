/*
 * Binds a list of the user's scheduled course entries to list rows, one row per entry, showing
 * date, a time-slot label, a start–end time range, teacher, short course name, room and a
 * signed-in status. getView reuses an inflated row through the ViewHolder stored in its tag, then
 * rewrites every field from the entry at that position. Each row has two click actions: one opens
 * the entry's PDF courseware or shows a toast when there is none. The other shows a dialog for
 * entries that are not signed in, and otherwise opens either the evaluation result screen or the
 * evaluation form, depending on the evaluateid flag. Both actions cast the stored context to
 * BaseActivity, so the adapter must be built with such an activity.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyCourseTableBean;
import com.fenbevan.app.ui.myself.EvaluateActivity;
import com.fenbevan.app.ui.myself.PDFActivity;
import com.fenbevan.app.ui.myself.ShowEvaResultActivity;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

public class MyCourseTableAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes made to the caller's list appear after notifyDataSetChanged; a
     * null list gives zero rows.
     */
    private List<MyCourseTableBean.ValueBean.ListBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Filled by the evaluate-button click just before it opens the evaluation form. All rows share
     * these fields, so they only ever hold the last clicked entry's values.
     */
    private String teacherName, courseName, headurl;

    public MyCourseTableAdapter(Context context, List<MyCourseTableBean.ValueBean.ListBean> courses) {
        this.mContext = context;
        this.mList = courses;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; the click handlers read mList directly
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a newly inflated row looks up its views; a recycled row reuses the holder kept in
        // its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_course, null);
            holder = new ViewHolder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_course_date);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_course_time);
            holder.tvTime2 = (TextView) convertView.findViewById(R.id.tv_course_time2);
            holder.tvTeacherName = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            holder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            holder.tvAddr = (TextView) convertView.findViewById(R.id.tv_course_addr);
            holder.tvKejian = (TextView) convertView.findViewById(R.id.tv_show_kejian);
            holder.tvEvaTeacher = (TextView) convertView.findViewById(R.id.tv_show_evaTeacher);
            // Captures the layout's own label once per inflated row, so rows that are not signed
            // in can restore it after recycling has replaced it.
            holder.evaDefaultLabel = holder.tvEvaTeacher.getText();
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_course_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDate.setText(mList.get(position).getDate());
        // Maps timeslot 0..4 to morning, afternoon, evening, all day and two days; for example,
        // timeslot 1 shows 下午.
        switch (mList.get(position).getTimeslot()) {
            case 0:
                holder.tvTime.setText("上午");
                break;
            case 1:
                holder.tvTime.setText("下午");
                break;
            case 2:
                holder.tvTime.setText("晚上");
                break;
            case 3:
                holder.tvTime.setText("全天");
                break;
            case 4:
                holder.tvTime.setText("两天");
                break;
        }
        // For signed-in courses the evaluation button label reads "view evaluation" when an
        // evaluation already exists and "evaluate teacher" when none does; other rows use the layout's label.
        if (mList.get(position).getSigninid()) {
            if (mList.get(position).getEvaluateid()) {
                holder.tvEvaTeacher.setText("查看评估");
            } else {
                holder.tvEvaTeacher.setText("评价老师");
            }

        } else {
            holder.tvEvaTeacher.setText(holder.evaDefaultLabel);
        }

        // The range needs both bounds, e.g. 09:00 and 11:30 give "09:00-11:30". If either bound is
        // missing, the text is cleared so a recycled row does not keep an old range.
        if (mList.get(position).getStarttime() != null && mList.get(position).getEndtime() != null) {
            holder.tvTime2.setText(mList.get(position).getStarttime() + "-" + mList.get(position).getEndtime());
        } else {
            holder.tvTime2.setText("");
        }

        holder.tvTeacherName.setText(mList.get(position).getTeachername());
        holder.tvCourseName.setText(mList.get(position).getShortname());
        holder.tvAddr.setText(mList.get(position).getClassroomname());
        // The status label follows the same signinid flag that drives the evaluation button.
        if (mList.get(position).getSigninid()) {
            holder.tvStatus.setText("已签到");
        } else {
            holder.tvStatus.setText("未签到");
        }
        // Listeners are replaced on every bind and capture the final position, so a recycled row
        // acts on the entry it now shows.
        holder.tvKejian.setOnClickListener(new View.OnClickListener() {
            private MyCourseTableBean.ValueBean.ListBean coursesBean;

            @Override
            public void onClick(View v) {
                coursesBean = mList.get(position);
                // A null PDF value and an empty one are treated the same way: a toast and no
                // navigation.
                if (coursesBean.getPdf() == null || "".equals(coursesBean.getPdf())) {
                    ToastUtil.showToastWithImg("对不起，该老师未提供课件", R.mipmap.general_icon_place);
                } else {
                    PDFActivity.startAction((BaseActivity) mContext, coursesBean.getPdf(), coursesBean.getShortname());
                }
            }
        });
        holder.tvEvaTeacher.setOnClickListener(new View.OnClickListener() {
            private MyCourseTableBean.ValueBean.ListBean coursesBean;

            @Override
            public void onClick(View v) {
                coursesBean = mList.get(position);
                // These are stored before the branch, but only the evaluation-form path reads
                // them.
                teacherName = coursesBean.getTeachername();
                courseName = coursesBean.getName();
                headurl = coursesBean.getHeadurl();
                // Not signed in: shows a message dialog whose close button has an empty handler
                // and only dismisses it.
                if (!(mList.get(position).getSigninid())) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
                    normalDialog.setMessage("对不起,您未签到,不能评价老师");
                    normalDialog.setNegativeButton("关闭",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    normalDialog.show();
                } else {
                    // An existing evaluation opens the result screen with class id, entry id, a
                    // fixed 0, teacher id, false and short name. Otherwise the form gets entry id,
                    // teacher id and the cached names and head URL.
                    if (coursesBean.getEvaluateid()) {
                        ShowEvaResultActivity.startAction((BaseActivity) mContext, coursesBean.getClassid(), coursesBean.getId(), 0, coursesBean.getTeacherid(), false, coursesBean.getShortname());
                    } else {
                        EvaluateActivity.startAction((BaseActivity) mContext, coursesBean.getId(), coursesBean.getTeacherid(),
                                teacherName, courseName, headurl);
                    }
                }

            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView tvDate;
        TextView tvTime;
        TextView tvTeacherName;
        TextView tvCourseName;
        TextView tvAddr;
        TextView tvKejian;
        TextView tvEvaTeacher;
        TextView tvStatus;
        TextView tvTime2;
        CharSequence evaDefaultLabel;
    }
}
