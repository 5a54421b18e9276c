/*
 * Builds list rows for a day's detail view from two lists, with all mInfoBeans entries first and
 * then all mList entries. List position p maps to mInfoBeans[p] while p is below the info count,
 * and otherwise to mList[p - infoCount]. getCount sums whichever lists are non-null, and getView
 * uses the same split, so both must see the same lists. Info rows use item_calendar_detail with
 * fixed labels and a hidden detail block. Course rows use item_calendar_detail_my_course and show
 * name, a date-plus-slot time string, classroom and teacher. getView inflates a fresh row on every
 * call and does not use the passed convertView.
 */
package com.fenbevan.app.ui.view.teachercalendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.TeacherCalendarViewDetailBean;

import java.util.List;

/**
 * 日程表详情Adapter
 */
public class TeacherCalendarDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    /**
     * Course entries, shown after all info entries; may be null.
     */
    private List<TeacherCalendarViewDetailBean.ValueBean.CourseListBean> mList;

    /**
     * Personal schedule entries, shown first; may be null, in which case positions index mList
     * directly.
     */
    private List<TeacherCalendarViewDetailBean.ValueBean.InfoBean> mInfoBeans;

    private int type;

    private Context context;

    /**
     * Stores both lists as given, without copying; either may be null, and getCount and getView
     * branch on which ones are present.
     */
    public TeacherCalendarDetailAdapter(Context mContext, List<TeacherCalendarViewDetailBean.ValueBean.CourseListBean> calendarDetail, List<TeacherCalendarViewDetailBean.ValueBean.InfoBean> infoBeans) {
        this.mList = calendarDetail;
        this.mInfoBeans = infoBeans;
        this.mInflater = LayoutInflater.from(mContext);
        this.context = mContext;
    }

    /**
     * Null lists count as empty. With 2 info entries and 3 courses the count is 5, with info null
     * and 3 courses it is 3, and with both null it is 0.
     */
    @Override
    public int getCount() {
        if (mInfoBeans != null && mList != null) {
            return mInfoBeans.size() + mList.size();
        } else if (mList != null && mInfoBeans == null) {
            return mList.size();
        } else if (mList == null && mInfoBeans != null) {
            return mInfoBeans.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the position itself rather than a bean, so callers must look items up in the lists
     * by position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Chooses the layout and data source by comparing position with mInfoBeans.size(). With 2 info
     * entries, position 1 is the second info row and position 2 shows mList.get(0).
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (mInfoBeans != null) {
            // position <= size - 1 is the same test as position < size; with an empty info list no
            // position passes and every row is a course row.
            if (position <= mInfoBeans.size() - 1) {
                convertView = mInflater.inflate(R.layout.item_calendar_detail, null);

                ViewHolder holder = new ViewHolder();

                holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                holder.tvDate1 = (TextView) convertView.findViewById(R.id.tv_date1);
                holder.tvDate2 = (TextView) convertView.findViewById(R.id.tv_date2);
                holder.tvAddr1 = (TextView) convertView.findViewById(R.id.tv_addr1);
                holder.tvAddr2 = (TextView) convertView.findViewById(R.id.tv_addr2);
                LinearLayout llDetail = (LinearLayout) convertView.findViewById(R.id.ll_detail);

                // Info rows show fixed labels for the time and event fields; only the values come
                // from the bean.
                holder.tvType.setText("我的日程");
                holder.tvDate1.setText("时间:");
                holder.tvDate2.setText(mInfoBeans.get(position).getTimes());
                holder.tvAddr1.setText("事件:");
                holder.tvAddr2.setText(mInfoBeans.get(position).getName());

                // The detail block is hidden because info rows fill only the type, date and
                // address lines.
                llDetail.setVisibility(View.GONE);
                return convertView;
            } else {
                // Course rows after the info entries index mList with position minus the info
                // count.
                convertView = mInflater.inflate(R.layout.item_calendar_detail_my_course, null);
                TextView tvCourseName1 = (TextView) convertView.findViewById(R.id.tv_course_name);
                TextView tvCourseTime = (TextView) convertView.findViewById(R.id.tv_course_time);
                TextView tvCourseAddr1 = (TextView) convertView.findViewById(R.id.tv_course_addr);
                TextView tvProjectName1 = (TextView) convertView.findViewById(R.id.tv_project_name);
                tvCourseName1.setText(mList.get(position - mInfoBeans.size()).getShortname());
                // timeslot selects the period word placed between the date and the start time, and
                // values 0 to 4 each have a word. Any other value leaves the time view with
                // whatever text the layout gives it. Example: date D, slot 1, start S and end E
                // give D + the slot-1 word + S + "-" + E.
                if (mList.get(position - mInfoBeans.size()).getTimeslot() == 0) {
                    tvCourseTime.setText(mList.get(position - mInfoBeans.size()).getDate() + "上午" + mList.get(position - mInfoBeans.size()).getStarttime() +
                            "-" + mList.get(position - mInfoBeans.size()).getEndtime());
                } else if (mList.get(position - mInfoBeans.size()).getTimeslot() == 1) {
                    tvCourseTime.setText(mList.get(position - mInfoBeans.size()).getDate() + "下午" + mList.get(position - mInfoBeans.size()).getStarttime() +
                            "-" + mList.get(position - mInfoBeans.size()).getEndtime());

                } else if (mList.get(position - mInfoBeans.size()).getTimeslot() == 2) {
                    tvCourseTime.setText(mList.get(position - mInfoBeans.size()).getDate() + "晚上" + mList.get(position - mInfoBeans.size()).getStarttime() +
                            "-" + mList.get(position - mInfoBeans.size()).getEndtime());

                } else if (mList.get(position - mInfoBeans.size()).getTimeslot() == 3) {
                    tvCourseTime.setText(mList.get(position - mInfoBeans.size()).getDate() + "全天" + mList.get(position - mInfoBeans.size()).getStarttime() +
                            "-" + mList.get(position - mInfoBeans.size()).getEndtime());

                } else if (mList.get(position - mInfoBeans.size()).getTimeslot() == 4) {
                    tvCourseTime.setText(mList.get(position - mInfoBeans.size()).getDate() + "两天" + mList.get(position - mInfoBeans.size()).getStarttime() +
                            "-" + mList.get(position - mInfoBeans.size()).getEndtime());

                }
                // The project-name view is filled with the teacher name.
                tvCourseAddr1.setText(mList.get(position - mInfoBeans.size()).getClassroomname());
                tvProjectName1.setText(mList.get(position - mInfoBeans.size()).getTeachername());
                return convertView;
            }
        } else if (mInfoBeans == null && mList != null) {
            // Renders course rows as above, but positions index mList directly because there are
            // no info entries.
            convertView = mInflater.inflate(R.layout.item_calendar_detail_my_course, null);
            TextView tvCourseName1 = (TextView) convertView.findViewById(R.id.tv_course_name);
            TextView tvCourseTime = (TextView) convertView.findViewById(R.id.tv_course_time);
            TextView tvCourseAddr1 = (TextView) convertView.findViewById(R.id.tv_course_addr);
            TextView tvProjectName1 = (TextView) convertView.findViewById(R.id.tv_project_name);
            tvCourseName1.setText(mList.get(position).getShortname());
            if (mList.get(position).getTimeslot() == 0) {
                tvCourseTime.setText(mList.get(position).getDate() + "上午" + mList.get(position).getStarttime() +
                        "-" + mList.get(position).getEndtime());
            } else if (mList.get(position).getTimeslot() == 1) {
                tvCourseTime.setText(mList.get(position).getDate() + "下午" + mList.get(position).getStarttime() +
                        "-" + mList.get(position).getEndtime());
            } else if (mList.get(position).getTimeslot() == 2) {
                tvCourseTime.setText(mList.get(position).getDate() + "晚上" + mList.get(position).getStarttime() +
                        "-" + mList.get(position).getEndtime());
            } else if (mList.get(position).getTimeslot() == 3) {
                tvCourseTime.setText(mList.get(position).getDate() + "全天" + mList.get(position).getStarttime() +
                        "-" + mList.get(position).getEndtime());
            } else if (mList.get(position).getTimeslot() == 4) {
                tvCourseTime.setText(mList.get(position).getDate() + "两天" + mList.get(position).getStarttime() +
                        "-" + mList.get(position).getEndtime());
            }

            tvCourseAddr1.setText(mList.get(position).getClassroomname());
            tvProjectName1.setText(mList.get(position).getTeachername());
            return convertView;
        } else {
            // Reached only when both lists are null, where getCount is 0, so the list has no rows
            // to ask for.
            return convertView;
        }
    }

    /**
     * Holds an info row's views only while that row is filled; it is never set as the row's tag,
     * so it lives for a single getView call.
     */
    class ViewHolder {

        TextView tvType;
        TextView tvDate1;
        TextView tvDate2;
        TextView tvDetail;
        TextView tvAddr1;
        TextView tvAddr2;
        LinearLayout llDetail;
        LinearLayout llDate;
        LinearLayout llAddr;
    }
}
