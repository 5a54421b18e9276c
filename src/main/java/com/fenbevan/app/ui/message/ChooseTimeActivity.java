/*
 * Shows a list of offered course dates, each with a day period, lets the user tick rows, and sends
 * either the choice or a refusal through the one controllerAgreeButton request. The list adapter
 * owns the selection state: map holds 0 or 1 per row position, checkedCount limits users in the
 * MANAGER, PROJECT or ALLSHOW roles to a single tick, and all-day rows open a dialog that rewrites
 * the row's period and records the row in TimeBeanMap. OK turns the ticked rows into
 * comma-terminated date and period strings, while No sends empty strings. Every request shows a
 * loading dialog first and cancels it in each callback branch, and success closes the screen
 * through AppManager.
 */
package com.fenbevan.app.ui.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.fenbevan.app.entity.type.RoleType;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择时间
 */

public class ChooseTimeActivity extends BaseActivity {
    private static final String TAG = ChooseTimeActivity.class.getName();
    @Bind(R.id.lv_choose_time)
    ListView lvChooseTime;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_no)
    Button btnNo;
    /**
     * Read from the intent under "joinAppoint" (0 when missing) and forwarded unchanged in every
     * request.
     */
    private int joinAppoint;
    /**
     * Rows shown by the adapter, assigned in its constructor; positions in map and TimeBeanMap
     * index into this list, and the period dialog edits its elements in place.
     */
    private List<ChooseTimeBean.BodyBean.ControllercheckmtimeBean> chooseList;
    /**
     * Role value from the intent; matching MANAGER, PROJECT or ALLSHOW picks the controller
     * request in onViewClicked and the single-tick rule in the adapter.
     */
    private int classIdentify;
    /**
     * Row object last confirmed in the period dialog, taken from chooseList at the clicked
     * position.
     */
    ChooseTimeBean.BodyBean.ControllercheckmtimeBean chooseTimeBean;
    private int chooseTime;
    /**
     * Rows confirmed in the period dialog, keyed by list position; created in init so the agree
     * methods can look it up even when no dialog was ever confirmed.
     */
    private Map<Integer, ChooseTimeBean.BodyBean.ControllercheckmtimeBean> TimeBeanMap;
    private int courseId;
    /**
     * Scratch copy of the period of the row currently being bound in getView; it is overwritten on
     * every bind.
     */
    private int daytime;
    /**
     * Selection per list position, 0 unticked and 1 ticked. The adapter constructor creates it, so
     * it stays null until an adapter exists, and the agree methods then send nothing.
     */
    private Map<Integer, Integer> map;
    /**
     * Index last picked in the period dialog; as a field it keeps its value between dialogs and
     * starts at 0.
     */
    int yourChoice;
    /**
     * Ticks counted for controller roles: a new tick is refused while this is 1 or more, and an
     * untick lowers it.
     */
    private int checkedCount = 0;
    /**
     * 1 when an all-day row is involved, else 0; the agree methods reset it to 0, recompute it
     * from the ticked rows and send it as the first request argument.
     */
    private int allDay = 0;


    /**
     * Puts the three ints into the intent under the same keys init reads back, so both sides must
     * change together.
     */
    public static void startAction(BaseActivity activity, int joinAppoint, int classIdentify, int courseId) {
        Intent intent = new Intent(activity, ChooseTimeActivity.class);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("courseId", courseId);
        intent.putExtra("classIdentify", classIdentify);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reads the extras (each 0 when missing), builds the title bar whose back icon leaves through
     * AppManager, then calls initData with joinAppoint. TimeBeanMap is created first because the
     * agree methods look it up for every ticked row.
     */
    @Override
    protected void init() {
        TimeBeanMap = new HashMap<>();
        joinAppoint = getIntent().getIntExtra("joinAppoint", 0);
        classIdentify = getIntent().getIntExtra("classIdentify", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        new TitleBarBuilder(this)
                .setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("可选择时间")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        initData(joinAppoint);

    }

    private void initData(int joinAppoint) {

    }

    /**
     * The role test uses the non-short-circuit |, so all three comparisons run, and it is true
     * when classIdentify equals any of the three roles. OK sends the ticked selection in map with
     * type 1; No sends type 2 with no selection.
     */
    @OnClick({R.id.btn_ok, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (classIdentify == RoleType.MANAGER.getValue() | (
                        classIdentify == RoleType.PROJECT.getValue() |
                                classIdentify == RoleType.ALLSHOW.getValue())) {
                    controllerAgree(map, 1);
                } else {
                    IAgree(map, 1);
                }
                break;
            case R.id.btn_no:
                if (classIdentify == RoleType.MANAGER.getValue() | (
                        classIdentify == RoleType.PROJECT.getValue() |
                                classIdentify == RoleType.ALLSHOW.getValue())) {
                    controllerDisagree(classIdentify, courseId, joinAppoint, 2);

                } else {
                    IDisagree(classIdentify, courseId, joinAppoint, 2);
                }
                break;
        }
    }

    /**
     * 拒绝
     */
    private void controllerDisagree(int identify, int classIdentify, int joinAppoint, int type) {
        // Only an HTTP 200 closes the screen. Any other code or a failure closes the loading
        // dialog and shows a message.
        LoadingDialog.showDialogForLoading(this);
        // onViewClicked passes the role as identify and the course id as classIdentify, so the
        // arguments line up with IDisagree's: no all-day value, role, course, empty period and
        // date strings, joinAppoint and type.
        Api.getDefault(ApiType.DOMAIN).controllerAgreeButton(null,
                identify, classIdentify, "", joinAppoint, "", type).enqueue(new Callback<ChooseTimeBean>() {
            @Override
            public void onResponse(Call<ChooseTimeBean> call, Response<ChooseTimeBean> response) {
                // Only the HTTP status is checked here; the response body is never read.
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    AppManager.getAppManager().finishActivity();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ChooseTimeBean> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showNorToast("网络异常，请重试");
            }
        });

    }

    /**
     * Collects the ticked rows from map and sends them in one request. Each entry whose value is 1
     * contributes its row's date and period, each followed by a comma. Example: ticked rows dated
     * A with period 1 and B with period 4 give date "A,B,", period "1,4," and allDay 1. Rows are
     * visited in HashMap iteration order, which the code does not sort.
     */
    private void controllerAgree(Map<Integer, Integer> map, int type) {
        StringBuilder sbDate = new StringBuilder();
        StringBuilder sbTime = new StringBuilder();
        if (map != null) {
            LoadingDialog.showDialogForLoading(this);
            // Reset here because getView also sets allDay, so a flag from binding or an earlier
            // attempt would otherwise carry over.
            allDay = 0;
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            Map.Entry<Integer, Integer> entry;
            List<Integer> valueList = new ArrayList<>();
            while (it.hasNext()) {
                entry = it.next();
                if (entry.getValue() == 1) {
                    // valueList holds only the current value, so the inner loop body runs once per
                    // ticked entry.
                    valueList.clear();
                    valueList.add(entry.getValue());
                    for (int i = 0; i < valueList.size(); i++) {
                        // Rows confirmed in showMultiBtnDialog are read from TimeBeanMap, every
                        // other checked row from chooseList.
                        ChooseTimeBean.BodyBean.ControllercheckmtimeBean bean = TimeBeanMap.containsKey(entry.getKey())
                                ? TimeBeanMap.get(entry.getKey()) : chooseList.get(entry.getKey());
                        if (bean.getDaytime() == 4) {
                            allDay = 1;
                        }
                        sbDate.append(bean.getCourseTime()).append(",").toString();
                        sbTime.append(bean.getDaytime()).append(",").toString();
                    }

                }
            }
            // allDay is 1 when a checked row is all day (daytime 4). No request is sent when map is
            // null.
            Api.getDefault(ApiType.DOMAIN).controllerAgreeButton(allDay, classIdentify,
                    courseId, sbTime.toString(), joinAppoint, sbDate.toString(), type).enqueue(new Callback<ChooseTimeBean>() {
                @Override
                public void onResponse(Call<ChooseTimeBean> call, Response<ChooseTimeBean> response) {
                    // Retrofit gives a null body for an unsuccessful status, which shows the
                    // generic error toast; a body with success 1 closes the screen, and any other
                    // success value shows the server's msg with an icon.
                    if (response.body() == null) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    } else if (response.body().getSuccess() == 1) {
                        LoadingDialog.cancelDialogForLoading();
                        AppManager.getAppManager().finishActivity();
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showToastWithImg(response.body().getMsg(), R.mipmap.general_icon_place);
                    }
                }

                @Override
                public void onFailure(Call<ChooseTimeBean> call, Throwable t) {
                    Log.e(TAG, "onFailure: " + t);
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showNorToast("网络异常，请重试");
                }
            });
        }
    }

    /**
     * This is the non-controller refusal. On HTTP 200 it also shows a toast before closing; any
     * other code or a failure closes the dialog and shows a message.
     */
    private void IDisagree(int classIdentify, int courseId, int joinAppoint, int type) {
        // Sends no all-day value and empty period and date strings, so only role, course,
        // joinAppoint and the type from the No button reach the server.
        LoadingDialog.showDialogForLoading(this);
        Api.getDefault(ApiType.DOMAIN).controllerAgreeButton(
                null, classIdentify, courseId, "", joinAppoint, "", type).enqueue(new Callback<ChooseTimeBean>() {
            @Override
            public void onResponse(Call<ChooseTimeBean> call, Response<ChooseTimeBean> response) {
                if (response.code() == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showToastWithImg("拒绝所有时间", R.mipmap.general_icon_place);
                    AppManager.getAppManager().finishActivity();
                } else {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ChooseTimeBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.toString());
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showNorToast("网络异常，请重试");
            }
        });
    }

    /**
     * Same collection and response handling as controllerAgree, used for roles other than MANAGER,
     * PROJECT and ALLSHOW; for these roles map may hold several ticked rows, because the adapter
     * sets no limit on them.
     */
    private void IAgree(Map<Integer, Integer> map, int type) {
        StringBuilder sbDate = new StringBuilder();
        StringBuilder sbTime = new StringBuilder();
        if (map != null) {
            LoadingDialog.showDialogForLoading(this);
            allDay = 0;
            Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
            Map.Entry<Integer, Integer> entry;
            List<Integer> valueList = new ArrayList<>();
            while (it.hasNext()) {
                entry = it.next();
                if (entry.getValue() == 1) {
                    valueList.clear();
                    valueList.add(entry.getValue());
                    for (int i = 0; i < valueList.size(); i++) {
                        ChooseTimeBean.BodyBean.ControllercheckmtimeBean bean = TimeBeanMap.containsKey(entry.getKey())
                                ? TimeBeanMap.get(entry.getKey()) : chooseList.get(entry.getKey());
                        if (bean.getDaytime() == 4) {
                            allDay = 1;
                        }
                        sbDate.append(bean.getCourseTime()).append(",").toString();
                        sbTime.append(bean.getDaytime()).append(",").toString();
                    }

                }
            }
            Api.getDefault(ApiType.DOMAIN).controllerAgreeButton(allDay, classIdentify,
                    courseId, sbTime.toString(), joinAppoint, sbDate.toString(), type).enqueue(new Callback<ChooseTimeBean>() {
                @Override
                public void onResponse(Call<ChooseTimeBean> call, Response<ChooseTimeBean> response) {
                    // A null body comes from an unsuccessful status; success 1 closes the screen,
                    // and any other value shows the server's msg.
                    if (response.body() == null) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showErrorToast();
                    } else if (response.body().getSuccess() == 1) {
                        LoadingDialog.cancelDialogForLoading();
                        AppManager.getAppManager().finishActivity();
                    } else {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showToastWithImg(response.body().getMsg(), R.mipmap.general_icon_place);
                    }
                }

                @Override
                public void onFailure(Call<ChooseTimeBean> call, Throwable t) {
                    Log.e(TAG, "onFailure: " + t);
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showNorToast("网络异常，请重试");
                }
            });
        }
    }


    /**
     * Its constructor is what assigns chooseList and creates a fresh map, so building a new
     * adapter drops every earlier tick. Items are identified by position: getItem returns the
     * index itself, not the row.
     */
    private class ChooseTimeAdapter extends BaseAdapter {
        public ChooseTimeAdapter(List<ChooseTimeBean.BodyBean.ControllercheckmtimeBean> addGroupCourseForm) {
            chooseList = addGroupCourseForm;
            map = new HashMap<>();
        }

        @Override
        public int getCount() {
            return chooseList.size();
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            // View-holder reuse: the four child views are looked up once per inflated row and
            // taken back from the tag when the list recycles the view.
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

            // A first bind marks this position unselected; only a checkbox click stores 1.
            if (!map.containsKey(position)) {
                map.put(position, 0);
            }
            // Recycled row views keep their old checkbox state, so the state is reset from map on
            // every bind.
            holder.tvItemChooseSel.setChecked(map.get(position) == 1);
            daytime = chooseList.get(position).getDaytime();
            // Daytime 4 is the all-day slot. It sets allDay, which agreeing sets again from the
            // checked rows, and makes the time label open the period picker.
            if (daytime == 4) {
                allDay = 1;
                holder.tvItemChooseTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMultiBtnDialog(holder, position);
                    }
                });
            } else {
                // Clears a listener left by an all-day row whose view is now reused for a row with
                // another period.
                holder.tvItemChooseTime.setOnClickListener(null);
            }
            // Replaced on every bind so the listener captures this bind's holder and position.
            holder.tvItemChooseSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox toggles before its click listener runs, so true here means the
                    // user has just ticked the row.
                    if (holder.tvItemChooseSel.isChecked()) {
                        if (classIdentify == RoleType.MANAGER.getValue()
                                | (classIdentify == RoleType.PROJECT.getValue()
                                | classIdentify == RoleType.ALLSHOW.getValue())) {
                            // Controller roles get a single tick. With checkedCount at 1 the tick
                            // is undone with a toast and map is left alone; otherwise map is
                            // cleared so this row is its only 1. Example: ticking row 2 gives map
                            // {2=1} and count 1, ticking row 5 is then refused, and unticking row
                            // 2 gives count 0 and map {2=0}.
                            if (checkedCount >= 1) {
                                ToastUtil.showNorToast("只能选择一个时间");
                                holder.tvItemChooseSel.setChecked(false);
                                return;
                            }
                            map.clear();
                            checkedCount++;

                        }
                        // Other roles only record 1 here, so any number of rows may be ticked.
                        map.put(position, 1);
                    } else {
                        if (classIdentify == RoleType.MANAGER.getValue()
                                | (classIdentify == RoleType.PROJECT.getValue()
                                | classIdentify == RoleType.ALLSHOW.getValue())) {
                            // Clearing also drops the 0 entries of other rows; getView puts them
                            // back as 0 when those rows are next bound.
                            map.clear();
                            checkedCount--;
                        }
                        map.put(position, 0);
                    }
                    // When the count is above 1, the box is unticked and the count set back to 1,
                    // while map keeps the value stored above.
                    if (checkedCount > 1) {
                        ToastUtil.showNorToast("只能选择一个时间");
                        holder.tvItemChooseSel.setChecked(false);
                        checkedCount = 1;
                    }
                }
            });
            // Numeric addition happens before concatenation, so position 0 shows "1.".
            holder.tvItemChooseNum.setText(position + 1 + ".");
            holder.tvItemChooseDate.setText(chooseList.get(position).getCourseTime());
            // Periods 1, 2, 3 and 4 show morning, afternoon, evening and all day; any other value
            // leaves whatever text the recycled view already had.
            if (chooseList.get(position).getDaytime() == 1) {
                holder.tvItemChooseTime.setText("上午");
            } else if (chooseList.get(position).getDaytime() == 2) {
                holder.tvItemChooseTime.setText("下午");
            } else if (chooseList.get(position).getDaytime() == 3) {
                holder.tvItemChooseTime.setText("晚上");
            } else if (chooseList.get(position).getDaytime() == 4) {
                holder.tvItemChooseTime.setText("全天");
            }
            return convertView;
        }
    }

    /**
     * Lets the user set the period of an all-day row. Picking an item only stores its index in
     * yourChoice, and the row changes only when OK is pressed. Without a pick, OK uses whatever
     * yourChoice already holds, which is 0 on the first dialog.
     */
    private void showMultiBtnDialog(ViewHolder holder, int position) {
        final String[] items = {"上午", "下午", "全天"};
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("请选择时间段");
        // A checked index of -1 opens the dialog with no item selected.
        normalDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //which是点击的是第几个，这里只能选择一个
                yourChoice = which;
            }
        });
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Iterator<Map.Entry<Integer, ChooseTimeBean.BodyBean.ControllercheckmtimeBean>> iterator;
                        Map.Entry<Integer, ChooseTimeBean.BodyBean.ControllercheckmtimeBean> next;
                        // This is the row object itself, so changes made through chooseTimeBean
                        // and through chooseList.get(position) apply to the same row.
                        chooseTimeBean = chooseList.get(position);
                        // Only the clicked row's label changes now; once its period is 1 or 2, the
                        // next getView no longer attaches the picker to the label.
                        holder.tvItemChooseTime.setText(items[yourChoice]);
                        // Dialog index 0, 1 and 2 store daytime 1, 2 and 4 on both the row and
                        // chooseTimeBean.
                        if ("上午".equals(items[yourChoice])) {
                            chooseList.get(position).setDaytime(1);
                            //选择上午就获取一天postion为1
                            chooseTimeBean.setDaytime(1);
                        } else if ("下午".equals(items[yourChoice])) {
                            chooseList.get(position).setDaytime(2);
                            chooseTimeBean.setDaytime(2);
                            //选择下午就获取一天postion为2
                        } else if ("全天".equals(items[yourChoice])) {
                            chooseList.get(position).setDaytime(4);
                            chooseTimeBean.setDaytime(4);
                            //选择全天就获取一天postion为4
                        }
                        chooseList.get(position).setCourseTime(chooseList.get(position).getCourseTime());
                        chooseTimeBean.setCourseTime(chooseList.get(position).getCourseTime());//每一天的日期
                        // Stored under the list position so the agree methods read this row from
                        // TimeBeanMap; a later pick at the same position replaces the entry.
                        TimeBeanMap.put(position, chooseTimeBean);
                        //迭代器遍历map集合
                        iterator = TimeBeanMap.entrySet().iterator();
                        //循环显示map中的所有键值
                        while (iterator.hasNext()) {
                            next = iterator.next();
                            Log.e(TAG, "key= " + next.getKey() + " and value= " + next.getValue());
                        }
                    }
                });
        normalDialog.show();
    }

    /**
     * Views of one inflated row, cached in that row's tag; tvItemChooseSel is the row's CheckBox.
     */
    class ViewHolder {
        TextView tvItemChooseNum;
        TextView tvItemChooseDate;
        TextView tvItemChooseTime;
        CheckBox tvItemChooseSel;
    }

}
