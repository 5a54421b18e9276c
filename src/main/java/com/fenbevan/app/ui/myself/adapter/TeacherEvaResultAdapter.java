/*
 * Shows a read-only list of evaluation questions together with the answers already given.
 * getItemViewType splits entries by category. Categories 1 and 2 become rating rows with five
 * radio buttons, and any other category becomes a free-text row whose answer sits in a disabled
 * EditText. getView ignores the recycled convertView and keeps the first view it builds for each
 * position in mHashMap, returning that same view on later calls, so each position owns its widgets
 * and their checked state. The holder and holder2 fields only carry the holder of the row bound in
 * the current call.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.EvaluateBean;

import java.util.HashMap;
import java.util.List;

public class TeacherEvaResultAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluateBean.BodyBean.CourseEvalBean> mList;
    // Caches the inflated row view per position
    private HashMap mHashMap = new HashMap();
    /**
     * View type ids must lie in the range 0 to getViewTypeCount()-1, hence 0 and 1.
     */
    final static public int TYPE1 = 0;
    final static public int TYPE2 = 1;
    ViewHolder holder;
    ViewHolder2 holder2;

    public TeacherEvaResultAdapter(Context mContext, List<EvaluateBean.BodyBean.CourseEvalBean> courseEval) {
        this.context = mContext;
        this.mList = courseEval;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItemViewType and getView read the list
        // directly.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end of the list return null instead of an entry.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: evalCate 2 gives TYPE1, a rating row; evalCate 3 gives TYPE2, a text row.
        return (mList.get(position).getEvalCate() == 1 || mList.get(position).getEvalCate() == 2) ? TYPE1 : TYPE2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, here TYPE1 and
        // TYPE2.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE1:
                // The cache is keyed by position only, so an entry must keep its category while
                // the adapter is in use; otherwise the cached view carries the other holder type
                // and the cast on the tag fails.
                if (mHashMap.get(position) == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_eva, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.tv_evaluate_option);
                    holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.rg);
                    holder.radioButton1 = (RadioButton) convertView.findViewById(R.id.radioButton1);
                    holder.radioButton2 = (RadioButton) convertView.findViewById(R.id.radioButton2);
                    holder.radioButton3 = (RadioButton) convertView.findViewById(R.id.radioButton3);
                    holder.radioButton4 = (RadioButton) convertView.findViewById(R.id.radioButton4);
                    holder.radioButton5 = (RadioButton) convertView.findViewById(R.id.radioButton5);
                    mHashMap.put(position, convertView);
                    convertView.setTag(holder);
                } else {
                    convertView = (View) mHashMap.get(position);
                    holder = (ViewHolder) convertView.getTag();
                }
                if (mList.get(position).getEvalCate() == 1) {
                    // Numbering is 1-based: the int addition runs before string concatenation, so
                    // position 0 gives "1." followed by the category label and the content.
                    holder.textView.setText(position+1+".[师资评估]"+mList.get(position).getContent());
                } else if (mList.get(position).getEvalCate() == 2) {
                    holder.textView.setText(position+1+".[教务安排]"+mList.get(position).getContent());
                }

                /**
                 * 设置是否可以点击，已经显示答案
                 */
                if ("10".equals(mList.get(position).getAnwser())) {
                    // Each answer string maps to one button: "10" to the first, "9" to the second,
                    // "8" to the third, "6" to the fourth and "4" to the fifth. Any other answer,
                    // including null, checks none, since equals is called on the literal.
                    holder.radioButton1.setChecked(true);
                    // Only the matching button is enabled here; the others keep the enabled state
                    // set by the layout.
                    holder.radioButton1.setEnabled(true);
                } else if ("9".equals(mList.get(position).getAnwser())) {
                    holder.radioButton2.setChecked(true);
                    holder.radioButton2.setEnabled(true);
                } else if ("8".equals(mList.get(position).getAnwser())) {
                    holder.radioButton3.setChecked(true);
                    holder.radioButton3.setEnabled(true);
                } else if ("6".equals(mList.get(position).getAnwser())) {
                    holder.radioButton4.setChecked(true);
                    holder.radioButton4.setEnabled(true);
                } else if ("4".equals(mList.get(position).getAnwser())) {
                    holder.radioButton5.setChecked(true);
                    holder.radioButton5.setEnabled(true);
                }
                break;
            case TYPE2:
                // Same per-position cache as the rating rows, holding ViewHolder2 in the tag
                // instead.
                if (mHashMap.get(position) == null) {
                    holder2 = new ViewHolder2();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate2, null);
                    holder2.textView = (TextView) convertView.findViewById(R.id.tv_evaluate2_option);
                    holder2.editText = (EditText) convertView.findViewById(R.id.et_add_calendar_desc);
                    mHashMap.put(position, convertView);
                    convertView.setTag(holder2);
                } else {
                    convertView = (View) mHashMap.get(position);
                    holder2 = (ViewHolder2) convertView.getTag();
                }
                holder2.textView.setText(position+1+".[主观评价]"+mList.get(position).getContent());
                holder2.editText.setText(mList.get(position).getAnwser());
                // The answer is shown, but editing is switched off, so this row cannot change it.
                holder2.editText.setEnabled(false);
                break;
        }

        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private RadioButton radioButton1;
        private RadioGroup radioGroup;
        private RadioButton radioButton2;
        private RadioButton radioButton3;
        private RadioButton radioButton4;
        private RadioButton radioButton5;
    }

    class ViewHolder2 {
        private TextView textView;
        private EditText editText;
    }
}
