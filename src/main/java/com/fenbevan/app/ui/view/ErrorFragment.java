/*
 * Placeholder fragment for the fragment_error layout that shows either an animated loading image
 * or a still image with title and content. setErrorType switches between the two depending on the
 * PlaceHolderType it receives. The views arrive through view binding, so setErrorType needs the
 * fragment's view to exist first.
 */
package com.fenbevan.app.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseFragment;
import com.fenbevan.app.entity.type.PlaceHolderType;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;

public class ErrorFragment extends BaseFragment {

    @Bind(R.id.img_place)
    ImageView imgPlace;
    @Bind(R.id.tv_place_title)
    TextView tvPlaceTitle;
    @Bind(R.id.tv_place_content)
    TextView tvPlaceContent;
    @Bind(R.id.img_place_loading)
    ImageView imgLoading;
    @Bind(R.id.ly_place)
    LinearLayout lyPlace;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init(View view) {
    }

    /**
     * A loading status hides the text block and plays the status icon as a GIF; any other status
     * shows the block, the icon as a still image, and the status title and content.
     */
    public void setErrorType(PlaceHolderType status) {
        //更新占位图类型
        if (PlaceHolderType.isLoading(status)) {
            lyPlace.setVisibility(View.GONE);
            imgLoading.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayGif(mContext,imgLoading,status.getIcon());
        } else {
            lyPlace.setVisibility(View.VISIBLE);
            imgLoading.setVisibility(View.GONE);
            ImageLoaderUtils.display(mContext,imgPlace,status.getIcon());
            tvPlaceTitle.setText(status.getTitle());
            tvPlaceContent.setText(status.getContent());
        }
    }
}
