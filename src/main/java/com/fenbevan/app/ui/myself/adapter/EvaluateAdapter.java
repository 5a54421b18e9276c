/*
 * Renders a course evaluation form as a list of two kinds of rows and collects the answers into
 * two maps keyed by question id. One kind is a score question answered with a five-button radio
 * group. The other is a free-text question answered in an EditText. getView picks the row layout
 * from getItemViewType, binds the numbered question text, and installs a listener that writes into
 * choiceAnswer or evaAnswer as the user answers. Callers read the results through getChoiceAnswer
 * and getEvaAnswer. Both maps hold only questions the user has touched, and every value starts
 * with a colon.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.Map;

public class EvaluateAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluateBean.BodyBean.CourseEvalBean> mList;
    ViewHolder holder;
    ViewHolder2 holder2;
    /**
     * Holds one inflated row per list position, so each question keeps its own view, with its
     * checked button and typed text, for the adapter's lifetime. getView uses this cache instead
     * of convertView, and entries are never removed here.
     */
    private HashMap mHashMap = new HashMap<>();
    /**
     * Score answers keyed by question id, each value a colon followed by the score of the checked
     * button, for example ":9".
     */
    private Map<Integer, String> choiceAnswer = new HashMap<>();
    /**
     * Free-text answers keyed by question id, each value a colon followed by the current text;
     * clearing the box stores ":".
     */
    private Map<Integer, String> evaAnswer = new HashMap<>();

    public EvaluateAdapter(Context mContext, List<EvaluateBean.BodyBean.CourseEvalBean> courseEval) {
        this.context = mContext;
        this.mList = courseEval;
    }

    public static final int TYPE1 = 0;//单选
    public static final int TYPE2 = 1;//问答
    public Map<Integer, String> getChoiceAnswer() {
        return choiceAnswer;
    }

    public Map<Integer, String> getEvaAnswer() {
        return evaAnswer;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList == null || position >= mList.size() ? null : mList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // questionType 1 selects the radio layout, and every other value selects the text layout.
        // The results 0 and 1 stay within the two types getViewTypeCount declares.
        return mList.get(position).getQuestionType() == 1 ? TYPE1 : TYPE2;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE1:
                // Reuses the cached view for this position when one exists, and reads its holder
                // back from the tag set when the view was first built.
                if (mHashMap.get(position) == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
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
                // The number is position plus one, added as an int before the string join, so
                // position 0 gives "1.[师资评估]...". An evalCate other than 1 or 2 leaves the text
                // untouched.
                if (mList.get(position).getEvalCate() == 1) {
                    holder.textView.setText(position + 1 + ".[师资评估]" + mList.get(position).getContent());
                } else if (mList.get(position).getEvalCate() == 2) {
                    holder.textView.setText(position + 1 + ".[教务安排]" + mList.get(position).getContent());
                }

                // Set on every bind. A RadioGroup keeps a single listener, so this replaces the
                // previous one rather than adding another, and the captured position ties it to
                // this row's question.
                holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        int id = radioGroup.getCheckedRadioButtonId();
                        // Buttons 1 to 5 store 10, 9, 8, 6 and 4. A cleared selection matches no
                        // case and leaves the earlier answer in the map.
                        switch (id) {
                            case R.id.radioButton1:
                                choiceAnswer.put(mList.get(position).getQuestionId(), ":" + 10);
                                break;
                            case R.id.radioButton2:
                                choiceAnswer.put(mList.get(position).getQuestionId(), ":" + 9);
                                break;
                            case R.id.radioButton3:
                                choiceAnswer.put(mList.get(position).getQuestionId(), ":" + 8);
                                break;
                            case R.id.radioButton4:
                                choiceAnswer.put(mList.get(position).getQuestionId(), ":" + 6);
                                break;
                            case R.id.radioButton5:
                                choiceAnswer.put(mList.get(position).getQuestionId(), ":" + 4);
                                break;
                        }
                    }
                });
                break;
            case TYPE2:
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
                holder2.textView.setText(position + 1 + ".[主观评价]" + mList.get(position).getContent());
                // Removing the previous watcher first leaves exactly one watcher on the EditText
                // after each bind, so a change is stored once.
                if (holder2.textWatcher != null) {
                    holder2.editText.removeTextChangedListener(holder2.textWatcher);
                }
                holder2.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Overwrites the entry on every edit, so the map holds the latest full
                        // text for the question.
                        evaAnswer.put(mList.get(position).getQuestionId(), ":" + editable.toString());
                    }
                };
                holder2.editText.addTextChangedListener(holder2.textWatcher);
                break;
        }

        return convertView;
    }

    class ViewHolder2 {
        private TextView textView;
        private EditText editText;
        private TextWatcher textWatcher;
    }

    class ViewHolder {
        private TextView textView;
        private RadioGroup radioGroup;
        private RadioButton radioButton1;
        private RadioButton radioButton2;
        private RadioButton radioButton3;
        private RadioButton radioButton4;
        private RadioButton radioButton5;
    }


}
