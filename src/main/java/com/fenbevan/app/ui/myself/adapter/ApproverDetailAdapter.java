/*
 * Renders the approval history as a vertical timeline. Each row has an avatar, the approver's
 * name, a time, a comment and a status label, with connecting lines above and below the icon. Rows
 * are reused through a ViewHolder that also stores the status label's original text colours. Each
 * bind restores those colours, sets the lines from the row's position and then applies the status
 * and type rules.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ApprovalDetail;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class ApproverDetailAdapter extends BaseAdapter {
    private List<ApprovalDetail.ValueBean.ApprovalinfoListBean> mList;
    private Context context;
    private LayoutInflater mInflater;

    public ApproverDetailAdapter(Context mContext, List<ApprovalDetail.ValueBean.ApprovalinfoListBean> mList) {
        this.mList = mList;
        this.context = mContext;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // Returns the list size, so an empty list shows no rows.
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

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_approver_detail,null);
            viewHolder.ivIcon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tvApproverName =(TextView)convertView.findViewById(R.id.tv_approver_name);
            viewHolder.tvStatus = (TextView)convertView.findViewById(R.id.tv_status);
            viewHolder.tvTime = (TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.tvContent = (TextView)convertView.findViewById(R.id.tv_content);
            viewHolder.lineUp = convertView.findViewById(R.id.line_up);
            viewHolder.lineDown = convertView.findViewById(R.id.line_down);
            // Captured once, at inflate time, before any bind has changed the colour. A reused row
            // can then get back the layout colour after it showed a rejected entry.
            viewHolder.statusColors = viewHolder.tvStatus.getTextColors();

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The first row hides the line above and the last row hides the line below, so the
        // timeline ends at the icons. With a single item, both lines are hidden. Other rows show
        // both lines, also in a view that showed an end row before.
        viewHolder.lineUp.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.lineDown.setVisibility(i == mList.size()-1 ? View.INVISIBLE : View.VISIBLE);
        // The avatar URL is passed on as it stands, for every row.
        ImageLoaderUtils.displaySmallPhoto(context, viewHolder.ivIcon,mList.get(i).getHeadimgurl());
        // A null name or time shows as empty.
        viewHolder.tvApproverName.setText(mList.get(i).getName()==null?"":mList.get(i).getName());
        viewHolder.tvTime.setText(mList.get(i).getTimeDisplay()==null?"":mList.get(i).getTimeDisplay());
        // With a reply name and a comment, the text is "回复" plus the name, a colon and the
        // comment. For example, reply name "X" and comment "ok" give "回复X:ok". A null comment
        // clears the text whether or not there is a reply name.
        if (mList.get(i).getreplyName() != null){
            if (mList.get(i).getComment() == null){
                viewHolder.tvContent.setText("");
            }else {
                viewHolder.tvContent.setText("回复"+mList.get(i).getreplyName()+":"+mList.get(i).getComment());
            }
        }else {
            if (mList.get(i).getComment() == null){
                viewHolder.tvContent.setText("");
            }else {
                viewHolder.tvContent.setText(mList.get(i).getComment());
            }
        }
        // Codes 0 to 3 each show the status label, and only rejected (2) gets its own text colour;
        // the others keep the layout's colour. Other codes leave the label's text unchanged.
        viewHolder.tvStatus.setTextColor(viewHolder.statusColors);
        switch (mList.get(i).getStatus()){
            case 0:
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setText("未审批");
                break;

            case 1:
                viewHolder.tvStatus.setText("已同意");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.tvStatus.setText("已拒绝");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.b6192));
                break;
            case 3:
                viewHolder.tvStatus.setText("发起审批");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                break;
        }
        // Type 3 rows hide the label unless their status is rejected (2). INVISIBLE keeps the
        // label's space, so the row layout does not shift. A reused row hidden here becomes
        // visible again only through status codes 0 to 3.
        if(mList.get(i).getType() == 3&&mList.get(i).getStatus() !=2){
            viewHolder.tvStatus.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
    /**
     * Caches the row's child views plus the label's original colours for the colour reset on each
     * bind.
     */
    class ViewHolder{
        CircleImageView ivIcon;
        TextView tvApproverName;
        TextView tvStatus;
        TextView tvTime;
        TextView tvContent;
        View lineUp;
        View lineDown;
        ColorStateList statusColors;

    }

}
