/*
 * Shows a QR code for the "url" extra. init sizes a square at two thirds of the screen width, and
 * createQRCode encodes the text with ZXing into a BitMatrix and copies it into a black and white
 * ARGB bitmap for the image view. A missing or empty url, or an encoding failure, leaves the image
 * view unchanged.
 */
package com.fenbevan.app.ui.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.fenbevan.app.R;
import com.fenbevan.app.app.AppManager;
import com.fenbevan.app.base.BaseActivity;
import com.fenbevan.app.ui.view.TitleBarBuilder;
import com.fenbevan.app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：  显示课程签到二维码
 */
public class ErweimaActivity extends BaseActivity {

    private ImageView ivErweima;

    public static void startAction(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, ErweimaActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_erweima;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The color 0 is fully transparent, the same value as Color.TRANSPARENT.
        new TitleBarBuilder(this)
                .setBackgroudColor(0)
                .setTitleText("二维码")
                .setLeftImage(R.mipmap.back_red_icon)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppManager.getAppManager().finishActivity();
                    }
                });
        ivErweima = (ImageView) findViewById(R.id.iv_erweima);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // Two thirds of the width in pixels, using integer division: a 1080 px wide screen
            // gives 720.
            int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            Bitmap bitmap = createQRCode(url, size);
            if (bitmap != null) {
                ivErweima.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 生成边长为 size 的二维码图片
     */
    private Bitmap createQRCode(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 is set so non-ASCII text such as Chinese encodes correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A quiet zone of 1 module, smaller than ZXing's default, so the code fills more of
            // the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // When size is at least the code's own size, ZXing scales the matrix to exactly size
            // by size, which is what the loops below assume.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major order: pixel (x, y) goes to index y * size + x, the order
                    // setPixels reads with a stride of size.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.loge(e.toString());
            return null;
        }
    }
}
