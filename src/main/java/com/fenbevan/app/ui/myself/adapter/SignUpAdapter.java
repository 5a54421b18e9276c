/*
 * Shows sign-up records in a RecyclerView through BaseRecyclerAdapter. When the base makes no
 * holder for a view type, an item_signup_record row is inflated, given the adapter as its click
 * listener and wrapped in SignUpHolder. setData fills title, address, deadline, content name and
 * intro image, and sets a status label mapped from a numeric code.
 */
package com.fenbevan.app.ui.myself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.SignUpBean;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

public class SignUpAdapter extends BaseRecyclerAdapter<SignUpBean> {
    public SignUpAdapter(Context context, List<SignUpBean> datas) {
        super(context, datas);
        status = PlaceHolderType.NODATA;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            View view = mLayoutInflater.inflate(R.layout.item_signup_record, parent, false);
            // Registering the adapter itself requires it to be a View.OnClickListener, which
            // BaseRecyclerAdapter provides; clicks on any data row go there.
            view.setOnClickListener(this);
            holder = new SignUpHolder(view);
        }
        return holder;
    }

    public class SignUpHolder extends IViewHolder<SignUpBean> {

        public SignUpHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(SignUpBean data) {
            super.setData(data);
            setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_address, data.getAddress())
                    .setText(R.id.tv_endtime, "截止时间: " + data.getEndtime())
                    .setText(R.id.tv_content, data.getEctname());
            // Loads the intro image URL into iv_signup, passing R.drawable.ic_empty_picture along
            // with it.
            ImageLoaderUtils.display(mContext,(ImageView)getView(R.id.iv_signup),data.getIntrolimg(), R.drawable.ic_empty_picture);

            // Codes are single powers of two from 1 to 32, each mapping to one label. Any other
            // value, including 0 or a sum such as 3, leaves the status empty, which also clears a
            // recycled row's old label.
            String status = "";
            switch (data.getStatus()){
                case 1 :
                    status = "未处理";
                    break;
                case 2 :
                    status = "不合适";
                    break;
                case 4 :
                    status = "合适";
                    break;
                case 8 :
                    status = "待定";
                    break;
                case 16 :
                    status = "未通过";
                    break;
                case 32 :
                    status = "通过";
                    break;
            }

            setText(R.id.tv_status, status);
        }
    }
}
