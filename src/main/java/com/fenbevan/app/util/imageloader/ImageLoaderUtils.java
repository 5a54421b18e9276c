/*
 * Wraps Glide request chains for image views. Each public method picks a source (URL or resource
 * id), placeholder and error images, disk cache mode, crop or fit, and whether to animate in. The
 * two avatar methods chain a centre crop with a custom BitmapTransformation that paints the
 * cropped bitmap through a BitmapShader into a circle or a rounded rectangle. Both transformations
 * draw into a bitmap from Glide's pool when one of the right size is free, and allocate a new one
 * otherwise.
 */
package com.fenbevan.app.util.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenbevan.app.R;

/**
 * 图片加载（Glide 3）
 */
public class ImageLoaderUtils {

    /**
     * 普通图片加载中/失败时的底色
     */
    private static final int PLACEHOLDER_COLOR = 0xffeeeeee;
    /**
     * 圆角头像的圆角（dp）
     */
    private static final int AVATAR_CORNER_DP = 4;

    /**
     * 网络图片，居中裁剪
     */
    public static void display(Context context, ImageView imageView, String url) {
        // ALL caches both the source and the transformed result, so reloading at the same size
        // skips decoding and cropping; crossFade blends in from the grey placeholder.
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 网络图片，指定占位图
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        // placeholder is a drawable resource id, used for both loading and error.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * 本地资源图片，按 ImageView 的 scaleType 显示
     */
    public static void display(Context context, ImageView imageView, int resId) {
        // No crop or fit is requested, and dontAnimate drops the cross-fade, so the resource
        // appears at once.
        Glide.with(context).load(resId)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * gif 资源（不是 gif 时按普通图片显示）
     */
    public static void displayGif(Context context, ImageView imageView, int resId) {
        // SOURCE caches only the original data, not transformed results.
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 网络图片，完整显示不裁剪
     */
    public static void displayWithoutCrop(Context context, ImageView imageView, String url) {
        // fitCenter keeps the whole image inside the view, unlike the centerCrop of the other URL
        // methods.
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .crossFade()
                .into(imageView);
    }

    /**
     * 头像小图，默认头像占位
     */
    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        // dontAnimate swaps the default avatar for the photo without a cross-fade.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.user_icon2)
                .error(R.mipmap.user_icon2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void displayCircleAvatar(Context context, ImageView imageView, String url, Drawable placeholder) {
        // CenterCrop runs first to fill the target size, then CircleTransform cuts the centre
        // square of that result into a circle.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new CircleTransform(context))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 圆角头像
     */
    public static void displayRoundedCornersAvatar(Context context, ImageView imageView, String url, Drawable placeholder) {
        // Converts 4 dp to pixels: at density 3.0 the corner radius is 12 px.
        float radius = AVATAR_CORNER_DP * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundTransform(context, radius))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Asks the pool for an exact-size ARGB_8888 bitmap, whose alpha channel the transparent area
     * outside the circle or corners needs; when none is free a new one is allocated, so the result
     * is never null.
     */
    private static Bitmap obtain(BitmapPool pool, int width, int height) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    /**
     * 裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes the largest centred square: a 200x120 input gives size 120, x 40 and y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = obtain(pool, size, size);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id keys Glide's cache of transformed results; every circle crop shares one id,
            // since it has no parameters.
            return getClass().getName();
        }
    }

    /**
     * 圆角
     */
    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = obtain(pool, width, height);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The rounded rectangle spans the whole input with equal x and y radii; outWidth and
            // outHeight are not used, so the size comes from the bitmap the preceding CenterCrop
            // hands over.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Appending the radius gives each radius its own cache key, so 12.0 px and 8.0 px
            // results are cached apart.
            return getClass().getName() + radius;
        }
    }
}
