/*
 * Shows a list of offered time slots for a class and course and lets the user accept one or
 * decline. init reads five int ids from the launching intent and fetches the slots; each slot is
 * copied into TimeBeanMap under its list index and shown by ChooseTimeAdapter. The adapter's
 * checkbox listeners write each row's checked state (1 or 0) into the shared map, keeping at most
 * one row checked. OK runs IAgree, which builds strings from the checked row and sends confirmTime
 * with type 1. No asks for recommended times and opens RecommendTimeActivity if any exist,
 * otherwise it declines through IDisagree with type 2.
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
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.entity.bean.RecommendTimeBean;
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

public class ChooseTimeActvitity extends BaseActivity{

    private static final String TAG = ChooseTimeActivity.class.getName();

    @Bind(R.id.lv_choose_time)
    ListView lvChooseTime;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_no)
    Button btnNo;
    /**
     * Reused by initData for each copied slot; after the loop it refers to the last row's copy.
     */
    private CourseTime.BodyBean.CourseTimeBean bean;
    private int joinAppoint;
    private int status;
    private int tchId;
    private int classId;
    private int courseId;
    /**
     * List index to a copy of that slot holding its course time, daytime and concrete time; IAgree
     * reads it by the same index the adapter uses.
     */
    private Map<Integer, CourseTime.BodyBean.CourseTimeBean> TimeBeanMap;
    /**
     * List index to checked state, 1 for checked and 0 for not. It stays null until a non-empty
     * slot list creates the adapter, and each new adapter replaces it with an empty map.
     */
    private Map<Integer,Integer> map;
    private CourseTime.BodyBean.CourseTimeBean courseTimeBean;
    private int checkedCount = 0;
    /**
     * Overwritten with the daytime of each row as it is bound.
     */
    private int daytime;
    private int chooseTime;
    private String possibleTime;
    /**
     * Sent with every confirmTime call. Binding any row with daytime 4 sets it to 1; agreeing sets
     * it from the checked row's daytime.
     */
    private int allDay = 0;



    /**
     * Activity跳转
     */
    public static void startAction(BaseActivity activity,
                                   int joinAppoint,
                                   int courseId,
                                   int status,
                                   int tchId,
                                   int classId) {
        // The five ids travel as int extras, which init reads back with 0 as the default when one
        // is missing.
        Intent intent = new Intent(activity, ChooseTimeActvitity.class);
        intent.putExtra("joinAppoint",joinAppoint);
        intent.putExtra("courseId",courseId);
        intent.putExtra("status",status);
        intent.putExtra("tchId",tchId);
        intent.putExtra("classId",classId);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        TimeBeanMap = new HashMap<>();
        joinAppoint = getIntent().getIntExtra("joinAppoint",0);
        status = getIntent().getIntExtra("status",0);
        courseId = getIntent().getIntExtra("courseId",0);
        tchId = getIntent().getIntExtra("tchId",0);
        classId = getIntent().getIntExtra("classId",0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("可选择时间(单选)")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppManager.getAppManager().finishActivity();
                            }
                        });
        // tchId is not passed here; initData reads it from the field set just above.
        initData(classId,courseId,joinAppoint,status);
    }

    private void initData(int classId, int courseId, int joinAppoint, int status) {

        // The dialog closes on any response or a failure; a non-200 response shows the error toast.
        LoadingDialog.showDialogForLoading(this);
        // The call sends classId, courseId, joinAppoint and status from the parameters and tchId
        // from the field.
        Api.getDefault(ApiType.DOMAIN).chooseTime(classId,courseId,joinAppoint,status,tchId).
                enqueue(new Callback<CourseTime>() {
                    private List<CourseTime.BodyBean.CourseTimeBean> courseTime;

                    @Override
                    public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                        LoadingDialog.cancelDialogForLoading();
                        if(response.code() == 200) {
                            courseTime = response.body().getBody().getCourseTime();
                            if(courseTime != null && courseTime.size() > 0) {
                                int size = courseTime.size();
                                for(int i=0;i<size;i++) {
                                    // Each slot gets a fresh copy, so key i in TimeBeanMap lines
                                    // up with position i in the adapter. The response's time value
                                    // is stored as the copy's course time, which IAgree later
                                    // reads back.
                                    bean = new CourseTime.BodyBean.CourseTimeBean();
                                    bean.setCourseTime(courseTime.get(i).getTime());
                                    bean.setDaytime(courseTime.get(i).getDaytime());
                                    bean.setConcreteTime(courseTime.get(i).getConcreteTime());
                                    TimeBeanMap.put(i,bean);
                                }
                                // Only a non-null, non-empty list creates the adapter. On an empty
                                // result no rows appear and map stays null, so OK does nothing.
                                lvChooseTime.setAdapter(new ChooseTimeAdapter(courseTime));
                            }
                        }else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<CourseTime> call, Throwable t) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }
    @OnClick({R.id.btn_ok, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok: //同意
                // Type 1 means agree. With map still null, IAgree makes no request.
                IAgree(map,1);
                break;
            case R.id.btn_no: //不同意
                getReommmendTime();  //获取推荐时间
                break;
        }
    }

    /**
     * 获取推荐时间段
     */
    private void getReommmendTime() {
        startProgressDialog();
        // classId is sent as an int, while courseId, joinAppoint and tchId are sent as strings.
        Api.getDefault(ApiType.DOMAIN).getRecommendTime(classId,String.valueOf(courseId),String.valueOf(joinAppoint),String.valueOf(tchId)).
                enqueue(new Callback<RecommendTimeBean>() {
                    private List<RecommendTimeBean.BodyBean.TchtimeList0922Bean> tchtimeList0922;

                    @Override
                    public void onResponse(Call<RecommendTimeBean> call, Response<RecommendTimeBean> response) {
                        stopProgressDialog();
                        if(response.code() == 200) {
                            tchtimeList0922 = response.body().getBody().getTchtimeList0922();
                            // If recommendations exist, the same ids go to RecommendTimeActivity
                            // and this screen closes. An empty or null list declines here directly
                            // with type 2.
                            if(tchtimeList0922 != null && tchtimeList0922.size() > 0) {
                                RecommendTimeActivity.startAction((BaseActivity)mContext,classId,String.valueOf(joinAppoint),String.valueOf(tchId),String.valueOf(courseId));
                                AppManager.getAppManager().finishActivity();
                            }else {
                                IDisagree(courseId,joinAppoint,2);
                            }
                        }else {
                            ToastUtil.showErrorToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<RecommendTimeBean> call, Throwable t) {
                        ToastUtil.showErrorToast();
                        stopProgressDialog();
                    }
                });
    }

    /**
     *同意
     * @param map 选择时间
     */
    private void IAgree(Map<Integer, Integer> map,int type) {
        // The three builders collect the checked row's course time, daytime and concrete time,
        // which become the date, time and concrete-time values of confirmTime.
        StringBuilder sbDate = new StringBuilder();
        StringBuilder sbTime = new StringBuilder();
        StringBuilder sbConcreteTime = new StringBuilder();
        if(map != null) {
            startProgressDialog();
            // Resetting to 0 lets only the checked row decide the all-day flag. It overrides the 1
            // that binding any all-day row leaves behind.
            allDay = 0;
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            List<Integer> valueList = new ArrayList<>();
            while (it.hasNext()) {
                Map.Entry<Integer, Integer> entry = it.next();
                // Only checked entries count. If no row is checked, the three strings stay empty
                // and the request is still sent.
                if (entry.getValue() == 1) {
                    if (TimeBeanMap.get(entry.getKey()).getDaytime() == 4) {
                        allDay = 1;
                    }
                    // valueList holds exactly one element, so the inner loop appends each checked
                    // row's values once. Example: a checked row with daytime 2 appends "2" to
                    // sbTime.
                    valueList.clear();
                    valueList.add(entry.getValue());
                    for (int i=0;i<valueList.size();i++) {
                        sbDate.append(TimeBeanMap.get(entry.getKey()).getCourseTime()).toString();
                        sbTime.append(TimeBeanMap.get(entry.getKey()).getDaytime()).toString();
                        sbConcreteTime.append(TimeBeanMap.get(entry.getKey()).getConcreteTime());
                    }
                }
            }

            // The arguments go in this order: allDay, classId, concrete time, courseId, daytime,
            // joinAppoint as a string, null, tchId, date, type, null.
            Api.getDefault(ApiType.DOMAIN).confirmTime(allDay,classId,sbConcreteTime.toString(),courseId,sbTime.toString(),String.valueOf(joinAppoint),
                    null,tchId,sbDate.toString(),type,null).
                    enqueue(new Callback<CourseTime>() {
                        @Override
                        public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                            // A missing body shows the error toast and leaves the screen open.
                            if(response.body() == null) {
                                stopProgressDialog();
                                ToastUtil.showErrorToast();
                                return;
                            }
                            // Success value 1 broadcasts "refresh" and closes the screen. Any
                            // other value shows the server's message in a dialog and leaves the
                            // screen open.
                            if(response.body().getSuccess() == 1) {
                                stopProgressDialog();
                                ReceiverUtils.sendBroadcast(mContext,new Intent("refresh"));
                                AppManager.getAppManager().finishActivity();
                            }else {
                                stopProgressDialog();
                                ToastUtil.showNormalDialog(mContext,response.body().getMsg());
                            }
                        }
                        @Override
                        public void onFailure(Call<CourseTime> call, Throwable t) {
                            stopProgressDialog();
                            ToastUtil.showErrorToast();
                        }
                    });
        }
    }

    /**
     * Declines with type 2, sending possibleTime and leaving the chosen-time slots null. On a
     * non-200 response the screen stays open with no message; a failure shows an error toast.
     */
    private void IDisagree(int courseId,int joinAppoint,int type) {
        // allDay here is whatever binding left, 1 if any bound row had daytime 4, because IAgree's
        // reset does not run on this path.
        Api.getDefault(ApiType.DOMAIN).confirmTime(allDay,classId,null, courseId,null,
                String.valueOf(joinAppoint),
                possibleTime,
                tchId,
                null,
                type,
                null).enqueue(new Callback<CourseTime>() {
            @Override
            public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                if(response.code() == 200) {
                    ReceiverUtils.sendBroadcast(mContext,new Intent("refresh"));
                    AppManager.getAppManager().finishActivity();
                }
            }

            @Override
            public void onFailure(Call<CourseTime> call, Throwable t) {
                ToastUtil.showErrorToast();
            }
        });
    }


    /**
     * Renders each slot with a 1-based number, the date, the concrete time, a period label and a
     * checkbox. The checkbox state lives in the outer map rather than in the views.
     */
    private class ChooseTimeAdapter extends BaseAdapter {

        private List<CourseTime.BodyBean.CourseTimeBean> chooseList;

        /**
         * Running count of checked rows as changed by clicks. A second check is undone and the
         * count is put back to 1.
         */
        private int flag = 0;

        public ChooseTimeAdapter(List<CourseTime.BodyBean.CourseTimeBean> addGroupCourseForm) {
            chooseList = addGroupCourseForm;
            // Building the adapter replaces the outer map, so any earlier check state is dropped.
            map = new HashMap<>();
        }

        @Override
        public int getCount() {
            return chooseList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the slot object.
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_time,null);
                holder = new ViewHolder();
                holder.tvItemChooseNum = (TextView) convertView.findViewById(R.id.tv_item_choose_num);
                holder.tvItemChooseDate = (TextView) convertView.findViewById(R.id.tv_item_choose_date);
                holder.tvItemChooseTime = (TextView) convertView.findViewById(R.id.tv_item_choose_time);
                holder.tvItemChooseSel = (CheckBox) convertView.findViewById(R.id.tv_item_choose_sel);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A row is recorded as unchecked in map when first bound, and the checkbox shows its entry.
            if(!map.containsKey(position)) {
                map.put(position,0);
            }
            // The checked state is applied again on every bind because a recycled row view still
            // carries the previous row's checkbox state.
            holder.tvItemChooseSel.setChecked(map.get(position) == 1);
            daytime = chooseList.get(position).getDaytime();
            // Binding any all-day row sets allDay to 1, so just scrolling such a row into view
            // changes what IDisagree sends.
            if(daytime == 4) { //全天
                allDay = 1;
                holder.tvItemChooseTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            // The listener is set again on each bind so it uses the current position. isChecked
            // already reflects the toggle the tap just made. Example: checking row 0 gives flag 1
            // and map{0:1}. Then checking row 2 gives flag 2, so the toast shows, row 2 is
            // unchecked, map{2:0} is stored and flag goes back to 1.
            holder.tvItemChooseSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseTimeBean = TimeBeanMap.get(position);
                    if(holder.tvItemChooseSel.isChecked()) {
                        flag++;
                        map.put(position,1);
                    }else {
                        map.put(position,0);
                        flag--;
                    }
                    if(flag > 1) {
                        ToastUtil.showToastWithImg("您只能选择一个时间",R.mipmap.general_icon_place);
                        holder.tvItemChooseSel.setChecked(false);
                        map.put(position,0);
                        flag = 1;
                    }
                    Log.e(TAG, "onClick: "+flag);
                }
            });
            holder.tvItemChooseNum.setText((position+1)+".");
            holder.tvItemChooseDate.setText(chooseList.get(position).getTime());
            holder.tv_time.setText(chooseList.get(position).getConcreteTime());
            // Daytime 1 to 4 map to the morning, afternoon, evening and all-day labels.
            if(chooseList.get(position).getDaytime() == 1) {
                holder.tvItemChooseTime.setText("上午");
            }else if(chooseList.get(position).getDaytime() == 2){
                holder.tvItemChooseTime.setText("下午");
            }else if(chooseList.get(position).getDaytime() == 3){
                holder.tvItemChooseTime.setText("晚上");
            }else if(chooseList.get(position).getDaytime() == 4){
                holder.tvItemChooseTime.setText("全天");
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views; it is stored as the row view's tag and reused when the view is
     * recycled.
     */
    class ViewHolder {
        TextView tvItemChooseNum;
        TextView tvItemChooseDate;
        TextView tvItemChooseTime;
        CheckBox tvItemChooseSel;
        TextView tv_time;
    }

}
