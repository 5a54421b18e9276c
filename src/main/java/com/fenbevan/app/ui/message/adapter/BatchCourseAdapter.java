/*
 * Fills a ListView with one detail card per teacher-course record. Each card shows course,
 * teacher, date, half-day slot, time, group, place, both pay amounts, ID card, and the
 * getIdcardinfo value in the bank number field. getView inflates item_tch_course_detail only when
 * no recycled view is passed in, and keeps the card's TextViews in a ViewHolder set as the view's
 * tag. It then overwrites every field from the bean at the requested position.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.BeachCourseListBean;

import java.util.List;

public class BatchCourseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<BeachCourseListBean.BodyBean.TchAndCourseListBean> mList;

    public BatchCourseAdapter(Context mContext, List<BeachCourseListBean.BodyBean.TchAndCourseListBean> tchAndCourseList) {
        this.mList = tchAndCourseList;
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count equals the size of the list the caller passed in. That list is held by
        // reference, not copied, so caller changes show after notifyDataSetChanged.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so getItem(3) yields 3.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent view; a recycled view skips both this inflation and the
            // findViewById lookups below.
            view = mInflater.inflate(R.layout.item_tch_course_detail, null);
            holder = new ViewHolder();
            holder.tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);    //课程名称
            holder.tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);  //老师姓名
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);                 //日期
            holder.tvDate2 = (TextView) view.findViewById(R.id.tv_date2);               //日期
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);                 //时间
            holder.tvGroup = (TextView) view.findViewById(R.id.tv_group);               //所在教研组
            holder.tvAddr = (TextView) view.findViewById(R.id.tv_addr);                 //上课地点
            holder.tvMoneyAfter = (TextView) view.findViewById(R.id.tv_money_after);     //实发课酬
            holder.tvMoneyBefore = (TextView) view.findViewById(R.id.tv_money_before);   //应发课酬
            holder.tvIdCard = (TextView) view.findViewById(R.id.tv_id_card);             //身份证
            holder.tvBankNum = (TextView) view.findViewById(R.id.tv_bank_num);           //银行卡号

            view.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so each row's lookups run
            // once per inflated view.
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each call, so no text from the row that last used this view
        // survives.
        holder.tvCourseName.setText(mList.get(position).getCourseName());
        holder.tvTeacherName.setText(mList.get(position).getTchName());
        holder.tvDate.setText(mList.get(position).getTime());
        holder.tvTime.setText(mList.get(position).getConcreteTime());
        holder.tvGroup.setText(mList.get(position).getTchgroup());
        holder.tvAddr.setText(mList.get(position).getCourseAddr());
        // Both pay values go through String.valueOf, so they show in the default text form of
        // their type, with no currency formatting.
        holder.tvMoneyAfter.setText(String.valueOf(mList.get(position).getAftertax()));
        holder.tvMoneyBefore.setText(String.valueOf(mList.get(position).getPretax()));
        holder.tvIdCard.setText(mList.get(position).getIdcard());
        holder.tvBankNum.setText(mList.get(position).getIdcardinfo());
        // The daytime code maps "1" to 上午, "2" to 下午 and "3" to 晚上. Any other value, including
        // null, shows 全天, because equals is called on the literal and so never throws.
        if ("1".equals(mList.get(position).getDaytime())) holder.tvDate2.setText("上午");
        else if ("2".equals(mList.get(position).getDaytime()))
            holder.tvDate2.setText("下午");
        else if ("3".equals(mList.get(position).getDaytime()))
            holder.tvDate2.setText("晚上");
        else holder.tvDate2.setText("全天");


        return view;
    }

    /**
     * Cached TextViews of one inflated card, stored as that card's tag.
     */
    class ViewHolder {
        TextView tvCourseName;
        TextView tvTeacherName;
        TextView tvDate;
        TextView tvTime;
        TextView tvGroup;
        TextView tvAddr;
        TextView tvMoneyAfter;      //实发课酬
        TextView tvMoneyBefore;     //应发课酬
        TextView tvIdCard;
        TextView tvBankNum;
        TextView tvDate2;          //上下午
    }
}
