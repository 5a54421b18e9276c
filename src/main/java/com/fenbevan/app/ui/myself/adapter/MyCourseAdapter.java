/*
 * Shows the user's courses as rows of item_my_coursetable. Each row shows date, time slot, time
 * range, course, class, audience, room and project name, plus a fee panel with before and after
 * amounts. At most one fee panel is open at a time. currentItem holds the open row's position or
 * -1; a tap on llTag updates it and calls notifyDataSetChanged, and the next getView pass shows or
 * hides each panel from it. showNormalDialog builds a dialog that places a phone call to a given
 * number after checking the CALL_PHONE permission.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.MyCourseBean;

import java.util.HashMap;
import java.util.List;

public class MyCourseAdapter extends BaseAdapter {

    private Context context;
    private List<MyCourseBean.ValueBean.ListBean> mList;
    private LayoutInflater mInflater;
    /**
     * Holds one inflated row per position for the adapter's lifetime. getView ignores convertView
     * and serves each position from here, so any text a bind leaves unset keeps what that position
     * showed before.
     */
    private HashMap<Integer, View> mHashMap = new HashMap<>();
    private boolean flag = true;
    /**
     * Position of the row whose fee panel is open; -1 means all panels are closed.
     */
    private int currentItem = -1;

    public MyCourseAdapter(Context mContext, List<MyCourseBean.ValueBean.ListBean> courses) {
        this.context = mContext;
        this.mList = courses;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Equals the list size; the list must not be null.
        return mList.size() > 0 ? mList.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View views;
        ViewHolder holder;
        if (mHashMap.get(position) == null) {
            views = mInflater.inflate(R.layout.item_my_coursetable, null);
            holder = new ViewHolder();
            holder.tvDate = ((TextView) views.findViewById(R.id.tv_course_date));
            holder.llTag = (LinearLayout) views.findViewById(R.id.ll_tag);
            holder.tvTime = ((TextView) views.findViewById(R.id.tv_course_time));
            holder.tvTime2 = ((TextView) views.findViewById(R.id.tv_course_time2));
            holder.tvCourseName = ((TextView) views.findViewById(R.id.tv_course_name));
            holder.tvClassName = ((TextView) views.findViewById(R.id.tv_course_class_name));
            holder.tvPeople = ((TextView) views.findViewById(R.id.tv_course_people));
            holder.tvAddr = ((TextView) views.findViewById(R.id.tv_course_addr));
            holder.tvProject = ((TextView) views.findViewById(R.id.tv_course_project));
            holder.llStatus = (LinearLayout) views.findViewById(R.id.ll_status);
            holder.tvStatus = ((TextView) views.findViewById(R.id.tv_status));
            holder.llMoneyContent = (LinearLayout) views.findViewById(R.id.ll_money_content);
            holder.tvBefore = ((TextView) views.findViewById(R.id.tv_money_before));
            holder.tvAfter = ((TextView) views.findViewById(R.id.tv_money_after));
            holder.tvMoneyDate = ((TextView) views.findViewById(R.id.tv_money_date));
            holder.ivRaw = ((ImageView) views.findViewById(R.id.iv_raw));
            mHashMap.put(position, views);
            views.setTag(holder);
        } else {
            views = mHashMap.get(position);
            holder = (ViewHolder) views.getTag();
        }

        // Tags llTag with its row position as an Integer, so the position can be read back from
        // the view. A tap on it opens that row's fee panel, or closes it when it is open.
        holder.llTag.setTag(Integer.valueOf(position));
        holder.llTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (Integer) v.getTag();
                // Toggles or moves the open panel. With currentItem -1, a tap on row 3 sets 3, a
                // second tap on row 3 sets -1, and a tap on row 5 while row 3 is open sets 5,
                // which closes row 3.
                currentItem = currentItem == tag ? -1 : tag;
                // Re-running getView for the visible rows applies the new currentItem to every
                // panel and arrow.
                notifyDataSetChanged();
            }
        });
        holder.tvDate.setText(mList.get(position).getDate());
        // Timeslot 0 to 3 gives morning, afternoon, evening or all-day text; any other value
        // leaves tvTime as it was.
        switch (mList.get(position).getTimeslot()) {
            case 0:
                holder.tvTime.setText("上午");
                break;
            case 1:
                holder.tvTime.setText("下午");
                break;
            case 2:
                holder.tvTime.setText("晚上");
                break;
            case 3:
                holder.tvTime.setText("全天");
                break;
        }
        // The range is written only when both ends are non-empty, so "09:00" and "11:30" give
        // "09:00-11:30". Otherwise tvTime2 keeps its prior text.
        if (!TextUtils.isEmpty(mList.get(position).getStarttime()) && !TextUtils.isEmpty(mList.get(position).getEndtime())) {
            holder.tvTime2.setText(mList.get(position).getStarttime() + "-" + mList.get(position).getEndtime());
        }

        holder.tvCourseName.setText(mList.get(position).getName());
        holder.tvClassName.setText(mList.get(position).getClassname());
        holder.tvPeople.setText("授课人群:" + mList.get(position).getCrowd());
        holder.tvAddr.setText(mList.get(position).getClassroomname());
        holder.tvProject.setText(mList.get(position).getNickname());
        // Every row shows the same paid status and a visible arrow, whatever the record holds.
        holder.tvStatus.setText("课酬已发");
        holder.ivRaw.setVisibility(View.VISIBLE);
        holder.tvBefore.setText(String.valueOf(mList.get(position).getTeacherbf()));
        holder.tvAfter.setText(String.valueOf(mList.get(position).getTeacheraf()));
        // Only the row equal to currentItem shows its fee panel with the up arrow; every other row
        // hides it and shows the more icon.
        if (currentItem == position) {
            holder.llMoneyContent.setVisibility(View.VISIBLE);
            holder.ivRaw.setImageResource(R.drawable.raw_up);
        } else {
            holder.llMoneyContent.setVisibility(View.GONE);
            holder.ivRaw.setImageResource(R.drawable.iv_more_course);
        }


        return views;
    }

    /**
     * Offers a single call action, with the number appended to "tel:" exactly as given.
     */
    private void showNormalDialog(final String mobile) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setTitle("请选择操作");
        normalDialog.setNegativeButton("打电话",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without CALL_PHONE granted, the handler does one of two things and never
                        // places the call. When a rationale should be shown, it shows a toast and
                        // opens this app's system settings page. Otherwise it requests the
                        // permission with request code 0. In both cases the user must choose the
                        // action again after granting, and both branches require the context to be
                        // a BaseActivity.
                        if (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            //判断是否需要 向用户解释，为什么要申请该权限
                            if (ActivityCompat.
                                    shouldShowRequestPermissionRationale((BaseActivity) context,
                                            Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                                //带你到权限申请的界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI naming this app makes the settings screen open on
                                // the app's own details page.
                                Uri uri = Uri.fromParts("package",
                                        context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
                            } else {
                                //申请授权
                                ActivityCompat.requestPermissions((BaseActivity) context, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            }
                        } else {
                            //有权限，直接拨打电话
                            Intent intent = new Intent();
                            // ACTION_CALL dials at once without a confirmation screen, which is
                            // why the permission must be granted before this branch runs.
                            intent.setAction(Intent.ACTION_CALL);
                            Uri phoneNum = Uri.parse("tel:" + mobile);
                            intent.setData(phoneNum);
                            context.startActivity(intent);
                        }
                    }
                });

        normalDialog.show();
    }


    private static class ViewHolder {
        LinearLayout llTag;
        LinearLayout llMoneyContent;
        LinearLayout llStatus;
        TextView tvDate;
        TextView tvTime;
        TextView tvTime2;
        TextView tvCourseName;
        TextView tvClassName;
        TextView tvPeople;
        TextView tvAddr;
        TextView tvProject;
        TextView tvStatus;
        TextView tvBefore;
        TextView tvAfter;
        TextView tvMoneyDate;
        ImageView ivRaw;
    }
}
