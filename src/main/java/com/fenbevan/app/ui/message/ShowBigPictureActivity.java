/*
 * Shows a full-screen pager of images from a comma-separated list passed by startAction, opened at
 * the given index. A 1-based "n/total" counter follows the selected page. init reads the extras,
 * builds MyPagerAdapter over the split array and wires the counter to page changes.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevan.app.R;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.photoview.PhotoViewAttacher;
import com.fenbevan.app.photoview.PhotoViewPager;
import com.fenbevan.app.ui.message.adapter.MyPagerAdapter;

public class ShowBigPictureActivity extends BaseActivity {

    LinearLayout llBg;
    TextView tvNum;
    private String imageList;
    PhotoViewAttacher mAttacher;
    private String[] split;
    private Intent mIntent;
    private int mPosition;
    private PhotoViewPager mPhotoVp;
    private MyPagerAdapter adapter;

    public static void startAction(BaseActivity activity, String imageList, int position) {
        Intent intent = new Intent(activity, ShowBigPictureActivity.class);
        intent.putExtra("imageList", imageList);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void init() {
        mIntent = getIntent();
        // init requires the imageList extra; the position extra defaults to 0.
        imageList = mIntent.getStringExtra("imageList");
        mPosition = mIntent.getIntExtra("position", 0);
        mPhotoVp = (PhotoViewPager) findViewById(R.id.photo_vp);
        llBg = (LinearLayout) findViewById(R.id.ll_bg);
        tvNum = (TextView) findViewById(R.id.tv_num);

        // split drops trailing empty entries, so "a.jpg,b.jpg," yields two pages, and the
        // counter's total uses this same array length.
        split = imageList.split(",");
        adapter = new MyPagerAdapter(mContext, split);
        mPhotoVp.setAdapter(adapter);

        mPhotoVp.setCurrentItem(mPosition);
        mPhotoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is 0-based, so the first of four images reads 1/4.
                tvNum.setText(position + 1 + "/" + split.length);
                tvNum.setTextColor(Color.BLACK);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setCurrentItem ran before the listener was added, so onPageSelected did not report the
        // opening page; the counter is set here from getCurrentItem instead, so index 1 of 3 shows
        // 2/3.
        int currentItem = mPhotoVp.getCurrentItem();
        tvNum.setText(currentItem + 1 + "/" + split.length);
        tvNum.setTextColor(Color.BLACK);

    }

}
