/*
 * Implements a Glide bitmap transformation that centre-crops to the target size, then paints the
 * result through a bitmap shader into a rounded rectangle and squares off again any corner turned
 * off with setNeedCorner. The radius and the four corner flags define identity. equals, hashCode
 * and the disk cache key all combine them, so Glide caches differently configured instances
 * separately.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换: 先居中裁剪, 再按 setNeedCorner 指定的角画圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * This class-name prefix keeps the cache key and the hash distinct from those of other
     * transformations whose fields print the same way.
     */
    private static final String ID = "com.lanrirex.smartpark.util.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * @param radius 圆角半径, 单位 px
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置哪些角是圆角: 左上, 右上, 左下, 右下
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    /**
     * dp 转 px
     */
    public static float dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Returns a float that already has 0.5 added for later rounding: 10 dp at density 3.0
        // gives 30.5.
        return dpValue * scale + 0.5f;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The output bitmap comes from Glide's pool at the cropped size in ARGB_8888, so the
        // cut-away corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader samples the cropped source at the same coordinates it draws to, so every
        // shape drawn with this paint copies the matching area of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // 不需要圆角的角用直角补上
        if (!leftTop) {
            // A radius-sized square drawn with the same shader paint refills the corner that the
            // rounded rectangle left transparent; with radius 20 it covers 0 to 20 on both axes.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius
                && leftTop == other.leftTop
                && rightTop == other.rightTop
                && leftBottom == other.leftBottom
                && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // This must agree with equals: the string joins the same five fields, so equal instances
        // produce equal hashes.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        String key = ID + radius + leftTop + rightTop + leftBottom + rightBottom;
        // UTF-8 encoding keeps the key bytes the same on every device, and any change to the
        // radius or a corner flag produces a new disk-cache entry.
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }
}
