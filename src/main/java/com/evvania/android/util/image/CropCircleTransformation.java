/*
 * Glide transformation that takes the centred square of a bitmap and paints it as an anti-aliased
 * circle on a square ARGB_8888 bitmap, leaving the corners transparent. The output bitmap comes
 * from the pool when one of that size is free and is created otherwise. It is returned wrapped so
 * the pool can reclaim it. The requested outWidth and outHeight are unused, and the size comes
 * from the source alone.
 */
package com.evvania.android.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public CropCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The side is the shorter dimension; a 300x200 source gives size 200, x = 50 and y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // ARGB_8888 keeps alpha so the area outside the circle stays transparent.
        Bitmap squared = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, shift it so the center square is drawn
            Matrix matrix = new Matrix();
            // Translating by -50 maps source column 50 to output column 0, so the shader samples
            // the centre square.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // A radius of half the side, centred at (r, r), touches all four edges of the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(squared, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, and the output depends only on the input, so the id
        // is fixed.
        return "CropCircleTransformation()";
    }

}
