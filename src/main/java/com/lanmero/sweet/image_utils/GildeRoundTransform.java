/*
 * Turns a dp radius into pixels once, when the transformation is built, and then uses that radius
 * for every bitmap Glide passes to transform. The source is drawn through a clamped shader onto a
 * same-sized ARGB_8888 bitmap as a rounded rectangle, so the corners outside the curve stay
 * transparent. outWidth and outHeight are ignored, so the output keeps the input's size. getId
 * puts the rounded pixel radius into the cache key.
 */
package com.lanmero.sweet.image_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image's corners by a radius given in dp.
 */
public class GildeRoundTransform extends BitmapTransformation {

    /**
     * Radius in pixels. For example, 8 dp at density 2.0 gives 16.0 px.
     */
    private final float radius;

    public GildeRoundTransform(Context context, int dp) {
        super(context);
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap is reused when one fits. A null from the pool falls through to a new
        // allocation.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The rectangle below matches the source size exactly, so the shader maps pixel to pixel
        // and CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // A 16.0 px radius gives the class name followed by "16". Radii that round to the same
        // integer share cached results.
        return getClass().getName() + Math.round(radius);
    }
}
