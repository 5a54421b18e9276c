/*
 * Shows a read-only list of teaching-pay records passed in through the launching Intent. init
 * reads the "teachDollar" list and the "currentDate" string from the extras. It builds a title bar
 * whose back button finishes the activity through AppManager. It attaches the inner BaseAdapter
 * only when the list is present, and each row then shows a record's provide time and its before
 * and after amounts.
 */
package com.fenbevan.app.ui.view.calendarview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.NewScheduleBean;
import com.fenbevan.app.ui.view.TitleBarBuilder;

import java.util.List;

public class MyMoneyScheduleActivity extends BaseActivity {


    private ClassScheduleAdapter adapter;
    private ListView lv;
    private List<NewScheduleBean.BodyBean.TeachDollarBean> teachDollarBeen;
    private String currentDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_schedule;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void init() {
        // Unchecked cast: the extra has to hold a Serializable list of TeachDollarBean. If the
        // extra is missing the result is null, and the ListView gets no adapter.
        teachDollarBeen = (List<NewScheduleBean.BodyBean.TeachDollarBean>) getIntent().getSerializableExtra("teachDollar");
        currentDate = getIntent().getStringExtra("currentDate");
        lv = (ListView) findViewById(R.id.lv_class_schedule);


        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("我的课酬")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });


        // Skipping the adapter when the list is null keeps getCount from calling size() on null;
        // the ListView then shows nothing.
        if (teachDollarBeen!= null) {
            adapter = new ClassScheduleAdapter(teachDollarBeen);
            lv.setAdapter(adapter);


        }
    }

    private static class ViewHolder {
        TextView  tvTime;
        TextView  tvBefore;
        TextView  tvAfter;
    }

    /**
     * Keeps the given list as it is, so rows show whatever that list holds when the ListView asks
     * for them.
     */
    private class ClassScheduleAdapter extends BaseAdapter {
        private  List<NewScheduleBean.BodyBean.TeachDollarBean> mList;
        private LayoutInflater mInflater;
        public ClassScheduleAdapter(List<NewScheduleBean.BodyBean.TeachDollarBean> teachDollarBeen) {
            this.mList = teachDollarBeen;
             mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bean; code that needs the record has to index
            // mList.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled row carries its ViewHolder in its tag, so the three findViewById lookups
            // run once per inflated row.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_my_money_schedule, null);
                holder = new ViewHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.item_tv_my_money_date);
                holder.tvBefore = (TextView) convertView.findViewById(R.id.item_tv_my_money_before);
                holder.tvAfter = (TextView) convertView.findViewById(R.id.item_tv_my_money_after);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvTime.setText(mList.get(position).getProvideTime());
            holder.tvBefore.setText(String.valueOf(mList.get(position).getBeforeDollar()));
            holder.tvAfter.setText(String.valueOf(mList.get(position).getAfterDollar()));


            return convertView;
        }
    }

}
