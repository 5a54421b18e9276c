/*
 * Backs an ExpandableListView in which each group is a question showing its content text. Each
 * child is one evaluation entry under it, showing creation time, user name, class name and answer.
 * Counts come from the question list and from each question's getEvalCount list, and getGroupView
 * and getChildView index those same lists, so requested positions must stay within their sizes.
 * Group and child rows are each recycled through a holder kept in the view tag.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_CEO;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

public class QuestionAdapter2 extends BaseExpandableListAdapter{
    /**
     * Scratch field replaced on every getChildView call; it holds only the entry being bound in
     * that call.
     */
    private MyEvaDetailBean_CEO.BodyBean.QuestionCountBean.EvalCountBean evalCount;
    /**
     * Held by reference and must be non-null; each question's getEvalCount list must be non-null
     * too, since getChildrenCount and getChildView call size and get on it.
     */
    private List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean> datas;
    private Context context;
    private LayoutInflater mInflater;

    public QuestionAdapter2(Context mContext, List<MyEvaDetailBean_CEO.BodyBean.QuestionCountBean> mList) {
        this.context = mContext;
        this.datas = mList;
        mInflater = LayoutInflater.from(context);
    }
    /** 二级列表中组元素的个数 */
    @Override
    public int getGroupCount() {
        return datas.size()>0?datas.size():0;
    }
    /** 获取二级列表中指定组元素中子元素个数 */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = datas.get(groupPosition).getEvalCount().size();
        return size;
    }
    /** 获取二级列表中指定的组元素 */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }
    /** 获取二级列表中指定的组元素中的指定的子元素 */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0, and getChildId does the same for every child; with
        // hasStableIds false, ids are not promised to identify items across data changes.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder=null;
        if(convertView==null){
            groupViewHolder = new GroupViewHolder();
            // Inflated with a null parent, so layout_ attributes on the root of
            // item_class_course_table_class_name are dropped; child rows keep theirs by inflating
            // against parent with attachToRoot false.
            convertView = mInflater.inflate(R.layout.item_class_course_table_class_name, null);
            groupViewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_class_name);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }
        groupViewHolder.tvContent.setText(datas.get(groupPosition).getContent());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder=null;
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.item_my_eva_content, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.name = (TextView)convertView.findViewById(R.id.tv_item_name);
            childViewHolder.className = (TextView)convertView.findViewById(R.id.tv_item_class_name);
            // head is looked up for the holder, but getChildView sets no image on it, so the
            // avatar shows whatever item_my_eva_content declares.
            childViewHolder.head = (CircleImageView)convertView.findViewById(R.id.iv_item_head);
            childViewHolder.answer = (TextView) convertView.findViewById(R.id.tv_item_answer);
            childViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_item_date);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
         // Fetches the entry by group then child index; a childPosition at or past that group's
         // getEvalCount size throws IndexOutOfBoundsException.
         evalCount = datas.get(groupPosition).getEvalCount().get(childPosition);

        // All four texts are reset on every call, so a recycled row never shows a previous entry's
        // values.
        childViewHolder.tvDate.setText(evalCount.getCreateTime());
        childViewHolder.name.setText(evalCount.getUserName());
        childViewHolder.className.setText(evalCount.getClassName());
        childViewHolder.answer.setText(evalCount.getAnwser());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets child rows receive click and selection events.
        return true;
    }

    class GroupViewHolder{
        TextView tvContent;
    }
    class ChildViewHolder{
        TextView name;
        TextView className;
        TextView tvDate;
        CircleImageView head;
        TextView answer;
    }
}
