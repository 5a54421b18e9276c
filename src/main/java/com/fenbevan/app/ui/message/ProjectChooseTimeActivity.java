/*
 * Shows the candidate course times for an appointment and teacher, lets the user tick at most one
 * and pick a start and end time, then sends an agree or a decline. init reads the extras that
 * startAction puts in, builds the title bar and calls initData, whose response fills TimeBeanMap
 * by list position and installs ChooseTimeAdapter, which creates the position-to-flag map that
 * controllerAgree reads. The time pickers report back through getStartTime and getEndTime, which
 * fill the fields the OK branch checks before agreeing. On success both requests broadcast
 * "refresh" and finish the activity.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ChooseTimeBean;
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//选择时间

public class ProjectChooseTimeActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface{
    private static final String TAG = ProjectChooseTimeActivity.class.getName();

    /**
     * These fields are package-private so the generated ViewBinder can assign them and null them
     * again in unbind.
     */
    @Bind(R.id.lv_choose_time)
    ListView lvChooseTime;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_no)
    Button btnNo;
    @Bind(R.id.start)
    TextView tvStart;
    @Bind(R.id.end)
    TextView tvEnd;

    /**
     * Set by the adapter's constructor to the list from the response; getCount and getView read
     * rows from it.
     */
    private List<ChooseTimeBean.BodyBean.ControllercheckmtimeBean> chooseList;
    /**
     * Number of ticked rows; the row click listener keeps it at 0 or 1.
     */
    private int checkedCount = 0;
    private int allDay = 0;
    private int daytime;
    /**
     * Position to flag, 1 for ticked and 0 for just unticked. It is created by the adapter
     * constructor, so it stays null until the list has loaded.
     */
    private Map<Integer, Integer> map;
    private String possibleTime;
    /**
     * "HH:mm" strings built by the picker callbacks; they stay null until a time is picked, which
     * is what the OK branch checks.
     */
    private String sbStartTime;
    private String sbEndTime;
    /**
     * Taken from the intent, default 0; used as the id of the list request and sent as a string in
     * both confirm requests.
     */
    private int joinAppoint;
    /**
     * The hours and minutes start at 0 and change only in getStartTime and getEndTime.
     */
    private int endHour;
    private int endMinute;
    private int startHour;
    private int startMinute;
    /**
     * Replaced each time a picker opens; the second constructor argument is 1 for the start time
     * and 2 for the end time, and the callbacks read from whichever dialog was created last.
     */
    private TimePickerDialog mTimePickerDialog;
    private String sHour;
    private String sMinute;
    private String eHour;
    private String eMinute;
    private int courseId;
    private int tchId;

    /**
     * Puts the three ids into the intent; init reads them back with 0 as the default.
     */
    public static void startAction(BaseActivity activity, int joinAppoint, int courseId, int tchId) {
        Intent intent = new Intent(activity, ProjectChooseTimeActivity.class);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tchId", tchId);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_project_choose_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Created before initData starts the request, because the response callback puts into it.
        TimeBeanMap = new HashMap<Integer, ChooseTimeBean.BodyBean.ControllercheckmtimeBean>();
        joinAppoint = getIntent().getIntExtra("joinAppoint", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        tchId = getIntent().getIntExtra("tchId", 0);

        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("可选择时间")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The appointment id is also the id passed to the list request.
        initData(joinAppoint);
    }

    private void initData(int id) {
        // Retrofit runs these callbacks on the main thread, so they can set the adapter directly.
        Api.getDefault(ApiType.DOMAIN).getControllerChooseTimeList(String.valueOf(id), tchId).enqueue(new Callback<ChooseTimeBean>() {

            private List<ChooseTimeBean.BodyBean.ControllercheckmtimeBean> addGroupCourseForm;

            @Override
            public void onResponse(Call<ChooseTimeBean> call, Response<ChooseTimeBean> response) {
                // A non-200 code or a null body part leaves the list empty without a message; only
                // onFailure shows a toast.
                if (response.code() == 200) {
                    if (response.body().getBody() != null) {
                        addGroupCourseForm = response.body().getBody().getControllercheckmtime();

                        int size = addGroupCourseForm.size();

                        // Each entry's courseTime and daytime are copied into a new bean keyed by
                        // its list position, the same key the adapter stores in map. For example,
                        // the third row is key 2 in both maps.
                        for (int i = 0; i < size; i++) {
                            chooseTimeBean = new ChooseTimeBean.BodyBean.ControllercheckmtimeBean();
                            chooseTimeBean.setCourseTime(addGroupCourseForm.get(i).getCourseTime());
                            chooseTimeBean.setDaytime(addGroupCourseForm.get(i).getDaytime());
                            TimeBeanMap.put(i, chooseTimeBean);
                        }

                        // A new adapter also replaces map with an empty one, so a reload drops any
                        // earlier tick.
                        lvChooseTime.setAdapter(new ChooseTimeAdapter(addGroupCourseForm));
                    }
                }
            }

            @Override
            public void onFailure(Call<ChooseTimeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });

    }

    /**
     * Position to a copy of that row's course time and daytime, filled in initData and read by
     * controllerAgree.
     */
    private Map<Integer, ChooseTimeBean.BodyBean.ControllercheckmtimeBean> TimeBeanMap;
    /**
     * Scratch bean reused by the copy loop; after the loop it holds the last row.
     */
    ChooseTimeBean.BodyBean.ControllercheckmtimeBean chooseTimeBean;

    @OnClick({R.id.end, R.id.start, R.id.btn_ok, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start://开始时间
                mTimePickerDialog = new TimePickerDialog(this, 1);
                mTimePickerDialog.showTimePickerDialog();
                break;
            case R.id.end://结束时间
                mTimePickerDialog = new TimePickerDialog(this, 2);
                mTimePickerDialog.showTimePickerDialog();
                break;
            // Checks run start first, then end, and the first missing time opens its picker
            // instead of sending. For example, with only the start picked, sbEndTime is null and
            // picker 2 opens.
            case R.id.btn_ok://确认
                if (startHour < 0) {
                    mTimePickerDialog = new TimePickerDialog(this, 1);
                    mTimePickerDialog.showTimePickerDialog();
                } else {
                    if (sbStartTime == null) {
                        mTimePickerDialog = new TimePickerDialog(this, 1);
                        mTimePickerDialog.showTimePickerDialog();
                    } else {
                        if (endHour < 0) {
                            mTimePickerDialog = new TimePickerDialog(this, 2);
                            mTimePickerDialog.showTimePickerDialog();
                        } else {
                            if (sbEndTime == null) {
                                mTimePickerDialog = new TimePickerDialog(this, 2);
                                mTimePickerDialog.showTimePickerDialog();
                            } else {
                                // Hours are compared, then minutes within the same hour: 10:00 to
                                // 09:59 and 09:50 to 09:10 are rejected.
                                if(endHour<startHour || (endHour==startHour && endMinute<startMinute)){
                                    ToastUtil.showToastWithImg("请选择正确的时间范围",R.mipmap.general_icon_place);
                                }else{
                                    // Type 1 marks an agree; the decline below sends type 2.
                                    controllerAgree(map,1);
                                }

                            }
                        }
                    }

                }

                break;
            case R.id.btn_no:
                // A decline sends only the ids and type 2, with no times and no selected row.
                controllerDisagree(courseId, joinAppoint,2);

                break;
        }
    }

    private void controllerDisagree(int courseId, int joinAppoint, int type) {
        // The loading dialog is cancelled on every path of the callback below.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).confirmTime(0, 0, null, courseId, null, String.valueOf(joinAppoint), null, tchId, null,type,null).enqueue(new Callback<CourseTime>() {


            @Override
            public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                // Retrofit gives a null body for an unsuccessful HTTP response, which ends here
                // with an error toast.
                if (response.body() == null) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                    return;
                }
                if (response.body().getSuccess() == 1) {
                    LoadingDialog.cancelDialogForLoading();
                    // An intent with action "refresh" is broadcast before the activity finishes.
                    Intent intent = new Intent("refresh");
                    ReceiverUtils.sendBroadcast(mContext, intent);
                    AppManager.getAppManager().finishActivity();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    // A server refusal is shown in a dialog and the activity stays open.
                    ToastUtil.showNormalDialog(mContext,response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<CourseTime> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                // A transport failure is only logged here, with no toast.
                Log.e(TAG, "onFailure: "+t );
            }
        });
    }

    /**
     * Builds two comma-terminated lists from the ticked rows: sb holds their course times and sb1
     * their daytimes. For example, a ticked row with daytime 2 makes sb1 "2,".
     */
    private void controllerAgree(Map<Integer, Integer>map, int type) {
        LoadingDialog.showDialogForLoading(this);
        StringBuilder sb=new StringBuilder();
        StringBuilder  sb1=new StringBuilder();
        if (map!=null){
            // Starting from 0 here means only a ticked all-day row can make allDay 1 in this
            // request.
            allDay = 0;
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            List<Integer> value= new ArrayList<>();
            while(it.hasNext()){
                Map.Entry<Integer, Integer> entry = it.next();
                // Only ticked entries count; because the click listener clears map before each
                // put, the map holds at most one entry.
                if(entry.getValue()==1){
                    if (TimeBeanMap.get(entry.getKey()).getDaytime() == 4) {
                        allDay = 1;
                    }
                    // value always has exactly one element after these two lines, so the inner
                    // loop appends each ticked row once.
                    value.clear();
                    value.add(entry.getValue());
                    for(int i=0;i<value.size();i++){
                        sb.append(TimeBeanMap.get(entry.getKey()).getCourseTime()).append(",").toString();
                        sb1.append(TimeBeanMap.get(entry.getKey()).getDaytime()).append(",").toString();
                    }
                }
            }
            // The range is sent as start and end joined by a dash. For example, 9:05 and 10:30
            // give "09:05-10:30".
            Api.getDefault(ApiType.DOMAIN).confirmTime(allDay, 0, sbStartTime +"-"+ sbEndTime, courseId, sb1.toString(), String.valueOf(joinAppoint), possibleTime, tchId, sb.toString(),type,null).enqueue(new Callback<CourseTime>() {


                @Override
                public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                    if (response.body() == null) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                        return;
                    }
                    if (response.body().getSuccess() == 1) {
                        LoadingDialog.cancelDialogForLoading();
                        Intent intent = new Intent("refresh");
                        ReceiverUtils.sendBroadcast(mContext, intent);
                        AppManager.getAppManager().finishActivity();
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        // Here a server refusal is shown as a toast rather than the dialog used by
                        // the decline.
                        ToastUtil.showToastWithImg(response.body().getMsg(),R.mipmap.general_icon_place);
                    }

                }

                @Override
                public void onFailure(Call<CourseTime> call, Throwable t) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            });
        } else {
            // map is null only before the list has loaded; then nothing is sent and only the
            // loading dialog is closed.
            LoadingDialog.cancelDialogForLoading();
        }

    }


    /**
     * Called by the picker after a start time is chosen. Values under 10 get a leading zero, so
     * hour 9 and minute 5 become "09:05".
     */
    @Override
    public void getStartTime() {
        startHour = mTimePickerDialog.getStartHour();
        startMinute = mTimePickerDialog.getStartMinute();
        sHour = String.valueOf(startHour);
        sMinute = String.valueOf(startMinute);
        if (startHour < 10) {
            sHour = "0" + sHour;
        }
        if (startMinute < 10) {
            sMinute = "0" + sMinute;
        }
        sbStartTime = sHour + ":" + sMinute;
        tvStart.setText(sbStartTime);

    }

    /**
     * Same as getStartTime for the end time. For example, hour 14 and minute 0 become "14:00".
     */
    @Override
    public void getEndTime() {
        endHour = mTimePickerDialog.getEndHour();
        endMinute = mTimePickerDialog.getEndMinute();
        eHour = String.valueOf(endHour);
        eMinute = String.valueOf(endMinute);
        if (endHour < 10) {
            eHour = "0" + eHour;
        }
        if (endMinute < 10) {
            eMinute = "0" + eMinute;
        }
        sbEndTime = eHour + ":" + eMinute;
        tvEnd.setText(sbEndTime);

    }

    /**
     * Renders chooseList rows with a checkbox, a number, the date and a label for the daytime
     * code. Its click listener keeps map and checkedCount in step.
     */
    private class ChooseTimeAdapter extends BaseAdapter {

        public ChooseTimeAdapter(List<ChooseTimeBean.BodyBean.ControllercheckmtimeBean> addGroupCourseForm) {
            ProjectChooseTimeActivity.this.chooseList = addGroupCourseForm;
            ProjectChooseTimeActivity.this.map = new HashMap<Integer, Integer>();
        }

        @Override
        public int getCount() {
            return chooseList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row bean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row inflates the layout and caches its views in a holder stored in the tag; a
            // recycled row reuses that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_time, null);
                holder = new ViewHolder();
                holder.tvItemChooseNum = (TextView) convertView.findViewById(R.id.tv_item_choose_num);
                holder.tvItemChooseDate = (TextView) convertView.findViewById(R.id.tv_item_choose_date);
                holder.tvItemChooseTime = (TextView) convertView.findViewById(R.id.tv_item_choose_time);
                holder.tvItemChooseSel = (CheckBox) convertView.findViewById(R.id.tv_item_choose_sel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every bind sets the box from this position's entry, so a recycled view shows the
            // selection of the row it now displays.
            holder.tvItemChooseSel.setChecked(map.get(position) != null && map.get(position) == 1);

            ViewHolder finalHolder = holder;
            // The listener is set again on every bind so that it captures this row's current
            // position.
            holder.tvItemChooseSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles before its click listener runs, so isChecked is the state
                    // after this click.
                    if (finalHolder.tvItemChooseSel.isChecked()) {
                        // At most one row may be ticked. For example, with row 0 ticked and count
                        // 1, ticking row 3 shows the toast and unticks row 3, and map stays {0=1}.
                        if (checkedCount >= 1) {
                            ToastUtil.showShort("只能选择一个时间");
                            finalHolder.tvItemChooseSel.setChecked(false);
                            return;
                        }
                        // Clearing first leaves map holding only this row.
                        map.clear();
                        checkedCount++;
                        map.put(position, 1);
                    } else {
                        // Unticking leaves map as {position=0}, which controllerAgree skips.
                        map.clear();
                        checkedCount--;
                        map.put(position, 0);
                    }
                    // Backstop that untick this box and pull the count back to 1 if it ever
                    // exceeds one.
                    if (checkedCount > 1) {
                        ToastUtil.showShort("只能选择一个时间");
                        finalHolder.tvItemChooseSel.setChecked(false);
                        checkedCount = 1;
                    }
                }
            });
            // Codes 1 to 4 pick the morning, afternoon, evening and all-day labels; any other code
            // leaves the label text as it was.
            daytime = chooseList.get(position).getDaytime();
            if (daytime == 1) {
                holder.tvItemChooseTime.setText("上午");
            } else if (daytime == 2) {
                holder.tvItemChooseTime.setText("下午");
            } else if (daytime == 3) {
                holder.tvItemChooseTime.setText("晚上");
            } else if (daytime == 4) {
                holder.tvItemChooseTime.setText("全天");
                // An all-day row (daytime 4) sets allDay, which agreeing sets again from the
                // checked row before sending it as the first argument of confirmTime.
                allDay = 1;
            }
            // The addition runs before the string join, so position 0 shows "1.".
            holder.tvItemChooseNum.setText(position + 1 + ".");
            holder.tvItemChooseDate.setText(chooseList.get(position).getCourseTime());
            return convertView;
        }
    }
    /**
     * Holds the four views of one row so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tvItemChooseNum;
        TextView tvItemChooseDate;
        TextView tvItemChooseTime;
        CheckBox tvItemChooseSel;

    }
}
