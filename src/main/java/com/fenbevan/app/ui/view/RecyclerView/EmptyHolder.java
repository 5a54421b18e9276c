/*
 * Shows a placeholder row in a list, in one of two states: an animated loading image on its own,
 * or a panel with an icon, a title and body text, all taken from a PlaceHolderType. The
 * constructor looks up the five child views once. setErrorType then picks the state by toggling
 * the panel and the loading image, so only one of them is visible at a time.
 */
package com.fenbevan.app.ui.view.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class EmptyHolder extends IViewHolder {
    private LinearLayout lyPlace;
    private ImageView imgPlace;
    private TextView tvPlaceTitle;
    private TextView tvPlaceContent;
    private ImageView imgLoading;
    public EmptyHolder(View itemView) {
        super(itemView);
        lyPlace = (LinearLayout)itemView.findViewById(R.id.ly_place);
        imgPlace = (ImageView) itemView.findViewById(R.id.img_place);
        tvPlaceTitle = (TextView) itemView.findViewById(R.id.tv_place_title);
        tvPlaceContent= (TextView) itemView.findViewById(R.id.tv_place_content);
        imgLoading = (ImageView) itemView.findViewById(R.id.img_place_loading);
    }
    /**
     * In the loading state only the type's icon is used, played as a GIF. The title and content
     * are not written, so the hidden panel keeps whatever text it had before.
     */
    public void setErrorType(PlaceHolderType status) {
        if (PlaceHolderType.isLoading(status)){
            lyPlace.setVisibility(View.GONE);
            imgLoading.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayGif(mContext,imgLoading,status.getIcon());
        }else {
            lyPlace.setVisibility(View.VISIBLE);
            imgLoading.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext,imgPlace,status.getIcon());
            tvPlaceTitle.setText(status.getTitle());
            tvPlaceContent.setText(status.getContent());
        }
    }
}
