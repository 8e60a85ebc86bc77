/*
 * A Glide transcoder: Glide hands a decoded bitmap resource to transcode, which computes a Palette
 * from the bitmap and wraps both in a resource Glide can size and release. The wrapper takes over
 * the bitmap. Its size is the bitmap's byte size, and when Glide recycles it, the bitmap goes back
 * to Glide's shared pool.
 */
package com.evvania.android.util.palette;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Util;

/**
 * Turns a decoded bitmap into a PaletteBitmap: the same bitmap with the Palette generated from it.
 */
public class PaletteBitmapTranscoder implements ResourceTranscoder<Bitmap, PaletteBitmap> {
    private final BitmapPool bitmapPool;

    public PaletteBitmapTranscoder(Context context) {
        // The app-wide pool, so a released bitmap can be reused by other loads.
        this.bitmapPool = Glide.get(context).getBitmapPool();
    }

    @Override
    public Resource<PaletteBitmap> transcode(Resource<Bitmap> toTranscode) {
        Bitmap bitmap = toTranscode.get();
        // generate() runs synchronously on the calling thread, so the palette is ready before
        // Glide delivers the result.
        Palette palette = new Palette.Builder(bitmap).generate();
        return new PaletteBitmapResource(new PaletteBitmap(bitmap, palette), bitmapPool);
    }

    @Override
    public String getId() {
        return PaletteBitmapTranscoder.class.getName();
    }

    private static class PaletteBitmapResource implements Resource<PaletteBitmap> {
        private final PaletteBitmap paletteBitmap;
        private final BitmapPool bitmapPool;

        PaletteBitmapResource(PaletteBitmap paletteBitmap, BitmapPool bitmapPool) {
            this.paletteBitmap = paletteBitmap;
            this.bitmapPool = bitmapPool;
        }

        @Override
        public PaletteBitmap get() {
            return paletteBitmap;
        }

        @Override
        public int getSize() {
            // Glide's memory accounting sees only the bitmap's bytes; the palette is not counted.
            return Util.getBitmapByteSize(paletteBitmap.bitmap);
        }

        @Override
        public void recycle() {
            // The bitmap goes back to the pool for reuse, or is freed when the pool is full.
            if (!bitmapPool.put(paletteBitmap.bitmap)) {
                paletteBitmap.bitmap.recycle();
            }
        }
    }
}
