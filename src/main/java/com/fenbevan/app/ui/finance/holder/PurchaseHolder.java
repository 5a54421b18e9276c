/*
 * Shows one purchase record in a list row. It looks up its four text views once, when the holder
 * is built, and fills them each time a record is bound.
 */
package com.fenbevan.app.ui.finance.holder;

import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.PurchaseBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.FormatUtil;

public class PurchaseHolder extends IViewHolder<PurchaseBean> {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvMoney;
    /**
     * The views are found once here, so binding a recycled row only sets text and repeats no
     * lookups.
     */
    public PurchaseHolder(View itemView) {
        super(itemView);
        tvTitle =  (TextView) itemView.findViewById(R.id.tv_item_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
        tvTime =  (TextView) itemView.findViewById(R.id.tv_item_time);
        tvMoney =  (TextView) itemView.findViewById(R.id.tv_item_money);
    }

    @Override
    public void setData(PurchaseBean data) {
        super.setData(data);
        tvTitle.setText(data.getCreatetime());
        tvContent.setText(data.getDescription());
        tvTime.setText(data.getCreatetime());
        tvMoney.setText(FormatUtil.money(data.getAomoney()));
    }
}
