/*
 * Glide transformation that draws the source bitmap into a same-size bitmap through a
 * zero-saturation colour matrix, producing a grayscale copy. The output keeps the source config,
 * falling back to ARGB_8888 when that is null. It is taken from the pool when available and
 * created otherwise. The result is wrapped so the pool can reclaim it, and outWidth and outHeight
 * are unused.
 */
package com.evvania.android.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GrayscaleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public GrayscaleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Source image size
        final Bitmap source = resource.get();
        final int width = source.getWidth();
        final int height = source.getHeight();
        // Create a mutable empty bitmap
        final Bitmap.Config config = (source.getConfig() != null)
                ? source.getConfig()
                : Bitmap.Config.ARGB_8888;
        Bitmap bmpGrayscale = mBitmapPool.get(width, height, config);
        if (bmpGrayscale == null) {
            bmpGrayscale = Bitmap.createBitmap(width, height, config);
        }
        // Draw a bitmap with color filter
        final Canvas canvas = new Canvas(bmpGrayscale);
        final ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 sets each of red, green and blue to the same weighted mix of the three,
        // leaving alpha unchanged.
        colorMatrix.setSaturation(0f);
        final Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Drawn at the origin without scaling, so pixels map one to one because both bitmaps share
        // the same size.
        canvas.drawBitmap(source, 0f, 0f, paint);

        return BitmapResource.obtain(bmpGrayscale, mBitmapPool);
    }

    @Override
    public String getId() {
        // The fixed id is Glide's cache key for this transformation, which has no parameters.
        return "GrayscaleTransformation()";
    }
}
