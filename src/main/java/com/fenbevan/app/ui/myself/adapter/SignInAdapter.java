/*
 * Shows sign-in records in a RecyclerView through BaseRecyclerAdapter, which gets the first chance
 * to create a holder for each view type. When it returns null, a row is inflated from item_signin
 * and wrapped in SignInHolder, whose setData writes class, course, time span and status text. The
 * placeholder status starts as PlaceHolderType.NODATA.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SignInBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

public class SignInAdapter extends BaseRecyclerAdapter<SignInBean> {
    public SignInAdapter(Context context, List<SignInBean> datas) {
        super(context, datas);
        status = PlaceHolderType.NODATA;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Only when the base returns null does this adapter inflate item_signin; any non-null
        // holder from the base is returned unchanged.
        if (holder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_signin, parent, false);
            holder = new SignInHolder(view);
        }
        return holder;
    }

    public class SignInHolder extends IViewHolder<SignInBean> {

        public SignInHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(SignInBean data) {
            super.setData(data);

            // Status 1 shows 未签到, 2 shows 已签到, and any other value, such as 0 or 3, falls through
            // to 补课; the time line joins start and end with "--".
            setText(R.id.tv_class, "班级：" + data.getGname())
                    .setText(R.id.tv_course, "课程：" + data.getGcname())
                    .setText(R.id.tv_time, "日期:  " + data.getStarttime() + "--" + data.getEndtime())
                    .setText(R.id.tv_status, data.getStatus() == 1 ? "未签到" : ((data.getStatus() == 2) ? "已签到" : "补课"));
        }
    }
}
