/*
 * Feeds an expandable list with grouped evaluation answers. Each group is one question entry whose
 * content is the header text, and its children come from that entry's getEvalCount list, each
 * showing the answerer's name, class, answer and creation time. Group headers are inflated fresh
 * on every call, while child rows are recycled through the ViewHolder kept in the view's tag.
 * getGroup, getChild and the id methods return null or 0, so code that needs the data reads the
 * list itself.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_PartyPolicy;
import com.fenbevan.app.ui.view.viewpager.CircleImageView;

import java.util.List;

public class MyEvaContentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<MyEvaDetailBean_PartyPolicy.BodyBean.QuestionCount0709Bean> mList;
    /**
     * Temporary reference to the child being bound; getChildView reassigns it on each call.
     */
    private MyEvaDetailBean_PartyPolicy.BodyBean.QuestionCount0709Bean.EvalCountBean evalCountBean;

    public MyEvaContentAdapter(Context context, List<MyEvaDetailBean_PartyPolicy.BodyBean.QuestionCount0709Bean> courses) {
        this.context = context;
        this.mList = courses;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // mList must be non-null because size() is called without a guard; an empty list gives
        // zero groups.
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getEvalCount() list must be non-null; an empty one gives a group with no
        // children.
        int size = mList.get(groupPosition).getEvalCount().size() > 0 ? mList.get(groupPosition).getEvalCount().size() : 0;
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // convertView is ignored here, so every header call inflates a new row.
        View v = mInflater.inflate(R.layout.item_class_course_table_class_name, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_class_name);
        tv.setText(mList.get(groupPosition).getContent());
        return v;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_my_eva_content, null);
            viewHolder.name = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.className = (TextView) view.findViewById(R.id.tv_item_class_name);
            viewHolder.head = (CircleImageView) view.findViewById(R.id.iv_item_head);
            viewHolder.answer = (TextView) view.findViewById(R.id.tv_item_answer);
            viewHolder.tvDate = (TextView) view.findViewById(R.id.tv_item_date);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The child position indexes the group's evaluation list; for example, group 1, child 2
        // reads the third answer under the second question.
        evalCountBean = mList.get(groupPosition).getEvalCount().get(childPosition);
        viewHolder.name.setText(evalCountBean.getUserName());
        viewHolder.className.setText(evalCountBean.getClassName());
        viewHolder.answer.setText(evalCountBean.getAnwser());
        viewHolder.tvDate.setText(evalCountBean.getCreateTime());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {
        TextView name;
        TextView className;
        TextView answer;
        TextView tvDate;
        CircleImageView head;
    }
}
