// Stand-in for com.donkingliang.imageselector.utils.ImageSelector (not served): the builder opens
// the stand-in picker ImageSelectorActivity for a result; the picked paths come back as the
// ArrayList<String> extra "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean mSingle;
        private int mMaxSelectCount;
        private ArrayList<String> mSelected;

        /** The stand-in picker has no camera entry. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            mSingle = single;
            return this;
        }

        /** 0 means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            mMaxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            mSelected = selected;
            return this;
        }

        /** The stand-in picker has no preview. */
        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, mSingle);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, mMaxSelectCount);
            intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, mSelected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
