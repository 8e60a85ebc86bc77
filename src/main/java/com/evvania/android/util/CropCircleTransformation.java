/*
 * Glide transformation that crops a bitmap to its largest centered square and draws it as an
 * anti-aliased circle into a square bitmap. The output bitmap is taken from the pool when one is
 * available. The result is wrapped so it goes back to the same pool when released. outWidth and
 * outHeight are not used, so the output size depends only on the source.
 */
package com.evvania.android.util;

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

    public CropCircleTransformation(BitmapPool bitmapPool) {
        this.mBitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The side of the square is the shorter edge; for a 300x200 source it is 200.
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets center the square; for 300x200 they are (300-200)/2 = 50 and 0.
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        // The pool can return null, in which case a new bitmap of the same size and config is
        // made.
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // Shifting the shader by the negative offsets maps source pixel (50,0) onto canvas
            // (0,0) in the 300x200 case.
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // A circle centred at (r,r) with radius r touches all four edges; for size 200, r is 100.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        // A constant id, so every instance counts as the same transformation when Glide builds
        // cache keys.
        return "CropCircleTransformation()";
    }
}
