/*
 * Blurs a bitmap in three steps. It shrinks the bitmap to a quarter of its width and height, runs
 * three passes of a box blur, and wraps the small result in a BitmapDrawable built with the
 * application resources. Each blur call averages along rows and writes the result transposed.
 * Calling it twice, the second time with width and height swapped, blurs both directions and
 * returns the pixels to their original row order. The returned bitmap keeps the reduced size.
 */
package com.fenbevan.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenbevan.app.app.BaseApplication;

/**
 * 图片模糊（盒式模糊）
 */
public class FastBlurUtils {

    /**
     * 水平、垂直模糊半径
     */
    private static final int RADIUS = 6;
    /**
     * 模糊次数，越多越接近高斯模糊
     */
    private static final int ITERATIONS = 3;
    /**
     * 先缩小再模糊，减少计算量
     */
    private static final int SCALE = 4;

    /**
     * 对图片做盒式模糊，返回可作背景的 Drawable；图片为空时返回 null
     */
    public static Drawable BoxBlurFilter(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        // Integer division reaches 0 for images under 4 pixels on a side; max keeps at least one
        // pixel. A 3x10 image becomes 1x2.
        int width = Math.max(1, bmp.getWidth() / SCALE);
        int height = Math.max(1, bmp.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bmp, width, height, true);
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        small.getPixels(inPixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < ITERATIONS; i++) {
            // 每次先横向再纵向（blur 时顺带转置）
            blur(inPixels, outPixels, width, height, RADIUS);
            // Reads the transposed output and writes back into inPixels. After each loop, inPixels
            // therefore holds the current image for the next pass and for setPixels.
            blur(outPixels, inPixels, height, width, RADIUS);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(inPixels, 0, width, 0, 0, width, height);
        return new BitmapDrawable(BaseApplication.getAppResources(), blurred);
    }

    /**
     * 对每一行做半径 radius 的均值模糊，结果转置写入 out
     */
    private static void blur(int[] in, int[] out, int width, int height, int radius) {
        // The window always counts 2 * 6 + 1 = 13 samples, even at the edges, where clamped
        // indexes repeat the edge pixel.
        int tableSize = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int inIndex = y * width;
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;
            // Primes the running sums for x = 0 with offsets -radius to radius, clamped to the
            // row.
            for (int i = -radius; i <= radius; i++) {
                int rgb = in[inIndex + clamp(i, 0, width - 1)];
                ta += (rgb >> 24) & 0xff;
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Each channel is the window average; an alpha sum of 13 * 255 gives 255. Channels
                // stay in 0 to 255, so the shifted fields do not overlap.
                out[outIndex] = ((ta / tableSize) << 24) | ((tr / tableSize) << 16) | ((tg / tableSize) << 8) | (tb / tableSize);
                // Slides the window one step: adds the pixel entering on the right and removes the
                // one leaving on the left, so each step costs the same no matter the radius.
                int rgb1 = in[inIndex + clamp(x + radius + 1, 0, width - 1)];
                int rgb2 = in[inIndex + clamp(x - radius, 0, width - 1)];
                ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
                tr += ((rgb1 >> 16) & 0xff) - ((rgb2 >> 16) & 0xff);
                tg += ((rgb1 >> 8) & 0xff) - ((rgb2 >> 8) & 0xff);
                tb += (rgb1 & 0xff) - (rgb2 & 0xff);
                // Stepping by height writes this row's results down column y of the transposed
                // output.
                outIndex += height;
            }
        }
    }

    private static int clamp(int x, int min, int max) {
        return x < min ? min : (x > max ? max : x);
    }
}
