/*
 * Lists the courses passed in under "coursesList" as rows with a time-of-day label and a course
 * name. Tapping a row opens CalendarDetailActivity with that course. The title bar's back icon
 * closes the screen through AppManager. A private BaseAdapter inflates each row and reuses it
 * through a ViewHolder kept in the view's tag.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.content.Intent;
import android.graphics.Color;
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

public class ClassScheduleActivity extends BaseActivity {

    private List<NewScheduleBean.BodyBean.CoursesBean> courses;
    private ListView lv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_schedule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // This cast is unchecked. When the extra is absent, courses is null, no adapter is set and
        // the list stays empty.
        courses = (List<NewScheduleBean.BodyBean.CoursesBean>) getIntent().getSerializableExtra("coursesList");
        lv = (ListView) findViewById(R.id.lv_class_schedule);
        new TitleBarBuilder(this).
                setBackgroudColor(Color.TRANSPARENT).setTitleText("上课日程")
                .setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        //设置适配器
        if(courses!=null){
            lv.setAdapter(new ClassScheduleAdapter(courses));
        }
    }

    /**
     * Holds the caller's list directly, so getCount and the click handler both read the same list.
     */
    private class ClassScheduleAdapter extends BaseAdapter {
        private List<NewScheduleBean.BodyBean.CoursesBean> mList;
        private LayoutInflater mInflater;

        public ClassScheduleAdapter(List<NewScheduleBean.BodyBean.CoursesBean> list) {
            mList = list;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the course. Code that needs the course reads mList by
            // index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (null == convertView) {
                // Inflates with a null parent, so the row's root layout params come from the
                // ListView, not from the layout file.
                convertView = mInflater.inflate(R.layout.item, null);
                holder = new ViewHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.item_calendar_time);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.item_calendar_title);
                convertView.setTag(holder);
            } else {
                // A recycled row keeps its holder in the tag, so findViewById runs once per
                // created row, not once per position.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mList.get(position).getCourseName());
            // Intervals 1–4 map to morning, afternoon, evening and all day. Any other value clears
            // the time text.
            if(mList.get(position).getIntervals()==1){
                holder.tvTime.setText(mContext.getString(R.string.morning));
            } else if(mList.get(position).getIntervals()==2){
                holder.tvTime.setText(mContext.getString(R.string.afternoon));
            } else if(mList.get(position).getIntervals()==3){
                holder.tvTime.setText(mContext.getString(R.string.evening));
            } else if(mList.get(position).getIntervals()==4){
                holder.tvTime.setText(mContext.getString(R.string.allday));
            } else {
                // Recycled rows would otherwise keep the label of an earlier course.
                holder.tvTime.setText("");
            }
            // Each getView call replaces the ListView's single click listener. Every replacement
            // does the same thing, since it looks up the course by the tapped position, not by the
            // position of this row.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private NewScheduleBean.BodyBean.CoursesBean coursesBean;
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // This position is the tapped row's position, and it shadows the getView
                    // parameter of the same name.
                    coursesBean = mList.get(position);
                    Intent intent = new Intent(ClassScheduleActivity.this, CalendarDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // CalendarDetailActivity receives the course as a Serializable under
                    // "coursesBean".
                    bundle.putSerializable("coursesBean", coursesBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
    /**
     * Static, so it holds no reference to the activity. It caches the two text views of one row.
     */
    private static class ViewHolder {
        TextView tvTime;
        TextView tvTitle;
    }
}
