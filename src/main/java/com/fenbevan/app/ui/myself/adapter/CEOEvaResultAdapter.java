/*
 * Shows one evaluation question per row, with the answer counts and percentages for the ten, nine,
 * eight, six and four score levels plus the number of answers and the class total. The list of
 * result beans is held as given, and getView reads every value straight from the bean at the row's
 * position. Row views are recycled through an EvaHoleder kept in the view's tag, so each view's
 * child lookups run once. The counts are turned into strings here, while the percentage getters'
 * values are passed to setText unchanged.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.MyEvaDetailBean_CEO;

import java.util.List;

/**
 * 评估结果的适配器
 */
public class CEOEvaResultAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holder of the row currently being bound; it is replaced on every getView call before it is
     * read, so it carries no state between rows.
     */
    private EvaHoleder evaHoleder;
    /**
     * Kept as passed in, not copied; changes to the caller's list show up on the next redraw.
     */
    private List<MyEvaDetailBean_CEO.BodyBean.EvalCountBeanX> evalList;

    public CEOEvaResultAdapter(Context mContext, List<MyEvaDetailBean_CEO.BodyBean.EvalCountBeanX> classCount) {
        context = mContext;
        evalList = classCount;
    }

    @Override
    public int getCount() {
        // A null list yields an empty view instead of a crash.
        return evalList != null ? evalList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the bean; callers needing data must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh view pays for inflation and the thirteen findViewById lookups; recycled
        // views reuse the tagged holder.
        if (convertView == null) {
            evaHoleder = new EvaHoleder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eva_result, null);
            evaHoleder.tvEvaResultContent = convertView.findViewById(R.id.tv_eva_result_content);
            evaHoleder.tvItemEvaResultTen = convertView.findViewById(R.id.tv_item_eva_result_ten);
            evaHoleder.tvItemEvaResultTenPer = convertView.findViewById(R.id.tv_item_eva_result_ten_per);
            evaHoleder.tvItemEvaResultNine = convertView.findViewById(R.id.tv_item_eva_result_nine);
            evaHoleder.tvItemEvaResultNinePer = convertView.findViewById(R.id.tv_item_eva_result_nine_per);
            evaHoleder.tvItemEvaResultEight = convertView.findViewById(R.id.tv_item_eva_result_eight);
            evaHoleder.tvItemEvaResultEightPer = convertView.findViewById(R.id.tv_item_eva_result_eight_per);
            evaHoleder.tvItemEvaResultSix = convertView.findViewById(R.id.tv_item_eva_result_six);
            evaHoleder.tvItemEvaResultSixPer = convertView.findViewById(R.id.tv_item_eva_result_six_per);
            evaHoleder.tvItemEvaResultFour = convertView.findViewById(R.id.tv_item_eva_result_four);
            evaHoleder.tvItemEvaResultFourPer = convertView.findViewById(R.id.tv_item_eva_result_four_per);
            evaHoleder.tvItemEvaResultAnswerCount = convertView.findViewById(R.id.tv_item_eva_result_answer_count);
            evaHoleder.tvItemEvaResultTotalCount = convertView.findViewById(R.id.tv_item_eva_result_total_count);
            convertView.setTag(evaHoleder);
        } else {
            evaHoleder = (EvaHoleder) convertView.getTag();
        }
        // Questions are numbered from one: position 0 with content "Speed" shows "1.Speed".
        evaHoleder.tvEvaResultContent.setText((position + 1) + "." + evalList.get(position).getContent());
        // Appending an empty string makes the count text, so it is never treated as a string
        // resource id.
        evaHoleder.tvItemEvaResultTen.setText(evalList.get(position).getTen() + "");
        // The percentage value goes to setText unchanged, so it is shown exactly as the bean
        // supplies it.
        evaHoleder.tvItemEvaResultTenPer.setText(evalList.get(position).getTenPercent());
        evaHoleder.tvItemEvaResultNine.setText(evalList.get(position).getNine() + "");
        evaHoleder.tvItemEvaResultNinePer.setText(evalList.get(position).getNinePercent());
        evaHoleder.tvItemEvaResultEight.setText(evalList.get(position).getEight() + "");
        evaHoleder.tvItemEvaResultEightPer.setText(evalList.get(position).getEightPercent());
        evaHoleder.tvItemEvaResultSix.setText(evalList.get(position).getSix() + "");
        evaHoleder.tvItemEvaResultSixPer.setText(evalList.get(position).getSixPercent());
        evaHoleder.tvItemEvaResultFour.setText(evalList.get(position).getFour() + "");
        evaHoleder.tvItemEvaResultFourPer.setText(evalList.get(position).getFourPercent());
        // Two different counts: getCount for answers received and getClassCount for the class
        // total, shown in separate views.
        evaHoleder.tvItemEvaResultAnswerCount.setText(evalList.get(position).getCount() + "");
        evaHoleder.tvItemEvaResultTotalCount.setText(evalList.get(position).getClassCount() + "");
        return convertView;
    }

    static class EvaHoleder {
        TextView tvEvaResultContent;
        TextView tvItemEvaResultTen;
        TextView tvItemEvaResultTenPer;
        TextView tvItemEvaResultNine;
        TextView tvItemEvaResultNinePer;
        TextView tvItemEvaResultEight;
        TextView tvItemEvaResultEightPer;
        TextView tvItemEvaResultSix;
        TextView tvItemEvaResultSixPer;
        TextView tvItemEvaResultFour;
        TextView tvItemEvaResultFourPer;
        TextView tvItemEvaResultAnswerCount;
        TextView tvItemEvaResultTotalCount;
    }
}
