/*
 * Binds one class search result to a list row that has a section title and a join button. On a
 * tap, it asks the ClassListActivity presenter to apply for the group and switches the button to
 * the joining style at once. The button style is set in layers: the type picks joined or join,
 * then a status of 3 overrides either with the joining style.
 */
package com.fenbevan.app.ui.message.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.ClassBean;
import com.fenbevan.app.entity.type.ClassType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.message.ClassListActivity;

public class ClassHolder extends IViewHolder<ClassBean> implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvStatus;
    /**
     * The saved default text colour is restored at each bind, so a row reused after the joining
     * style regains its normal colour.
     */
    private ColorStateList statusTextColors;

    public ClassHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
        tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_item_status);
        statusTextColors = tvStatus.getTextColors();

    }

    @Override
    public void setData(ClassBean data) {
        super.setData(data);
        // Matched classes show getName; all other types show getGname.
        if (data.getType() == ClassType.MATCH.getValue()) {
            tvName.setText(data.getName());
        } else {
            tvName.setText(data.getGname());
        }

        tvStatus.setTextColor(statusTextColors);
        if (data.getType() == ClassType.ADDED.getValue()) {
            tvStatus.setText(R.string.btn_joined);
            // A listener from an earlier bind may still be set, so clearing clickable is what
            // stops joined rows from applying again.
            tvStatus.setClickable(false);
            tvStatus.setBackgroundResource(R.drawable.bgstyle_apply_msg);
        } else {
            tvStatus.setText(R.string.btn_join);
            tvStatus.setBackgroundResource(R.drawable.bgstyle_apply_msg);
            tvStatus.setOnClickListener(this);

        }

        if (data.getStatus() == 3) {
            tvStatus.setText(R.string.btn_joining);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_tips_color));
            tvStatus.setBackgroundResource(R.drawable.bgstyle_ignore_msg);
            tvStatus.setClickable(false);
        }

        // The title shows only on rows flagged isShowTitle, and its text depends on the type; a
        // type outside the three leaves the previous title text.
        if (data.isShowTitle()) {
            tvTitle.setVisibility(View.VISIBLE);
            if (data.getType() == ClassType.OTHER.getValue()) {
                tvTitle.setText(R.string.key_other_class);
            } else if (data.getType() == ClassType.ADDED.getValue()) {
                tvTitle.setText(R.string.key_added_class);
            } else if (data.getType() == ClassType.MATCH.getValue()) {
                tvTitle.setText(R.string.key_match_class);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        ((ClassListActivity) mContext).getPresenter().applyForGroup(data.getId());
        tvStatus.setText(R.string.btn_joining);
        tvStatus.setTextColor(mContext.getResources().getColor(R.color.txt_tips_color));
        tvStatus.setBackgroundResource(R.drawable.bgstyle_ignore_msg);
        tvStatus.setClickable(false);
    }
}
