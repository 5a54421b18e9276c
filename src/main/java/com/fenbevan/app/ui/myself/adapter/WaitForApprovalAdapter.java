/*
 * Lists approval entries with the class short name, nickname, phone, time, approval type and an
 * approval-status button. The isWait value from the constructor decides the button's background.
 * When it is 1, the background follows the entry's status string; otherwise every row gets the
 * same background. Tapping the status button opens ApproverDetailActivity for that entry, which
 * requires the constructor's Context to be a BaseActivity.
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
import com.fenbevan.app.ui.myself.ApproverDetailActivity;

import java.util.List;

public class WaitForApprovalAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater mInflater;
	private List<ApproverBean.ValueBean.ListBean> mList;
	/**
	 * Both flags are passed unchanged to ApproverDetailActivity on each tap, and nothing in this
	 * class changes them from true.
	 */
	private boolean isBuShui = true;
	private boolean isShow = true;
	/**
	 * 1 selects status-dependent button backgrounds; any other value keeps the single default one.
	 */
	private int isWait=0;
	public WaitForApprovalAdapter(Context mContext,List<ApproverBean.ValueBean.ListBean> list,int is){
		this.mList=list;
		this.context=mContext;
		this.isWait=is;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// The list must be non-null; an empty list yields zero rows.
		return mList.size()>0?mList.size():0;
	}

	@Override
	public Object getItem(int position) {
		// No item or id is exposed: getItem always returns null and getItemId always returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView( final int position,  View convertView,  ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder= new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_wait_for_approval, null);
			viewHolder.tvClassName=(TextView) convertView.findViewById(R.id.tv_class_name);
			viewHolder.tvProjectName=(TextView) convertView.findViewById(R.id.tv_project_name);
			viewHolder.tvProjectPhone=(TextView) convertView.findViewById(R.id.tv_project_phone);
			viewHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tvWaitForApprval=(TextView) convertView.findViewById(R.id.tv_wait_for_apprval);
			viewHolder.tvAptType= (TextView) convertView.findViewById(R.id.tv_aptType);
			convertView.setTag(viewHolder);
			
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.tvClassName.setText(mList.get(position).getShortname());
		viewHolder.tvProjectName.setText(mList.get(position).getNickname());
		viewHolder.tvProjectPhone.setText(mList.get(position).getMobile());
		viewHolder.tvTime.setText(mList.get(position).getTimeDisplay());
		// The raw number is written first, so types other than 0, 1 or 2 still show their number,
		// and the switch replaces it with a label for those three. Example: aptType 2 shows the
		// second-approval label, and aptType 5 shows "5".
		viewHolder.tvAptType.setText(String.valueOf(mList.get(position).getAptType()));
		switch (mList.get(position).getAptType()) {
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
		// Status strings outside these four cases, and a null status, get the bt_send_approve
		// background.
		if(isWait==1){
			// The default is set before the switch so that a recycled row never keeps another
			// entry's background.
			viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
			if (mList.get(position).getApprovalStatus() != null) {
				switch (mList.get(position).getApprovalStatus()){
					case "审批中":
						viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
						break;
					case "已拒绝":
						viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_add_friend);
						break;
					case "审批完成":
						viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_bg_2);
						break;
					case "已发课酬":
						viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_bg_2);
						break;
				}
			}
		}else {
			// Lists built with any isWait other than 1 use this one background for every status.
			viewHolder.tvWaitForApprval.setBackgroundResource(R.drawable.bt_send_approve);
		}


		// A null status shows the pending label; a non-null status is shown as it is.
		if (mList.get(position).getApprovalStatus() == null){
			viewHolder.tvWaitForApprval.setText("待审批");
		}else {
			viewHolder.tvWaitForApprval.setText(mList.get(position).getApprovalStatus());
		}
		// A new listener is attached on every bind, so a recycled row's button opens the entry at
		// its current position, captured through the final parameter.
		viewHolder.tvWaitForApprval.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The cast throws ClassCastException when the adapter was built with a Context
				// that is not a BaseActivity.
				ApproverDetailActivity.startAction((BaseActivity) context,mList.get(position).getClassname(),
						mList.get(position).getId(),isShow,isBuShui,mList.get(position).getStatus());
			}
		});
		return convertView;
	}
	
	class ViewHolder{
		TextView tvClassName;
		TextView tvProjectName;
		TextView tvProjectPhone;
		TextView tvTime;
		TextView tvWaitForApprval;
		TextView tvAptType;
	}
}
