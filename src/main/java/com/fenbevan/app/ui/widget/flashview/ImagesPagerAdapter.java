/*
 * Feeds a carousel pager with image pages built on demand from a list of carousel items. For a
 * non-empty list the count is Integer.MAX_VALUE, so the pager can keep paging forward. Each pager
 * position maps to list index position % size. Each page is a new ImageView loaded through
 * ImageLoaderUtils. A click reports the list index, not the pager position, to the listener given
 * to setOnPageClickListener.
 */
package com.fenbevan.app.ui.widget.flashview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbevan.app.entity.bean.NewHomeFragmentBean;
import com.fenbevan.app.ui.widget.flashview.listener.FlashViewListener;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 首页轮播图：页数足够大以便无限向后翻，第 position 页显示第 position % size 张图
 */
public class ImagesPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<NewHomeFragmentBean.ValueBean.CarouselsBean> mList;
    private FlashViewListener mListener;

    public ImagesPagerAdapter(Context context, List<NewHomeFragmentBean.ValueBean.CarouselsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnPageClickListener(FlashViewListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so instantiateItem is never asked to take a
        // remainder by a zero size.
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 images, pager position 7 gives 7 % 3 = 1, the second image.
        final int index = position % mList.size();
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoaderUtils.display(mContext, imageView, mList.get(index).getImgurl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the pages were built
                // still receives clicks.
                if (mListener != null) {
                    mListener.onClick(index);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view itself is the key object, which matches the identity check in
        // isViewFromObject.
        container.removeView((View) object);
    }
}
