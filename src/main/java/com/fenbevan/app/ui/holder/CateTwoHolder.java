/*
 * Row holder for a second-level category: it shows the group name and fills a ViewTagGroup with
 * one tag per child entry. A click on a tag reports that child's id through popItemClidkListener.
 */
package com.fenbevan.app.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.model.CwCateModel;
import com.fenbevan.app.irecyclerview.IRecyclerView;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.ui.view.ViewTag;
import com.fenbevan.app.ui.view.ViewTagGroup;

public class CateTwoHolder extends IViewHolder<CwCateModel> {
    private  TextView tvTitle;
     private ViewTagGroup tagGroup;
     private IRecyclerView ircTTwo;

    public CateTwoHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_pop_cate_two);
        tagGroup = (ViewTagGroup)  itemView.findViewById(R.id.irc_pop_cate_two);
    }
    @Override
    public void setData(final CwCateModel data) {
        super.setData(data);
        tvTitle.setText(data.getName());
        int len = data.getCwCataList().size();
        // Holders are reused, so the old tags are removed first; otherwise tags from a previous
        // row would remain. An empty child list leaves the group empty.
        tagGroup.removeAllViews();
        for (int i = 0; i < len; i++){
           // The index is copied to a final variable so the click listener can read the child at
           // this position when the tag is clicked.
           final Integer j = i;
           final ViewTag vt = new ViewTag(mContext);
            vt.setTitle(data.getCwCataList().get(i).getName());
            vt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setPopItemClidkListener may be
                    // called after setData.
                    itemclick.onItemClick(data.getCwCataList().get(j).getId());
                }
            });
            tagGroup.addView(vt);
        }
    }

    private popItemClidkListener itemclick;

    public interface popItemClidkListener{
        void onItemClick(Integer itemId);
    }

    public void setPopItemClidkListener(popItemClidkListener lister) {
        this.itemclick = lister;
    }
}
