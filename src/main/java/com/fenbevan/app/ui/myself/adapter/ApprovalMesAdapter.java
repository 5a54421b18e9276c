/*
 * Shows approval messages as rows with time, name, content, an avatar loaded with Glide and a
 * status label. The status code picks the label text and colours, and then the read flag sets the
 * row background and line colour. Row views are not reused through convertView. Each position
 * instead keeps its own inflated view in a map for the life of the adapter, and that view is
 * rebound on every call.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ApprovalMsgBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalMesAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ApprovalMsgBean.ValueBean.ListBean> mList;
    /**
     * Maps a row position to the view made for it. Entries are only added, so the map grows to one
     * view for every position that has been shown. A later data change rebinds the stored view at
     * the same position.
     */
    private Map<Integer,View> mHashMap;


    public ApprovalMesAdapter(Context mContext, List<ApprovalMsgBean.ValueBean.ListBean> allApprove){
        this.mList=allApprove;
        this.context = mContext;
        this.mInflater = LayoutInflater.from(context);
        mHashMap=new HashMap<>();

    }

    @Override
    public int getCount() {
        return mList.size()>0?mList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Both getItem and getItemId return the position itself, for example 3 for the fourth row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View currentView;

        // The lookup is by position, and convertView is never used. A position is inflated only
        // the first time it is drawn.
        if (mHashMap.get(position)==null){
            viewHolder=new ViewHolder();
            currentView = mInflater.inflate(R.layout.item_approval_msg, null);
            viewHolder.ivIcon = (CircleImageView) currentView.findViewById(R.id.iv_icon);
            viewHolder.tvProjectName=(TextView)currentView.findViewById(R.id.tv_project_name);
            viewHolder.tvContent=(TextView)currentView.findViewById(R.id.tv_content);
            viewHolder.tvStatus=(TextView)currentView.findViewById(R.id.tv_status);
            viewHolder.llMsg=(LinearLayout) currentView.findViewById(R.id.ll_msg);
            viewHolder.tvTime =(TextView)currentView.findViewById(R.id.tv_time);
            viewHolder.line = currentView.findViewById(R.id.view);
            mHashMap.put(position,currentView);
            currentView.setTag(viewHolder);
        }else {
            currentView=mHashMap.get(position);
            viewHolder=(ViewHolder)currentView.getTag();
        }
        // A null time, name or content is shown as an empty string.
        viewHolder.tvTime.setText(mList.get(position).getTimeDisplay()==null?"":mList.get(position).getTimeDisplay());
        viewHolder.tvProjectName.setText(mList.get(position).getName()==null?"":mList.get(position).getName());
        viewHolder.tvContent.setText(mList.get(position).getContent()==null?"":mList.get(position).getContent());
        // Only an exactly empty URL skips the load, and then the icon keeps any image it already
        // had.
        if(!"".equals(mList.get(position).getHeadimgurl())){
            Glide.with(context).load(mList.get(position).getHeadimgurl()).into(viewHolder.ivIcon);
        }
        // Codes 0 (pending) and 4 (in approval) share the blue background and ff99 text. Codes 1
        // (agreed) and 2 (rejected) use the gray background with an ef line, and 3 (withdrawn)
        // uses the ef background. Any other code leaves the label as it was.
        switch (mList.get(position).getStatus()){
            case 0:
                viewHolder.tvStatus.setText("待审批");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.ff99));
                viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_blue);
                viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;

            case 1:
                viewHolder.tvStatus.setText("已同意");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.approval_msg_disagree));
                viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_gray);
                viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.ef));
                break;
            case 2:
                viewHolder.tvStatus.setText("已拒绝");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.b6192));
                viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_gray);
                viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.ef));
                break;

            case 3:
                viewHolder.tvStatus.setText("已撤回");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.a1));
                viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_ef);
                viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case 4:
                viewHolder.tvStatus.setText("审批中");
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.ff99));
                viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_blue);
                viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
        }
        // Runs after the switch and overrides its background and line colour. Read rows get gray
        // and unread rows get blue, with a white line in both cases. For example, status 1 unread
        // ends up blue, so the status code's lasting effect is only the label text and its colour.
        if(mList.get(position).isRead()){
            viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_gray);
            viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            viewHolder.llMsg.setBackgroundResource(R.drawable.approval_msg_blue);
            viewHolder.line.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return currentView;
    }

    class ViewHolder {
        TextView tvProjectName;
        TextView tvContent;
        TextView tvStatus;
        TextView tvTime;
        LinearLayout llMsg;
        CircleImageView ivIcon;
        View line;
    }
}
