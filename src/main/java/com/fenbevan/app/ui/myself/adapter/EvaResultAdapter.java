/*
 * Fills a ListView with one row per evaluation question. Each row shows the question's number and
 * text, the count and percentage for each score band (ten, nine, eight, six, four), the number of
 * answers, and the class size passed to the constructor. Rows are recycled through a view tag that
 * holds an EvaHoleder.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.EvaResultBean;

import java.util.List;

/**
 * 评价列表适配器
 */
public class EvaResultAdapter extends BaseAdapter {
    private Context context;
    /**
     * A reused scratch reference. Each getView call points it at the current row's holder, so it
     * is meaningful only during that call.
     */
    private EvaHoleder evaHoleder;
    private List<EvaResultBean.BodyBean.EvalCountBeanX> evalList;
    /**
     * Shown as the total on every row, and fixed at construction.
     */
    private int classCount;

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

    static class QuesHolder {
        TextView tvEvaResult2Content;
        TextView tvEvaResult2Count;
        LinearLayout llItemEvaResult2;
    }

    public EvaResultAdapter(Context mContext, List<EvaResultBean.BodyBean.EvalCountBeanX> evalCount, int classCount) {
        context = mContext;
        evalList = evalCount;
        this.classCount = classCount;
    }

    @Override
    public int getCount() {
        return evalList == null ? 0 : evalList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so callers that need the data must index the
        // list they supplied.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view gets its holder built and stored as the tag, and a recycled view reuses the
        // stored one. Every field is rewritten below, so no values from the previous row remain.
        if (view == null) {
            evaHoleder = new EvaHoleder();
            view = LayoutInflater.from(context).inflate(R.layout.item_eva_result, null);
            evaHoleder.tvEvaResultContent = (TextView) view.findViewById(R.id.tv_eva_result_content);
            evaHoleder.tvItemEvaResultTen = (TextView) view.findViewById(R.id.tv_item_eva_result_ten);
            evaHoleder.tvItemEvaResultTenPer = (TextView) view.findViewById(R.id.tv_item_eva_result_ten_per);
            evaHoleder.tvItemEvaResultNine = (TextView) view.findViewById(R.id.tv_item_eva_result_nine);
            evaHoleder.tvItemEvaResultNinePer = (TextView) view.findViewById(R.id.tv_item_eva_result_nine_per);
            evaHoleder.tvItemEvaResultEight = (TextView) view.findViewById(R.id.tv_item_eva_result_eight);
            evaHoleder.tvItemEvaResultEightPer = (TextView) view.findViewById(R.id.tv_item_eva_result_eight_per);
            evaHoleder.tvItemEvaResultSix = (TextView) view.findViewById(R.id.tv_item_eva_result_six);
            evaHoleder.tvItemEvaResultSixPer = (TextView) view.findViewById(R.id.tv_item_eva_result_six_per);
            evaHoleder.tvItemEvaResultFour = (TextView) view.findViewById(R.id.tv_item_eva_result_four);
            evaHoleder.tvItemEvaResultFourPer = (TextView) view.findViewById(R.id.tv_item_eva_result_four_per);
            evaHoleder.tvItemEvaResultAnswerCount = (TextView) view.findViewById(R.id.tv_item_eva_result_answer_count);
            evaHoleder.tvItemEvaResultTotalCount = (TextView) view.findViewById(R.id.tv_item_eva_result_total_count);
            view.setTag(evaHoleder);
        } else {
            evaHoleder = (EvaHoleder) view.getTag();
        }
        // Numbering starts at 1: position 0 with content X shows as "1.X".
        evaHoleder.tvEvaResultContent.setText((position + 1) + "." + evalList.get(position).getContent());
        // Appending an empty string turns the count into text, because TextView.setText given a
        // bare int would treat it as a string resource id.
        evaHoleder.tvItemEvaResultTen.setText(evalList.get(position).getTen() + "");
        evaHoleder.tvItemEvaResultTenPer.setText(evalList.get(position).getTenPercent());
        evaHoleder.tvItemEvaResultNine.setText(evalList.get(position).getNine() + "");
        evaHoleder.tvItemEvaResultNinePer.setText(evalList.get(position).getNinePercent());
        evaHoleder.tvItemEvaResultEight.setText(evalList.get(position).getEight() + "");
        evaHoleder.tvItemEvaResultEightPer.setText(evalList.get(position).getEightPercent());
        evaHoleder.tvItemEvaResultSix.setText(evalList.get(position).getSix() + "");
        evaHoleder.tvItemEvaResultSixPer.setText(evalList.get(position).getSixPercent());
        evaHoleder.tvItemEvaResultFour.setText(evalList.get(position).getFour() + "");
        evaHoleder.tvItemEvaResultFourPer.setText(evalList.get(position).getFourPercent());
        evaHoleder.tvItemEvaResultAnswerCount.setText(evalList.get(position).getCount() + "");
        // Converted to text for the same reason, so the int is not read as a resource id.
        evaHoleder.tvItemEvaResultTotalCount.setText(classCount + "");
        return view;
    }
}
