/*
 * Row holder for a first-level category list: it shows the category name and marks the checked
 * entry with the bg_color background and the other rows with white.
 */
package com.fenbevan.app.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CwCataBean;
import com.fenbevan.app.irecyclerview.IViewHolder;

public class CateOneHolder extends IViewHolder<CwCataBean> {
    TextView tvCateOne;

    public CateOneHolder(View itemView) {
        super(itemView);
        tvCateOne = (TextView) itemView.findViewById(R.id.tv_item_cate_one);
    }

    @Override
    public void setData(CwCataBean data) {
        super.setData(data);
        tvCateOne.setText(data.getName());

        // Both branches set a color because holders are reused; without the else branch, a
        // recycled row would keep an earlier checked background.
        if (data.isChecked()){
            tvCateOne.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
        }else {
            tvCateOne.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
