/*
 * Lists the user's own plans for one day and lets the user add or open them. init reads the
 * "ownPlan" list and "currentDate" from the Intent. The title bar's add button starts
 * AddCalendarDetailActivity for a result, passing that date, and its back button finishes the
 * activity through AppManager. When the add screen returns result code 888, the day's schedule is
 * fetched again with Retrofit and the list is rebuilt from the plans in the response. Tapping a
 * row opens CalendarDetailActivity with the chosen plan bean.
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
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.myself.CalendarDetailActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyScheduleActivity extends BaseActivity {

    private ClassScheduleAdapter adapter;
    private ListView lv;
    private List<NewScheduleBean.BodyBean.OwnPlanBean> ownPlan;
    private String currentDate;
    /**
     * Request code passed to startActivityForResult when the add screen is opened.
     */
    private int requestCode = 888;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_schedule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        ownPlan = (List<NewScheduleBean.BodyBean.OwnPlanBean>) getIntent().getSerializableExtra("ownPlan");
        currentDate = getIntent().getStringExtra("currentDate");
        lv = (ListView) findViewById(R.id.lv_class_schedule);

        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("我的日程")
                .setRightImage(R.mipmap.home_icon_add)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyScheduleActivity.this, AddCalendarDetailActivity.class);
                        // Sends on the date string this screen got from its own Intent, under the
                        // key "dayTime".
                        intent.putExtra("dayTime", currentDate.toString());
                        MyScheduleActivity.this.startActivityForResult(intent, requestCode);
                    }
                })
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });


        // Without a list the ListView has no adapter until a reload after adding returns plans.
        if (ownPlan != null) {
            adapter = new ClassScheduleAdapter(ownPlan);
            lv.setAdapter(adapter);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 starts the reload; any other result leaves the list as it is.
        if (resultCode == 888) {
            LoadingDialog.showDialogForLoading(this);
            // Retrofit delivers these callbacks on the main thread, so the handlers can use the
            // dialog and ListView directly. Every outcome, including a network failure, cancels
            // the loading dialog.
            Api.getDefault(ApiType.DOMAIN).showScheduleList(currentDate.toString()).enqueue(new Callback<NewScheduleBean>() {
                @Override
                public void onResponse(Call<NewScheduleBean> call, Response<NewScheduleBean> response) {
                    if (response.code() == 200) {
                        LoadingDialog.cancelDialogForLoading();
                        // If a 200 response has a null body section, the old list and adapter
                        // stay. Otherwise the plans are replaced and a new adapter is set, rather
                        // than the old one being notified.
                        if (response.body().getBody() != null) {
                            ownPlan = response.body().getBody().getOwnPlan();
                            lv.setAdapter(new ClassScheduleAdapter(ownPlan));
                        }
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    }
                }

                @Override
                public void onFailure(Call<NewScheduleBean> call, Throwable t) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            });
        }
    }

    private static class ViewHolder {

        TextView tvTime;

        TextView tvTitle;
    }

    private class ClassScheduleAdapter extends BaseAdapter {
        private List<NewScheduleBean.BodyBean.OwnPlanBean> mList;

        private LayoutInflater mInflater;

        /**
         * Keeps a reference to the given list, which is why the reload builds a new adapter after
         * ownPlan is replaced.
         */
        public ClassScheduleAdapter(List<NewScheduleBean.BodyBean.OwnPlanBean> ownPlan) {
            this.mList = ownPlan;
            this.mInflater = LayoutInflater.from(mContext);


        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the row index, not the plan; the click handler reads mList directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item, null);
                holder = new ViewHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.item_calendar_time);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.item_calendar_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only the visibility of tvTime is set here; the row's text comes from the plan name
            // alone.
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mList.get(position).getName());


            // Each bind replaces the ListView's item click listener with a new one over this
            // adapter's mList. The clicked index i, not the bound position, picks the plan that is
            // passed on.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                private NewScheduleBean.BodyBean.OwnPlanBean ownPlanBean;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ownPlanBean = mList.get(i);
                    Intent intent = new Intent(MyScheduleActivity.this, CalendarDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The plan bean is passed as a Serializable extra under the key "ownPlanBean".
                    bundle.putSerializable("ownPlanBean", ownPlanBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
