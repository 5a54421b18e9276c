/*
 * Binds approval records to rows of item_wait_for_approval, reusing recycled views through a
 * tag-held ViewHolder. Each bind fills the text fields from the record and chooses the status
 * label's background from the isWait value given at construction and the record's approval status.
 * It also replaces the numeric aptType with a label. The status label's click listener passes the
 * row's classname, id and status, plus the isShow and isBuShui flags, to
 * LastApproverDetailActivity.startAction.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApproverBean;
import com.fenbevan.app.ui.myself.LastApproverDetailActivity;

import java.util.List;

/**
 * Rows of the approval list. Tapping the status label opens LastApproverDetailActivity for that row.
 */
public class LastWaitForApprovalAdapter extends BaseAdapter {

    private List<ApproverBean.ValueBean.ListBean> mList;
    private Context context;
    private LayoutInflater mInflater;
    private boolean isBuShui = true;//是否补税
    private boolean isShow = true;//是否点击查看按钮;
    /**
     * Only the value 1 turns on per-status backgrounds; every other value gives all rows
     * bt_send_approve.
     */
    private int isWait = 0;//是否是待审批列表;

    public LastWaitForApprovalAdapter(Context mContext, List<ApproverBean.ValueBean.ListBean> isMyApprove, int isWait) {
        this.mList = isMyApprove;
        this.context = mContext;
        this.isWait = isWait;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Equals the list size, with an empty list giving 0; the list must not be null.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    private int approvType;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_wait_for_approval, null);
            viewHolder.tvClassName = ((TextView) view.findViewById(R.id.tv_class_name));
            viewHolder.tvProjectName = ((TextView) view.findViewById(R.id.tv_project_name));
            viewHolder.tvProjectPhone = ((TextView) view.findViewById(R.id.tv_project_phone));
            viewHolder.tvTime = ((TextView) view.findViewById(R.id.tv_time));
            viewHolder.tvWaitForApprval = ((TextView) view.findViewById(R.id.tv_wait_for_apprval));
            viewHolder.tvAptType = ((TextView) view.findViewById(R.id.tv_aptType));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvClassName.setText(mList.get(i).getShortname());
        viewHolder.tvProjectName.setText(mList.get(i).getNickname());
        viewHolder.tvProjectPhone.setText(mList.get(i).getMobile());
        viewHolder.tvTime.setText(mList.get(i).getTimeDisplay());
        viewHolder.tvWaitForApprval.setText(mList.get(i).getApprovalStatus());
        // Writes the raw aptType first, so a value outside 0 to 2, such as 5, still shows as "5".
        // The switch below overwrites it with a label for 0, 1 and 2.
        viewHolder.tvAptType.setText(String.valueOf(mList.get(i).getAptType()));
        approvType = mList.get(i).getStatus();

        if (isWait == 1) {
            // Statuses not listed here use the same background as the other lists.
            switch (mList.get(i).getApprovalStatus()) {
                case "已拒绝":
                    viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_add_friend);
                    break;
                case "审批中":
                    viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
                    break;
                case "审批完成":
                case "已发课酬":
                    viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_bg_2);
                    break;
                default:
                    viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
                    break;
            }
        } else {
            // Every row outside the waiting list shares one background, whatever its status.
            viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
        }
        switch (mList.get(i).getAptType()) {
            case 0:
                viewHolder.tvAptType.setText("一次审批");
                break;
            case 1:
                viewHolder.tvAptType.setText("补税");
                break;
            case 2:
                viewHolder.tvAptType.setText("二次审批");
                break;
        }
        // A new listener replaces the old one on each bind, so a recycled view always opens the
        // record at its current position i.
        viewHolder.tvWaitForApprval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be a BaseActivity; any other Context
                // throws ClassCastException on tap.
                LastApproverDetailActivity.startAction((BaseActivity) context, mList.get(i).getClassname(),
                        mList.get(i).getId(), isShow, isBuShui, mList.get(i).getStatus());
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tvClassName;
        TextView tvProjectName;
        TextView tvProjectPhone;
        TextView tvTime;
        TextView tvWaitForApprval;
        TextView tvAptType;
    }

}
