/*
 * RecyclerView adapter for a list of ShareType entries, each shown as a logo and a label taken
 * from resource ids. Holder creation first defers to BaseRecyclerAdapter and inflates item_share
 * only when the base returns no holder. The adapter itself is registered as the click listener on
 * every item view it inflates.
 */
package com.fenbevan.app.ui.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.type.ShareType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.RecyclerView.BaseRecyclerAdapter;

import java.util.List;

/**
 * 分享适配器
 */

public class ShareAdapter extends BaseRecyclerAdapter<ShareType> {

    public ShareAdapter(Context context, List<ShareType> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            View v = mLayoutInflater.inflate(R.layout.item_share, parent, false);
            v.setOnClickListener(this);
            holder = new ShareHolder(v);
        }
        return holder;
    }

    private class ShareHolder extends IViewHolder<ShareType>{
        public ShareHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ShareType data) {
            super.setData(data);
            // The logo and the label both come as resource ids from the ShareType entry, and the
            // two setters are chained on one line.
            setImageResource(R.id.img_share_logo,data.getLogoId()).setTextResource(R.id.tv_share_key, data.getKeyId());
        }
    }
}
