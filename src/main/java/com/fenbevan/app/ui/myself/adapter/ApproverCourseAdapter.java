/*
 * Binds the course entries of an approval detail into rows. Each row shows the teacher, class
 * name, course name, date and time range, the before and after fees, and the applied and paid
 * amounts, plus an approval-type label. A "查看详情" button opens ShowApprovalDetalActivity with the
 * row's id. On each bind, wxpId is read from SharedPreferences, and the value 9 turns on a panel
 * with one line for each paid stage. Views are reused through a ViewHolder, so every bind resets
 * the visibility and text it depends on.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.entity.bean.ApprovalDetail;
import com.fenbevan.app.ui.myself.ShowApprovalDetalActivity;
import com.fenbevan.app.util.SharedPreferencesUtil;

import java.util.List;

public class ApproverCourseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ApprovalDetail.ValueBean.ClassCourseListBean> mList;
    private boolean bushui;
    private boolean isFirstapproval;
    /**
     * Loaded again from preferences on every getView. Only the value 9 enables the staged panel
     * below.
     */
    private int wxpId;

    public ApproverCourseAdapter(Context mContext, List<ApprovalDetail.ValueBean.ClassCourseListBean> mList,boolean isBuShui){
        this.mList = mList;
        this.context = mContext;
        this.bushui=isBuShui;
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        return mList.size()>0?mList.size():0;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Reading the preferences on every bind means a changed value affects the rows drawn after
        // it. A missing key gives false and 0.
        isFirstapproval = (Boolean)SharedPreferencesUtil.get(context,"isFirstapproval",false);
        wxpId=(Integer)SharedPreferencesUtil.get(context,"wxpId",0);
        ViewHolder viewHolder;
        if (convertView ==null){
            viewHolder= new ViewHolder();
            convertView = mInflater.inflate(R.layout.new_item_approval_child, null);
            viewHolder.tvTeacherName = (TextView)convertView.findViewById(R.id.tv_teacher_name);
            viewHolder.tvPhone = (TextView)convertView.findViewById(R.id.tv_phone);
            viewHolder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            viewHolder.tvCourseTime = (TextView) convertView.findViewById(R.id.tv_course_date);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_course_time);
            viewHolder.tvSendApprove = (TextView) convertView.findViewById(R.id.tv_send_approve);
            viewHolder.tvSendBuShui = (TextView)convertView.findViewById(R.id.tv_send_bushui);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_choose);
            viewHolder.ivAddCourse =(ImageView)convertView.findViewById(R.id.iv_add_course);
            viewHolder.tvShenqing=(TextView)convertView.findViewById(R.id.tv_shenqing);
            viewHolder.tvBuShui =(TextView)convertView.findViewById(R.id.tv_bushui);
            viewHolder.tvMoneyBefore =(TextView)convertView.findViewById(R.id.tv_course_money_before);
            viewHolder.tvMoneyAfter=(TextView)convertView.findViewById(R.id.tv_course_money_after);
            viewHolder.tvCourseMoneySend=(TextView)convertView.findViewById(R.id.tv_course_money_send);
            viewHolder.tvCourseMoneyBushui=(TextView)convertView.findViewById(R.id.tv_course_money_bushui);
            viewHolder.llMoneyBefore=(LinearLayout) convertView.findViewById(R.id.ll_money_before);
            viewHolder.llMoneyAfter=(LinearLayout)convertView.findViewById(R.id.ll_money_after);
            viewHolder.llMoneySend=(LinearLayout)convertView.findViewById(R.id.ll_money_send);
            viewHolder.llMoneyBushui=(LinearLayout)convertView.findViewById(R.id.ll_money_bushui);
            viewHolder.llApply=(LinearLayout)convertView.findViewById(R.id.ll_apply);
            viewHolder.llwxp=(LinearLayout)convertView.findViewById(R.id.ll_wxp);
            viewHolder.llFirstSend=(LinearLayout)convertView.findViewById(R.id.ll_first_send);
            viewHolder.llSecondSend=(LinearLayout)convertView.findViewById(R.id.ll_second_send);
            viewHolder.llThirdSend=(LinearLayout)convertView.findViewById(R.id.ll_third_send);
            viewHolder.tvFirstSend=(TextView)convertView.findViewById(R.id.tv_first_send);
            viewHolder.tvSecondSend=(TextView)convertView.findViewById(R.id.tv_second_send);
            viewHolder.tvThirdSend=(TextView)convertView.findViewById(R.id.tv_third_send);
            viewHolder.tvApply=(TextView)convertView.findViewById(R.id.tv_apply_num);
            viewHolder.tvAptType=(TextView)convertView.findViewById(R.id.tv_aptType);
            viewHolder.tvDai=(TextView)convertView.findViewById(R.id.tv_dai);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
            // These two are hidden, and the button text reset, on every bind so that a reused row
            // starts the same way.
            viewHolder.ivAddCourse.setVisibility(View.GONE);
            viewHolder.tvSendBuShui.setVisibility(View.GONE);
            viewHolder.tvSendApprove.setText("查看详情");
        // The tvDai mark is shown only when the entry has a replacement class id.
        if(mList.get(position).getReplaceClassid() != null){
            viewHolder.tvDai.setVisibility(View.VISIBLE);
            }else {
            viewHolder.tvDai.setVisibility(View.GONE);
            }

            // The class name goes into tvPhone, and a null name shows as empty.
            viewHolder.tvPhone.setText(mList.get(position).getClassname()==null?"":mList.get(position).getClassname());
            viewHolder.tvMoneyBefore.setText(String.valueOf(mList.get(position).getTeacherbf())==null?"":String.valueOf(mList.get(position).getTeacherbf()));
            viewHolder.tvMoneyAfter.setText(String.valueOf(mList.get(position).getTeacheraf())==null?"":String.valueOf(mList.get(position).getTeacheraf()));
            // For wxpId 9 the sent-money line is hidden here. For other values the tvShenqing
            // caption is set instead.
            if(wxpId==9){
            viewHolder.llMoneySend.setVisibility(View.GONE);
            }else {
            viewHolder.tvShenqing.setText("已发课酬");
            }
            // In this branch tvCourseMoneySend gets the last positive amount in the order
            // oneapply, twoapply, bsapply. For example, oneapply 100, twoapply 0 and bsapply 50
            // gives "50".
            if (wxpId==9){
                viewHolder.llwxp.setVisibility(View.VISIBLE);
                if(mList.get(position).getOneapply() >0){
                    viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getOneapply()));
                }
                if(mList.get(position).getTwoapply() >0){
                    viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getTwoapply()));
                }
                if(mList.get(position).getBsapply() >0){
                    viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getBsapply()));
                }
                // Each stage row is hidden first and only made visible when its paid amount is
                // positive.
                viewHolder.llFirstSend.setVisibility(View.GONE);
                viewHolder.llSecondSend.setVisibility(View.GONE);
                viewHolder.llThirdSend.setVisibility(View.GONE);
                if(mList.get(position).getOneactual() >0){
                    viewHolder.llFirstSend.setVisibility(View.VISIBLE);
                    viewHolder.tvFirstSend.setText(String.valueOf(mList.get(position).getOneactual()));
                }
                if(mList.get(position).getTwoactual() >0){
                    viewHolder.llSecondSend.setVisibility(View.VISIBLE);
                    viewHolder.tvSecondSend.setText(String.valueOf(mList.get(position).getTwoactual()));
                }
                if(mList.get(position).getBsactual() >0){
                    viewHolder.llThirdSend.setVisibility(View.VISIBLE);
                    viewHolder.tvThirdSend.setText(String.valueOf(mList.get(position).getBsactual()));
                }

            }
            // Runs for every wxpId, including 9. The line is hidden, then shown again with the
            // last positive paid amount in the order oneactual, twoactual, bsactual, replacing any
            // earlier text. For example, oneactual 80 and twoactual 200 shows "200". If none is
            // positive, the line stays hidden and keeps its earlier text.
            viewHolder.llMoneySend.setVisibility(View.GONE);
            if(mList.get(position).getOneactual() >0){
                viewHolder.llMoneySend.setVisibility(View.VISIBLE);
                viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getOneactual()));
            }
            if(mList.get(position).getTwoactual() >0){
                viewHolder.llMoneySend.setVisibility(View.VISIBLE);
                viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getTwoactual()));
            }
            if(mList.get(position).getBsactual() >0){
                viewHolder.llMoneySend.setVisibility(View.VISIBLE);
                viewHolder.tvCourseMoneySend.setText(String.valueOf(mList.get(position).getBsactual()));
            }

        // The applied-amount line is always shown, even when its text ends up empty.
        viewHolder.llApply.setVisibility(View.VISIBLE);
        // Same precedence as above: bsapply beats twoapply, which beats oneapply. If none is
        // positive, tvApply is left empty.
        viewHolder.tvApply.setText("");
        if(mList.get(position).getOneapply() >0){
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getOneapply()));
        }
        if(mList.get(position).getTwoapply() >0){
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getTwoapply()));
        }
        if(mList.get(position).getBsapply() >0){
            viewHolder.tvApply.setText(String.valueOf(mList.get(position).getBsapply()));
        }
            // The after-fee line is visible only when teacheraf is greater than 0.
            if(String.valueOf(mList.get(position).getTeacheraf())!=null && mList.get(position).getTeacheraf()>0 ){
                viewHolder.llMoneyAfter.setVisibility(View.VISIBLE);
            }else {
                viewHolder.llMoneyAfter.setVisibility(View.GONE);
            }
        // Type 0 is a first approval, 1 is a tax supplement (补税) and 2 is a second approval. Any
        // other code leaves tvAptType unchanged.
        switch (mList.get(position).getAptType()){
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
        // A null teacher name shows as empty.
        viewHolder.tvTeacherName.setText(mList.get(position).getTeachername()== null?"":mList.get(position).getTeachername());
        if(!TextUtils.isEmpty(mList.get(position).getShortname())){
            viewHolder.tvCourseName.setText(mList.get(position).getShortname());
        }else {
            viewHolder.tvCourseName.setText(mList.get(position).getShortname());
        }
        // A null date shows as empty.
        viewHolder.tvCourseTime.setText(mList.get(position).getDate()==null?"":mList.get(position).getDate());
        // The time range is written only when both start and end are present. Otherwise the
        // text is cleared.
        if(mList.get(position).getStarttime()!=null&&mList.get(position).getEndtime()!=null){
            // For example, a start of "09:00" and an end of "10:30" shows "09:00-10:30".
            viewHolder.tvTime.setText(mList.get(position).getStarttime()+"-"+mList.get(position).getEndtime());
        }else {
            viewHolder.tvTime.setText("");
        }
        // A new listener is set on every bind, so it captures this row's position and not the
        // position of the row that last used the view.
        viewHolder.tvSendApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's Context to be a BaseActivity. Any other Context
                // throws ClassCastException when the button is tapped.
                ShowApprovalDetalActivity.startAction((BaseActivity) context,mList.get(position).getId());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's looked-up child views so that a reused view skips the findViewById calls.
     */
    class ViewHolder {
        TextView tvTeacherName;
        TextView tvPhone;
        TextView tvCourseName;
        TextView tvCourseTime;
        TextView tvTime;
        TextView tvSendApprove;
        CheckBox checkBox;
        TextView tvSendBuShui;
        ImageView ivAddCourse;
        TextView tvShenqing;
        TextView tvBuShui;
        TextView tvMoneyBefore;
        TextView tvMoneyAfter;
        TextView tvCourseMoneySend;
        TextView tvCourseMoneyBushui;
        LinearLayout llMoneyBefore;
        LinearLayout llMoneyAfter;
        LinearLayout llMoneySend;
        LinearLayout llMoneyBushui;
        LinearLayout llApply;
        LinearLayout llwxp;
        LinearLayout llFirstSend;
        LinearLayout llSecondSend;
        LinearLayout llThirdSend;
        TextView tvFirstSend;
        TextView tvSecondSend;
        TextView tvThirdSend;
        TextView tvApply;
        TextView tvAptType;
        TextView tvDai;

    }
}
