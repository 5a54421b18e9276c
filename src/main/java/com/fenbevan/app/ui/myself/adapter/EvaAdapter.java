/*
 * Backs a grid of impression tags. Each cell is a Button from item_eva_question whose text is the
 * question of the entry at that position, and positions and ids map straight onto the given list.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.NewEvaBean;

import java.util.List;

/**
 * 评价页印象标签网格，每格一个按钮显示问题内容；选中状态由 EvaluateActivity 切换
 */
public class EvaAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<NewEvaBean.BodyBean.GetCourseEvalBean> mList;

    public EvaAdapter(Context mContext, List<NewEvaBean.BodyBean.GetCourseEvalBean> courseEvalList) {
        this.mList = courseEvalList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are inflated once and then recycled. Only the text is set for each position, so
        // any other Button state a recycled cell carries is left as it was.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_eva_question, parent, false);
        }
        Button btn = (Button) convertView.findViewById(R.id.tv_impression_content);
        btn.setText(mList.get(position).getQuestion());
        return convertView;
    }
}
