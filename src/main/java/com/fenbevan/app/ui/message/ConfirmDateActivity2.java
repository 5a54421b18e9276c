/*
 * Lets the user pick one or more offered time slots for a course and send them to the server.
 * startAction packs the slot list, teacher id, course id and joinAppoint into the intent, and init
 * reads them back and fills a ListView with one checkbox per slot. Checking or unchecking a row
 * updates four parallel lists held by the activity. Tapping confirm joins those lists into
 * comma-separated strings and sends them with the ids through IConfirmDate. A success response
 * broadcasts "refresh" and closes the screen; a rejection shows the server message and keeps the
 * selection.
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

public class ConfirmDateActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Slots passed in by startAction; adapter rows and the checked-row bookkeeping index straight
     * into this list, which stays null when the extra is absent.
     */
    private ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean> listtime;
    private String teacherid;
    private String courseId;
    private String joinAppoint;
    private ListView mListView;
    private Button btConfirm;

    private ConfirmDateAdapter adapter;

    /**
     * The four lists are parallel: entry i in each belongs to the same checked row. They are
     * appended together on check and removed together on uncheck, so onClick can join each list in
     * the same row order.
     */
    private List<String> concreteTimeList;
    private List<String> intervallistList;
    private List<String> timelistList;
    private List<Integer> checkedPositions;

    /**
     * sbConcreteTime, sbInterval and sbTime are reused across confirm taps, so they are emptied
     * before each submit and again after a rejected one.
     */
    private StringBuilder sbConcreteTime;
    private StringBuilder sbInterval;
    private StringBuilder sbCourseId;
    private StringBuilder sbJoinAppoint;
    private StringBuilder sbTeacherId;
    private StringBuilder sbTime;

    /**
     * The slot list must be an ArrayList so it travels as a Serializable extra; the four extra
     * keys set here are the ones init reads back.
     */
    public static void startAction(BaseActivity activity, ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean> timelist, String teacherid, String courseId,String joinAppoint) {
        Intent intent = new Intent(activity, ConfirmDateActivity2.class);
        intent.putExtra("timelist", timelist);
        intent.putExtra("teacherid", teacherid);
        intent.putExtra("courseId", courseId);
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

        // Lists and builders are created before showYorkTime attaches the adapter, so getView and
        // its listeners never meet a null list.
        concreteTimeList = new ArrayList<>();
        intervallistList = new ArrayList<>();
        timelistList = new ArrayList<>();
        checkedPositions = new ArrayList<>();

        sbConcreteTime = new StringBuilder();
        sbInterval = new StringBuilder();
        sbCourseId = new StringBuilder();
        sbJoinAppoint = new StringBuilder();
        sbTeacherId = new StringBuilder();
        sbTime = new StringBuilder();

        mListView = (ListView) findViewById(R.id.lv_confirmdate);
        btConfirm = (Button) findViewById(R.id.btn_confirmdate);
        // Unchecked cast of the serialized extra; when the extra is missing, listtime is null,
        // showYorkTime attaches no adapter and the list stays empty.
        listtime = (ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean>) getIntent().getSerializableExtra("timelist");
        teacherid = getIntent().getStringExtra("teacherid");
        joinAppoint = getIntent().getStringExtra("joinAppoint");
        courseId = getIntent().getStringExtra("courseId");
        showYorkTime(listtime);
        TitleBarBuilder titleBar = new TitleBarBuilder(this);
        titleBar.setBackgroudColor(Color.TRANSPARENT)
                .setTitleText("选择时间")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        btConfirm.setOnClickListener(this);
    }

    /**
     * Renders one checkbox per slot; the checked state lives in checkedPositions rather than in
     * the recycled views, so scrolling keeps each row's tick and colour.
     */
    class ConfirmDateAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listtime == null ? 0 : listtime.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the slot bean.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView ==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_date,null);
                holder = new ViewHolder();
                holder.cbChooseTime = (CheckBox) convertView.findViewById(R.id.cb_time);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Daytime codes 1 to 4 put the morning, afternoon, evening or all-day label between
            // the date and the concrete time; any other code sets no text.
            if ("1".equals(listtime.get(position).getDaytime())){
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  " + "上午" + listtime.get(position).getConcreteTime());
            }else if ("2".equals(listtime.get(position).getDaytime())){
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  " + "下午" + listtime.get(position).getConcreteTime());
            }else if ("3".equals(listtime.get(position).getDaytime())){
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  " + "晚上" + listtime.get(position).getConcreteTime());
            }else if ("4".equals(listtime.get(position).getDaytime())) {
                holder.cbChooseTime.setText(listtime.get(position).getTime() + "  " + "全天" + listtime.get(position).getConcreteTime());
            }
            final ViewHolder holderForListener = holder;
            // The old listener is detached before setChecked, so restoring a recycled row's state
            // cannot fire the listener of the row it last showed and add or remove entries for the
            // wrong position.
            holder.cbChooseTime.setOnCheckedChangeListener(null);
            boolean isChecked = checkedPositions.contains(position);
            holder.cbChooseTime.setChecked(isChecked);
            holder.cbChooseTime.setTextColor(mContext.getResources().getColor(isChecked ? R.color.main_color : R.color.divide_line2));
            holder.cbChooseTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        holderForListener.cbChooseTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        // Appending to all four lists in one step keeps them the same length and
                        // aligned by index.
                        checkedPositions.add(position);
                        concreteTimeList.add(listtime.get(position).getConcreteTime());
                        intervallistList.add(listtime.get(position).getDaytime());
                        timelistList.add(listtime.get(position).getTime());
                    }else {
                        holderForListener.cbChooseTime.setTextColor(mContext.getResources().getColor(R.color.divide_line2));
                        // Removing by the row's index keeps one entry per checked row in each
                        // list, even when rows share a value.
                        int idx = checkedPositions.indexOf(position);
                        // Example: checking rows 4 then 1 gives checkedPositions [4, 1];
                        // unchecking row 4 finds idx 0 and drops index 0 from all four lists,
                        // leaving only row 1's values.
                        checkedPositions.remove(idx);
                        concreteTimeList.remove(idx);
                        intervallistList.remove(idx);
                        timelistList.remove(idx);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            CheckBox cbChooseTime;
        }
    }

    /**
     * Attaches the adapter once, and only when there is at least one slot; a later call never
     * replaces an adapter that is already set.
     */
    private void showYorkTime(ArrayList<ApplyForFriendBean.BodyBean.ListtimeBean> listtime) {

        if (listtime != null && listtime.size() > 0) {

                if (adapter == null) {
                    adapter = new ConfirmDateAdapter();
                    mListView.setAdapter(adapter);
                }
        }

    }

    @Override
    public void onClick(View view) {
        // nothing selected: there is no value to submit
        if (concreteTimeList.isEmpty() || intervallistList.isEmpty() || timelistList.isEmpty()) {
            return;
        }
        // The dialog started here is stopped in both onResponse and onFailure.
        startProgressDialog();
        // start from empty builders so an earlier unsuccessful attempt is not sent again
        sbConcreteTime.delete(0,sbConcreteTime.length());
        sbInterval.delete(0,sbInterval.length());
        sbTime.delete(0,sbTime.length());
        // Each value gets a trailing comma. For selections a and b the builder holds "a,b," and
        // the substring below drops the last character to give "a,b". The early return guarantees
        // at least one entry, so length-1 is never negative.
        for (int i = 0; i < concreteTimeList.size(); i++) {
            String concreteTime = concreteTimeList.get(i);
            sbConcreteTime.append(concreteTime).append(",");
        }

        for (int i = 0; i < intervallistList.size(); i++) {
            String daytime = intervallistList.get(i);
            sbInterval.append(daytime).append(",");
        }

        for (int i = 0; i < timelistList.size(); i++) {
            String time = timelistList.get(i);
            sbTime.append(time).append(",");
        }

        String ssConcreteTime = sbConcreteTime.substring(0, sbConcreteTime.length()-1);
        String ssInterval = sbInterval.substring(0, sbInterval.length()-1);
        String ssTime = sbTime.substring(0, sbTime.length()-1);

        // The three joined strings share one order, so the nth item of each describes the same
        // slot; courseId, joinAppoint and teacherid go through unchanged from the intent.
        Api.getDefault(ApiType.DOMAIN).IConfirmDate(ssConcreteTime, courseId, ssInterval, joinAppoint, teacherid, ssTime.toString()).enqueue(new Callback<ShowYorkTimeBean>() {
            @Override
            public void onResponse(Call<ShowYorkTimeBean> call, Response<ShowYorkTimeBean> response) {
                stopProgressDialog();
                // Only HTTP 200 with a non-null body payload is examined further; a 200 with a
                // null payload just closes the dialog and leaves the screen as it is.
                if (response.code() == 200){
                    if (response.body().getBody() != null){
                        if (response.body().getSuccess() == 1){
                            // On success, receivers registered for the "refresh" action are
                            // notified before this screen closes.
                            ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                            AppManager.getAppManager().finishActivity();
                        }else {
                            // A rejected submit empties the builders and shows the server message;
                            // the checked rows and lists stay, so the user can adjust and confirm
                            // again.
                            sbConcreteTime.delete(0,sbConcreteTime.length());
                            sbInterval.delete(0,sbInterval.length());
                            sbTime.delete(0,sbTime.length());
                            ToastUtil.showNormalDialog(mContext, response.body().getMsg());
                        }

                    }
                } else {
                    ToastUtil.showErrorToast();
                }
            }

            @Override
            public void onFailure(Call<ShowYorkTimeBean> call, Throwable t) {
                stopProgressDialog();
                // On a network or conversion failure the dialog is closed and the selection is
                // kept, so confirm can simply be tapped again.
                ToastUtil.showErrorToast();
            }
        });
    }
}
