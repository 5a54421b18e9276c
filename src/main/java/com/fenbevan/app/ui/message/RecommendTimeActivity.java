/*
 * Shows a checkbox list of time slots fetched from the server for one class, course, booking and
 * lecturer, and lets the user either send chosen slots back or decline. init reads the extras set
 * by startAction and starts the fetch. The adapter's checkbox listener keeps three activity-level
 * lists of distinct dates, daytime codes and concrete times in step with the checked rows. On
 * confirm, onViewClicked joins each list into a comma-separated string and posts them together; on
 * decline, IDisagree sends a type 2 confirmTime request, broadcasts "refresh" and closes the
 * screen.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.entity.bean.RecommendTimeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.SetListViewHight;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.DialogUtil;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendTimeActivity extends BaseActivity {
    @Bind(R.id.lv_recommend)
    ListView lvSignDetail;
    @Bind(R.id.btn_ok)
    Button btOk;
    @Bind(R.id.bt_no)
    Button btNo;
    private Intent mIntent;
    private String joinAppoint;//加入约课表id
    private int classId;//班次id
    private String tchId;//讲师id
    private ChooseTimeAdapter adapter;
    private String courseId;//课程id
    /**
     * The three lists hold distinct values only and are deduplicated separately, so positions do
     * not line up: two checked rows with the same date but different concrete times give one entry
     * in timeList and two in concreteTimeList.
     */
    private List<String> timeList;//确认日期数组
    private List<String> daytimeList;//上午下午晚上时间段
    private List<String> concreteTimeList;//确认点时段
    /**
     * Scratch buffers for the comma-joined request strings; they are reused across confirm
     * attempts and emptied before each build and after a rejected reply.
     */
    private StringBuilder sbTime;
    private StringBuilder sbDayTime;
    private StringBuilder sbConcreteTime;

    /**
     * @param mContext    来自于哪一个页面，runtime
     * @param classId     班次id
     * @param joinAppoint 约课id
     * @param tchId       讲师id
     */
    public static void startAction(BaseActivity mContext, int classId, String joinAppoint, String tchId, String courseId) {
        // Extra keys here must match those read in init; courseId travels as a String and is
        // parsed to an int only when declining.
        Intent intent = new Intent(mContext, RecommendTimeActivity.class);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("classId", classId);
        intent.putExtra("tchId", tchId);
        intent.putExtra("courseId", courseId);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        timeList = new ArrayList<>();
        daytimeList = new ArrayList<>();
        concreteTimeList = new ArrayList<>();
        sbTime = new StringBuilder();
        sbDayTime = new StringBuilder();
        sbConcreteTime = new StringBuilder();
        mIntent = getIntent();
        joinAppoint = mIntent.getStringExtra("joinAppoint");
        // classId falls back to 0 when the extra is missing, while the string extras come back
        // null instead.
        classId = mIntent.getIntExtra("classId", 0);
        tchId = mIntent.getStringExtra("tchId");
        courseId = mIntent.getStringExtra("courseId");
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("您可以选择时间推荐给项目助理")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });

        // initData takes three ids as parameters but reads courseId from the field, so courseId
        // has to be set before this call.
        initData(classId, joinAppoint, tchId);
    }
    private void initData(int classId, String joinAppoint, String tchId) {
        // The progress dialog opened here is closed in both callbacks.
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).getRecommendTime(classId, courseId, joinAppoint, tchId).enqueue(new Callback<RecommendTimeBean>() {
          private List<RecommendTimeBean.BodyBean.TchtimeList0922Bean> tchtimeList0922;

          @Override
            public void onResponse(Call<RecommendTimeBean> call, Response<RecommendTimeBean> response) {
                stopProgressDialog();
                // Only HTTP 200 fills the list; any other code just closes the dialog and leaves
                // the list empty.
                if (response.code() == 200) {
                    tchtimeList0922 = response.body().getBody().getTchtimeList0922();
                    if (tchtimeList0922 != null && tchtimeList0922.size() > 0) {
                        // The adapter is built only once, so a later response while one exists
                        // does not replace the rows.
                        if (adapter == null) {
                            adapter = new ChooseTimeAdapter(tchtimeList0922);
                            lvSignDetail.setAdapter(adapter);
                            // Runs after setAdapter so the height helper works on the list with
                            // its rows present.
                            SetListViewHight.setListViewHeightBasedOnChildren(lvSignDetail);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RecommendTimeBean> call, Throwable t) {
                ToastUtil.showErrorToast();
                stopProgressDialog();
            }
        });
    }
    @OnClick({R.id.btn_ok, R.id.bt_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Confirm needs at least one checked date; with none, a dialog asks the user to
                // pick a time or decline instead.
                if (timeList != null && timeList.size() > 0) {
                    startProgressDialog();
                    // drop anything left over from an earlier attempt
                    sbTime.setLength(0);
                    sbDayTime.setLength(0);
                    sbConcreteTime.setLength(0);
                    for (int i = 0; i < timeList.size(); i++) {
                        sbTime.append(timeList.get(i) + ",");
                    }
                    for (int i = 0; i < daytimeList.size(); i++) {
                        sbDayTime.append(daytimeList.get(i) + ",");
                    }
                    for (int i = 0; i < concreteTimeList.size(); i++) {
                        sbConcreteTime.append(concreteTimeList.get(i) + ",");
                    }
                    // Each builder ends in a comma, so the last character is cut: dates "a" and
                    // "b" become "a,b," and then "a,b". The timeList check above keeps sbTime
                    // non-empty before its cut.
                    String ssConcreteTime = sbConcreteTime.substring(0, sbConcreteTime.length() - 1);
                    String ssDayTime = sbDayTime.substring(0, sbDayTime.length() - 1);
                    String ssTime = sbTime.substring(0, sbTime.length() - 1);
                    // The API parameter order differs from the building order, with concrete times
                    // first and dates last, so arguments must be passed exactly in this sequence.
                    Api.getDefault(ApiType.DOMAIN).confirmRecommendTime(ssConcreteTime, courseId, ssDayTime, joinAppoint, tchId, ssTime).enqueue(new Callback<RecommendTimeBean>() {
                        @Override
                        public void onResponse(Call<RecommendTimeBean> call, Response<RecommendTimeBean> response) {
                            stopProgressDialog();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // A success value of 1 shows the server message and closes the
                                    // screen; any other value empties the builders and shows the
                                    // message in a dialog, keeping the checked rows so the user
                                    // can change them and retry. A 200 with no body does nothing
                                    // beyond closing the progress dialog.
                                    if (response.body().getSuccess() == 1) {
                                        ToastUtil.showShort(response.body().getMsg());
                                        AppManager.getAppManager().finishActivity();
                                    } else {
                                        sbConcreteTime.delete(0, sbConcreteTime.length());
                                        sbDayTime.delete(0, sbDayTime.length());
                                        sbTime.delete(0, sbTime.length());
                                        DialogUtil.showNormalDialog(mContext, response.body().getMsg());
                                    }


                                }
                            } else {
                                ToastUtil.showErrorToast();
                            }
                        }

                        @Override
                        public void onFailure(Call<RecommendTimeBean> call, Throwable t) {
                            stopProgressDialog();
                            ToastUtil.showErrorToast();
                        }
                    });

                } else {
                    DialogUtil.showNormalDialog(mContext, "请选择时间或者直接拒绝");
                    stopProgressDialog();
                }
                break;
            case R.id.bt_no:
                // Declining ignores the checked rows; the literal 2 is passed through as the
                // request type.
                IDisagree(courseId, joinAppoint, 2);
                break;
        }
    }

    /**
     * courseId and tchId must parse as decimal integers, since Integer.parseInt throws on null or
     * other text before any request is sent. Unlike confirm, no progress dialog is shown, and a
     * non-200 reply leaves the screen open without a message.
     */
    private void IDisagree(String courseId, String joinAppoint, int type) {
        Api.getDefault(ApiType.DOMAIN).confirmTime(null, classId, null, Integer.parseInt(courseId), null, String.valueOf(joinAppoint), null, Integer.parseInt(tchId), null, type, null).enqueue(new Callback<CourseTime>() {
            @Override
            public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                if (response.code() == 200) {
                    // The broadcast goes out before the activity finishes, so receivers registered
                    // for the "refresh" action are notified first.
                    ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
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
     * Renders one checkbox per server slot and mirrors checks into the activity's three lists;
     * checkedSlots records row positions so unchecking can restore values still needed by other
     * checked rows.
     */
    private class ChooseTimeAdapter extends BaseAdapter {
        private List<RecommendTimeBean.BodyBean.TchtimeList0922Bean> chooseList;
        private List<Integer> checkedSlots = new ArrayList<>();

        public ChooseTimeAdapter(List<RecommendTimeBean.BodyBean.TchtimeList0922Bean> addGroupCourseForm) {
            chooseList = addGroupCourseForm;
        }

        @Override
        public int getCount() {
            // Yields the list size, or 0 when empty; getItem and getItemId both return the
            // position rather than the slot bean.
            return chooseList.size() > 0 ? chooseList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                // Rows are inflated once and reused through the ViewHolder tag, so each call
                // reassigns the text and the listener on a possibly reused checkbox.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_teacher, null);
                holder = new ViewHolder();
                holder.cb_name = (CheckBox) view.findViewById(R.id.cb_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Daytime codes 1 to 4 put morning, afternoon, evening or all day between the date and
            // the concrete time; any other code sets no text.
            if (chooseList.get(i).getDaytime() == 1) {
                holder.cb_name.setText(chooseList.get(i).getTime() + " 上午" + chooseList.get(i).getConcreteTime());
            } else if (chooseList.get(i).getDaytime() == 2) {
                holder.cb_name.setText(chooseList.get(i).getTime() + " 下午" + chooseList.get(i).getConcreteTime());
            } else if (chooseList.get(i).getDaytime() == 3) {
                holder.cb_name.setText(chooseList.get(i).getTime() + " 晚上" + chooseList.get(i).getConcreteTime());
            } else if (chooseList.get(i).getDaytime() == 4) {
                holder.cb_name.setText(chooseList.get(i).getTime() + " 全天" + chooseList.get(i).getConcreteTime());
            }
            // A new listener captures this row's final position i, replacing the one left from
            // whichever row the view last showed.
            holder.cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checking adds each value unless already present, with the daytime code
                    // stored as a string. Unchecking removes one matching entry from each list,
                    // then puts back values still held by other checked slots.
                    if (isChecked) {
                        if (!checkedSlots.contains(i)) {
                            checkedSlots.add(i);
                        }
                        if (!timeList.contains(chooseList.get(i).getTime())) {
                            timeList.add(chooseList.get(i).getTime());
                        }
                        if (!daytimeList.contains(String.valueOf(chooseList.get(i).getDaytime()))) {
                            daytimeList.add(String.valueOf(chooseList.get(i).getDaytime()));
                        }
                        if (!concreteTimeList.contains(chooseList.get(i).getConcreteTime())) {
                            concreteTimeList.add(chooseList.get(i).getConcreteTime());
                        }
                    } else {
                        if (timeList.contains(chooseList.get(i).getTime())) {
                            // List.remove(Object) drops only the first equal element, which is the
                            // single entry for that value because checking never adds duplicates.
                            timeList.remove(chooseList.get(i).getTime());
                        }
                        if (daytimeList.contains(String.valueOf(chooseList.get(i).getDaytime()))) {
                            daytimeList.remove(String.valueOf(chooseList.get(i).getDaytime()));
                        }
                        if (concreteTimeList.contains(chooseList.get(i).getConcreteTime())) {
                            concreteTimeList.remove(chooseList.get(i).getConcreteTime());
                        }
                        // Integer.valueOf forces remove(Object), since remove(int) would treat i
                        // as an index. Example: rows 0 and 1 share date d; unchecking row 0
                        // removes d from timeList, then row 1, still in checkedSlots, adds d back
                        // in the loop below.
                        checkedSlots.remove(Integer.valueOf(i));
                        for (int j : checkedSlots) {
                            if (!timeList.contains(chooseList.get(j).getTime())) {
                                timeList.add(chooseList.get(j).getTime());
                            }
                            if (!daytimeList.contains(String.valueOf(chooseList.get(j).getDaytime()))) {
                                daytimeList.add(String.valueOf(chooseList.get(j).getDaytime()));
                            }
                            if (!concreteTimeList.contains(chooseList.get(j).getConcreteTime())) {
                                concreteTimeList.add(chooseList.get(j).getConcreteTime());
                            }
                        }
                    }

                }
            });
            return view;
        }
    }

    /**
     * Holds the row's checkbox so reused views skip findViewById.
     */
    class ViewHolder {
        CheckBox cb_name;
    }

}
