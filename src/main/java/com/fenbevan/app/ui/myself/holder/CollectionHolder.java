/*
 * Binds one favourited course (CourseBean) into a list row: the constructor looks up the row's
 * views once, setData fills the image, title, time, intro and teacher name from the bean, and
 * setSelectable switches an edit mode that shows the checkbox area. Call setSelectable before
 * setData when the mode matters, because setData syncs the checkbox only while selectable is true.
 */
package com.fenbevan.app.ui.myself.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.bean.CourseBean;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

/**
 * 收藏viewholder
 *
 */
public class CollectionHolder extends IViewHolder<CourseBean> {
    /**
     * Container around the checkbox; setSelectable shows or hides it as a whole.
     */
    private LinearLayout lySelectable;
    private CheckBox cbSelested;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvTeacher;
    private ImageView imgPic;

    public CollectionHolder(View itemView) {
        super(itemView);
        lySelectable = itemView.findViewById(R.id.ly_selectable);
        cbSelested = itemView.findViewById(R.id.cb_selected);
        tvTitle = itemView.findViewById(R.id.tv_item_title);
        tvTime = itemView.findViewById(R.id.tv_item_time);
        tvContent = itemView.findViewById(R.id.tv_item_content);
        tvTeacher = itemView.findViewById(R.id.tv_item_teacher);
        imgPic = itemView.findViewById(R.id.img_item_pic);
    }

    @Override
    public void setData(CourseBean data) {
        super.setData(data);
        ImageLoaderUtils.display(mContext, imgPic, data.getCompressimg());
        tvTitle.setText(data.getName());
        tvTime.setText(data.getCreatetime());
        tvContent.setText(data.getIntro());
        tvTeacher.setText(data.getTchname());
        // Outside edit mode the checkbox is left untouched, so a recycled row can keep an old
        // checked state until edit mode is on and setData runs again.
        if (selectable)
            cbSelested.setChecked(data.isSelected());
    }

    /**
     * Defaults to false, so a new holder skips checkbox syncing until setSelectable(true) is
     * called.
     */
    private boolean selectable = false;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // GONE rather than INVISIBLE, so the hidden area takes no space in the row.
        lySelectable.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }
}
