/*
 * Loads the times a teacher answered and lets the user confirm one of them. init reads four int
 * ids from the Intent, and initData fetches the slot list and attaches InnerAdapter. The adapter's
 * checkbox clicks add to or remove from chooseList, and a shared counter undoes any second tick.
 * onViewClicked sends the first chosen slot through confirmTime; on success it broadcasts
 * "refresh" and closes the screen. The views are filled in by the generated view binder.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.CourseTime;
import com.fenbevan.app.entity.bean.GetTeacherTimeBean;
import com.fenbevan.app.net.api.Api;
import com.fenbevan.app.net.api.ApiType;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.ui.widget.LoadingDialog;
import com.fenbevan.app.util.ReceiverUtils;
import com.fenbevan.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectFinallyChooseTimeActivity extends BaseActivity {


    @Bind(R.id.lv_sign_detail)
    ListView lvSignDetail;
    @Bind(R.id.bt_beach_york)
    Button btBeachYork;
    /**
     * Read from the Intent in init; each is 0 when its extra is absent.
     */
    private int joinAppoint;
    private int courseId;
    private int tchId;  ///老师id
    private int classId;
    /**
     * onViewClicked only ever sends element 0 of this list.
     */
    private List<GetTeacherTimeBean.BodyBean.TchAnwserTimeBean> chooseList; ///确定时间
    private List<GetTeacherTimeBean.BodyBean.TchAnwserTimeBean> tchAnwserTime; ///展示数据

    /**
     * Each id is passed as an int extra, matching the getIntExtra calls in init.
     */
    public static void startAction(BaseActivity activity, int joinAppoint, int courseId, int tchId, int classId) {
        Intent intent = new Intent(activity, ProjectFinallyChooseTimeActivity.class);
        intent.putExtra("joinAppoint", joinAppoint);
        intent.putExtra("courseId", courseId);
        intent.putExtra("tchId", tchId);
        intent.putExtra("classId", classId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beach_york;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        chooseList=new ArrayList<>();
        joinAppoint = getIntent().getIntExtra("joinAppoint", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        tchId = getIntent().getIntExtra("tchId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        new TitleBarBuilder(this).setBackgroudColor(Color.TRANSPARENT).setTitleText("可选择时间").setLeftImage(R.mipmap.back_red_icon).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        // The button text is set in code to "确定" (confirm).
        btBeachYork.setText("确定");
        initData(joinAppoint);
    }

    /**
     * joinAppoint and classId are sent as strings, tchId as an int.
     */
    private void initData(final int joinAppoint) {
        startProgressDialog();
        Api.getDefault(ApiType.DOMAIN).ProjectSureTime(String.valueOf(joinAppoint), tchId,String.valueOf(classId)).enqueue(new Callback<GetTeacherTimeBean>() {
            @Override
            public void onResponse(Call<GetTeacherTimeBean> call, Response<GetTeacherTimeBean> response) {
                stopProgressDialog();
                if (response.code() == 200) {
                    if (null != response.body()) {
                        tchAnwserTime = response.body().getBody().getTchAnwserTime();
                        // Without at least one slot no adapter is attached, chooseList stays
                        // empty, and the button only shows the "choose a time" prompt.
                        if (null != tchAnwserTime && tchAnwserTime.size() > 0) {
                            lvSignDetail.setAdapter(new InnerAdapter(tchAnwserTime));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTeacherTimeBean> call, Throwable t) {
                stopProgressDialog();
                ToastUtil.showErrorToast();
            }
        });
    }

    @OnClick(R.id.bt_beach_york)
    public void onViewClicked() {
        if(chooseList==null||chooseList.size()<=0){
            ToastUtil.showShort("请选择时间");
        }else {
            // Sends the chosen slot's concrete time, daytime code and date with the ids; the
            // literal 0, 1 and nulls are passed as they stand.
            Api.getDefault(ApiType.DOMAIN).confirmTime(0, classId, chooseList.get(0).getConcreteTime(), courseId, String.valueOf(chooseList.get(0).getDaytime()), String.valueOf(joinAppoint), null, tchId, chooseList.get(0).getTime(), 1,null)
                    .enqueue(new Callback<CourseTime>() {
                        @Override
                        public void onResponse(Call<CourseTime> call, Response<CourseTime> response) {
                            // A reply with no body is treated like a network failure.
                            if (response.body() == null) {
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtil.showErrorToast();
                                return;
                            }
                            if (response.body().getSuccess() == 1) {
                                LoadingDialog.cancelDialogForLoading();
                                ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                                AppManager.getAppManager().finishActivity();
                            } else {
                                LoadingDialog.cancelDialogForLoading();
                                ToastUtil.showNormalDialog(mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<CourseTime> call, Throwable t) {
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showErrorToast();
                        }
                    });
        }
    }

    /**
     * Holds the fetched list by reference and a counter of ticks across all rows.
     */
    private class InnerAdapter extends BaseAdapter {
        private List<GetTeacherTimeBean.BodyBean.TchAnwserTimeBean> mList;
        private LayoutInflater inflater;
        /**
         * Goes up on each tick and down on each untick made by the user's click.
         */
        private int flag=0;

        public InnerAdapter(List<GetTeacherTimeBean.BodyBean.TchAnwserTimeBean> tchAnwserTime) {
            this.mList = tchAnwserTime;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Equals mList.size(), since a size is never negative.
            return mList.size() > 0 ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_confirm_date2, null);
                holder = new ViewHolder();
                holder.tvItemChooseSel = (CheckBox) convertView.findViewById(R.id.cb_time);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tvTeacherName = (TextView) convertView.findViewById(R.id.tv_teacher_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ViewHolder boundHolder = holder;
            // A click listener rather than a checked-change listener: the setChecked calls below
            // and inside it do not run this code. A CheckBox toggles before onClick runs, so
            // isChecked already gives the new state.
            holder.tvItemChooseSel.setOnClickListener(new View.OnClickListener() {
                private GetTeacherTimeBean.BodyBean.TchAnwserTimeBean tchAnwserTimeBean;

                @Override
                public void onClick(View v) {
                    tchAnwserTimeBean = mList.get(position);
                    if(boundHolder.tvItemChooseSel.isChecked()){
                        // Example: ticking row 0 gives flag 1 and chooseList [row 0]; ticking row
                        // 2 then gives flag 2 and [row 0, row 2], and the check below drops row 2
                        // again.
                        flag++;
                        chooseList.add(tchAnwserTimeBean);
                    }else {
                        flag--;
                        chooseList.remove(tchAnwserTimeBean);
                    }
                    // A second tick is undone on screen and flag is set back to 1 by hand, because
                    // unchecking in code does not run the decrement. The bean added above is taken
                    // out of chooseList again.
                    if(flag>1){
                        ToastUtil.showToastWithImg("您只能选择一个时间", R.mipmap.general_icon_place);
                        chooseList.remove(tchAnwserTimeBean);
                        boundHolder.tvItemChooseSel.setChecked(false);
                        flag=1;
                    }
                }
            });
            // Restores the tick from chooseList membership, because a recycled view keeps the tick
            // of its previous row; contains relies on the bean's equals.
            holder.tvItemChooseSel.setChecked(chooseList.contains(mList.get(position)));
            // Here the daytime is an int; codes 1 to 4 give morning, afternoon, evening and all
            // day, and other values set no text.
            if (mList.get(position).getDaytime() == 1) {
                holder.tvItemChooseSel.setText(mList.get(position).getTime() + " 上午" + mList.get(position).getConcreteTime());
            } else if (mList.get(position).getDaytime() == 2) {
                holder.tvItemChooseSel.setText(mList.get(position).getTime() + " 下午" + mList.get(position).getConcreteTime());
            } else if (mList.get(position).getDaytime() == 3) {
                holder.tvItemChooseSel.setText(mList.get(position).getTime() + " 晚上" + mList.get(position).getConcreteTime());
            } else if (mList.get(position).getDaytime() == 4) {
                holder.tvItemChooseSel.setText(mList.get(position).getTime() + " 全天" + mList.get(position).getConcreteTime());
            }
            // Status "4" shows the concrete time and "already booked by teacher X"; other statuses
            // hide both lines, so recycled rows do not keep them.
            if("4".equals(mList.get(position).getTchstatus())){
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTeacherName.setVisibility(View.VISIBLE);
                holder.tvTime.setText(mList.get(position).getConcreteTime());
                holder.tvTeacherName.setText("已经被"+mList.get(position).getTchName()+"老师约了");

            } else {
                holder.tvTime.setVisibility(View.GONE);
                holder.tvTeacherName.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches the row's checkbox and two text views; it is shared with InnerAdapter through the
     * outer class.
     */
    class ViewHolder {
        CheckBox tvItemChooseSel;
        TextView tvTime;
        TextView tvTeacherName;
    }
}
