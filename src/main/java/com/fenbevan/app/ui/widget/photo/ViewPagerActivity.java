/*
 * Starts the inherited big-picture viewer with a single image. The URL goes in the imageList
 * extra, and viewing starts at position 0.
 */
package com.fenbevan.app.ui.widget.photo;

import android.content.Intent;

import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.message.ShowBigPictureActivity;

/**
 * 查看大图（头像）：沿用 ShowBigPictureActivity 的图片翻页和“n/m”计数，只传一张图
 */
public class ViewPagerActivity extends ShowBigPictureActivity {

    public static void startAction(BaseActivity activity, String imgUrl) {
        Intent intent = new Intent(activity, ViewPagerActivity.class);
        // 图片列表按逗号分隔；没有图时传空串，显示一张空白页
        intent.putExtra("imageList", imgUrl == null ? "" : imgUrl);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }
}
