/*
 * Lets the user tick any number of offered time slots and sends them all in one confirm request.
 * init reads the slot list and ids from the launching Intent, and showYorkTime attaches
 * ConfirmDateAdapter. Each checkbox change in the adapter adds or removes that row's concrete
 * time, daytime code and date in three lists together. onClick joins each list with commas and
 * posts the three strings with the ids. On success the screen closes and a "refresh" broadcast
 * goes out; on a refusal or failure the join builders are cleared and a message is shown.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApplyForFriendBean;
import com.fenbevan.app.entity.bean.ShowYorkTimeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectConfirmTimeActivity extends BaseActivity implements View.OnClickListener {
    private ListView mListView;
    private Button btConfirm;
    /**
     * Rows of the list, one per slot, read from the "timelist" extra; the adapter reads this field
     * directly.
     */
    private ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;
    private ConfirmDateAdapter adapter;
    /**
     * These three lists are filled only by the adapter's checkbox listener, always added to and
     * removed from together.
     */
    private List<String> concreteTimeList;
    private List<String> intervallistList;
    private List<String> timelistList;
    /**
     * Join buffers reused on every click; onClick empties them before building, so text from an
     * earlier attempt is not carried over.
     */
    private StringBuilder sbConcreteTime;
    private StringBuilder sbInterval;
    private StringBuilder sbCourseId;
    private StringBuilder sbJoinAppoint;
    private StringBuilder sbTeacherId;
    private StringBuilder sbTime;
    private String teacherid;
    private String joinAppoint;
    private String courseId;

    /**
     * Puts the teacher id, class id and appointment value into the Intent as extras and starts the
     * screen.
     */
    public static void startAction(BaseActivity activity, int classId, String joinAppoint, String teacherid) {
        Intent intent = new Intent(activity, ProjectConfirmTimeActivity.class);
        intent.putExtra("teacherid", teacherid);
        intent.putExtra("classId", classId);
        intent.putExtra("joinAppoint", joinAppoint);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmdate2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Created before the adapter exists, because its checkbox listener writes into these lists
        // as soon as a row is ticked.
        concreteTimeList = new ArrayList<>();
        intervallistList = new ArrayList<>();
        timelistList = new ArrayList<>();
        sbConcreteTime = new StringBuilder();
        sbInterval = new StringBuilder();
        sbCourseId = new StringBuilder();
        sbJoinAppoint = new StringBuilder();
        sbTeacherId = new StringBuilder();
        sbTime = new StringBuilder();
        mListView = (ListView) findViewById(R.id.lv_confirmdate);
        btConfirm = (Button) findViewById(R.id.btn_confirmdate);
        // Unchecked cast of the serialized extra; if it is null or empty, showYorkTime attaches no
        // adapter and nothing can be ticked.
        listtime = (ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean>) getIntent().getSerializableExtra("timelist");
        teacherid = getIntent().getStringExtra("teacherid");
        joinAppoint = getIntent().getStringExtra("joinAppoint");
        courseId = getIntent().getStringExtra("courseId");
        showYorkTime(listtime);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText("选择时间").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        btConfirm.setOnClickListener(this);
    }

    /**
     * Attaches the adapter at most once, and only when there is at least one slot; the parameter
     * serves only this check.
     */
    private void showYorkTime(ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean> listtime) {
        if (null != listtime && listtime.size() > 0) {
            if (null == adapter) {
                adapter = new ConfirmDateAdapter();
                mListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // nothing selected: the joined strings below would be empty
        if (concreteTimeList.isEmpty() || intervallistList.isEmpty() || timelistList.isEmpty()) {
            ToastUtil.showShort("请选择时间");
            return;
        }
        // Started after the empty check, so the early return never leaves a progress dialog open.
        startProgressDialog();
        sbConcreteTime.setLength(0);
        sbInterval.setLength(0);
        sbTime.setLength(0);
        //concreteTime
        for (int i = 0; i < concreteTimeList.size(); i++) {
            sbConcreteTime.append(concreteTimeList.get(i)).append(",");
        }
        //intervallistList
        for (int i = 0; i < intervallistList.size(); i++) {
            sbInterval.append(intervallistList.get(i)).append(",");
        }
        //timelistList
        for (int i = 0; i < timelistList.size(); i++) {
            sbTime.append(timelistList.get(i)).append(",");
        }

        // The empty check above ensures each builder holds at least one comma, so length minus one
        // is never negative.
        String ssConcreteTime = sbConcreteTime.substring(0, sbConcreteTime.length() - 1);
        String ssInterval = sbInterval.substring(0, sbInterval.length() - 1);
        String ssTime = sbTime.substring(0, sbTime.length() - 1);
        // Argument order: concrete times, course id, daytime codes, appointment value, teacher id,
        // dates.
        Api.getDefault(ApiType.DOMAIN).IConfirmDate(ssConcreteTime, courseId, ssInterval, joinAppoint, teacherid, ssTime.toString()).enqueue(new Callback<ShowYorkTimeBean>() {
            @Override
            public void onResponse(Call<ShowYorkTimeBean> call, Response<ShowYorkTimeBean> response) {
                stopProgressDialog();
                // Only an HTTP 200 with a non-null inner body is acted on; any other reply just
                // closes the dialog.
                if (response.code() == 200) {
                    if (null != response.body().getBody()) {
                        // On success the screen is closed first, then the "refresh" broadcast
                        // tells listeners to reload.
                        if (response.body().getSuccess() == 1) {
                            AppManager.getAppManager().finishActivity();
                            ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        } else {
                            // The ticks stay in place, so the user can submit again after reading
                            // the server's message.
                            sbConcreteTime.delete(0, sbConcreteTime.length());
                            sbInterval.delete(0, sbInterval.length());
                            sbTime.delete(0, sbTime.length());
                            ToastUtil.showNormalDialog(mContext, response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowYorkTimeBean> call, Throwable t) {
                stopProgressDialog();
                sbConcreteTime.delete(0, sbConcreteTime.length());
                sbInterval.delete(0, sbInterval.length());
                sbTime.delete(0, sbTime.length());
                ToastUtil.showErrorToast();
            }
        });
    }

    /**
     * Keeps the ticked state per position, so a recycled row view shows the state of the row it
     * now displays.
     */
    class ConfirmDateAdapter extends BaseAdapter {
        private final SparseBooleanArray checkedStates = new SparseBooleanArray();

        @Override
        public int getCount() {
            // Null guard, so the list shows no rows when the extra was missing.
            return listtime == null ? 0 : listtime.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // View holder pattern: the checkbox is looked up once per inflated view and kept in
            // its tag.
            ViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_date, null);
                holder = new ViewHolder();
                holder.cbChooseTime = (CheckBox) convertView.findViewById(R.id.cb_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The daytime code picks the label: "1" morning, "2" afternoon, "3" evening, "4" all
            // day; any other code sets no text. Example: date T, code "2", concrete time C gives
            // "T  下午C".
            if ("1".equals(listtime.get(position).getDaytime())) {
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  上午" + listtime.get(position).getConcreteTime());
            } else if ("2".equals(listtime.get(position).getDaytime())) {
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  下午" + listtime.get(position).getConcreteTime());
            } else if ("3".equals(listtime.get(position).getDaytime())) {
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  晚上" + listtime.get(position).getConcreteTime());
            } else if ("4".equals(listtime.get(position).getDaytime())) {
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  全天" + listtime.get(position).getConcreteTime());
            }
            final ViewHolder boundHolder = holder;
            // The old listener is removed first, so restoring the tick on a recycled view does not
            // fire it and add or remove list entries.
            holder.cbChooseTime.setOnCheckedChangeListener(null);
            // Positions never touched read as false.
            boolean checked = checkedStates.get(position);
            holder.cbChooseTime.setChecked(checked);
            holder.cbChooseTime.setTextColor(mContext.getResources().getColor(checked ? R.color.main_color : R.color.divide_line2));
            holder.cbChooseTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Removal is by value: each list drops its first element equal to this row's
                    // value.
                    checkedStates.put(position, b);
                    if (b) {
                        boundHolder.cbChooseTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        concreteTimeList.add(listtime.get(position).getConcreteTime());
                        intervallistList.add(listtime.get(position).getDaytime());
                        timelistList.add(listtime.get(position).getTime());
                    } else {
                        boundHolder.cbChooseTime.setTextColor(mContext.getResources().getColor(R.color.divide_line2));
                        concreteTimeList.remove(listtime.get(position).getConcreteTime());
                        intervallistList.remove(listtime.get(position).getDaytime());
                        timelistList.remove(listtime.get(position).getTime());
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the row's checkbox so getView avoids findViewById on reuse.
         */
        class ViewHolder {
            CheckBox cbChooseTime;
        }
    }
}
