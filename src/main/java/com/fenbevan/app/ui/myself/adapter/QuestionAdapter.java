/*
 * Backs an ExpandableListView of evaluation results: each group is a question drawn with its
 * content text, and each child is one answer under it, drawn with the user's name and answer text.
 * Group and child counts come from the question list and from each question's getEvalCount list.
 * Both view methods index those same lists, so every position the list asks for lies within them
 * as long as the lists are not changed between calls. Group and child rows are recycled through
 * holders stored as view tags.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.EvaResultBean;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

public class QuestionAdapter extends BaseExpandableListAdapter{
    /**
     * Held by reference and must be non-null; each element's getEvalCount list must also be
     * non-null, since getChildrenCount and getChildView call size and get on it.
     */
    List<EvaResultBean.BodyBean.QuestionCountBean> datas;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Scratch field overwritten on every getChildView call; it holds only the answer being bound
     * during that call.
     */
    private EvaResultBean.BodyBean.QuestionCountBean.EvalCountBean evalCountBean;

    public QuestionAdapter(Context mContext, List<EvaResultBean.BodyBean.QuestionCountBean> mList) {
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
        // Returns null, so anything needing a question reads datas directly, as getGroupView does.
        return null;
    }
    /** 获取二级列表中指定的组元素中的指定的子元素 */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions: group 2 has id 2, and child 0 of any group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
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
            // Inflated without a parent, so layout_ attributes on the root of
            // item_class_course_table_class_name are not applied; child rows keep theirs by
            // inflating against parent with attachToRoot false.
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
            // Passing parent with attachToRoot false resolves the root's layout parameters against
            // the list while leaving the row unattached, which the adapter contract needs.
            convertView = mInflater.inflate(R.layout.item_my_eva_content, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.name = (TextView)convertView.findViewById(R.id.tv_item_name);
            childViewHolder.answer = (TextView) convertView.findViewById(R.id.tv_item_answer);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Looks up the answer by group then child index; a childPosition at or past that group's
        // getEvalCount size throws IndexOutOfBoundsException.
        evalCountBean = datas.get(groupPosition).getEvalCount().get(childPosition);
        childViewHolder.name.setText(evalCountBean.getUserName());
        childViewHolder.answer.setText(evalCountBean.getAnwser());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupViewHolder{
        TextView tvContent;
    }
    /**
     * Only name and answer are assigned in getChildView; the other fields stay null in this
     * adapter.
     */
    class ChildViewHolder{
        TextView name;
        TextView className;
        TextView tvDate;
        CircleImageView head;
        TextView answer;
    }
}
