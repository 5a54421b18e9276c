/*
 * Lists remedial course sessions passed in through the Intent under "makeCoursesDe". Each row
 * shows the course name and a time-of-day label taken from the session's interval value. Tapping a
 * row opens CalendarDetailActivity with that session bean. The title bar's back button finishes
 * the activity through AppManager.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.ui.myself.CalendarDetailActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

public class RemedialScheduleActivity extends BaseActivity {

    private ListView lv;
    private List<NewScheduleBean.BodyBean.MakeCoursesDeBean> makeCoursesDe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_schedule;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void init() {
        // Unchecked cast of the Serializable extra. If the extra is missing the list stays null
        // and no adapter is attached.
        makeCoursesDe = (List<NewScheduleBean.BodyBean.MakeCoursesDeBean>) getIntent().getSerializableExtra("makeCoursesDe");
        lv = (ListView) findViewById(R.id.lv_class_schedule);


        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("补课日程")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // Checking for null keeps getCount from calling size() on a missing list.
        if (makeCoursesDe != null) {
            lv.setAdapter(new ClassScheduleAdapter(makeCoursesDe));
        }
    }

    private static class ViewHolder {

        TextView tvTime;

        TextView tvTitle;
    }

    private class ClassScheduleAdapter extends BaseAdapter {
        private List<NewScheduleBean.BodyBean.MakeCoursesDeBean> mList;

        private LayoutInflater mInflater;

        /**
         * Holds the caller's list directly, so rows show its contents at the moment the ListView
         * asks for them.
         */
        public ClassScheduleAdapter(List<NewScheduleBean.BodyBean.MakeCoursesDeBean> makeCoursesDe) {
            this.mList = makeCoursesDe;
            this.mInflater = LayoutInflater.from(mContext);


        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the index rather than the session; the click handler reads mList itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // The holder stored in the view's tag lets a recycled row skip the two findViewById
            // lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item, null);
                holder = new ViewHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.item_calendar_time);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.item_calendar_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // tvTime is shown on every row, and the interval branch below decides its text.
            holder.tvTime.setVisibility(View.VISIBLE);
            // Both the title and the time label are set on every bind, including the blank case,
            // so a recycled row never keeps text from its last position.
            holder.tvTitle.setText(mList.get(position).getCourseName());
            // Maps intervals to a label: 1 is morning, 2 afternoon, 3 evening and 4 all day. Any
            // other value clears tvTime's text.
            if (mList.get(position).getIntervals() == 1) {
                holder.tvTime.setText(mContext.getString(R.string.morning));
            } else if (mList.get(position).getIntervals() == 2) {
                holder.tvTime.setText(mContext.getString(R.string.afternoon));
            } else if (mList.get(position).getIntervals() == 3) {
                holder.tvTime.setText(mContext.getString(R.string.evening));
            } else if (mList.get(position).getIntervals() == 4) {
                holder.tvTime.setText(mContext.getString(R.string.allday));
            } else {
                holder.tvTime.setText("");
            }

            // Each bind replaces the ListView's click listener with a new one over this adapter's
            // mList. The clicked index i picks the session that is passed on.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private NewScheduleBean.BodyBean.MakeCoursesDeBean makeCoursesDeBean;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    makeCoursesDeBean = mList.get(i);
                    Intent intent = new Intent(RemedialScheduleActivity.this, CalendarDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The session is passed as a Serializable extra under the key
                    // "makeCoursesDeBean".
                    bundle.putSerializable("makeCoursesDeBean", makeCoursesDeBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }


}
