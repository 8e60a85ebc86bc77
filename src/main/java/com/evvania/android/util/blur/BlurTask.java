/*
 * The constructor does all the work. It starts a thread that copies the bitmap into a RenderScript
 * allocation and runs the blur intrinsic into a second allocation of the same type. It then copies
 * the result back over the input bitmap. The callback is posted to the main looper only after that
 * copy, so the bitmap is complete when the listener runs.
 */
package com.evvania.android.util.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a mutable bitmap in place on a background thread, then tells the listener on the main
 * thread.
 */
public class BlurTask {

    public interface Listener {
        void onBlurOperationFinished();
    }

    public BlurTask(Context context, Listener listener, Bitmap bitmap) {
        Context appContext = context.getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RenderScript renderScript = RenderScript.create(appContext);
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // 25 is the largest radius the blur intrinsic accepts.
            blur.setRadius(25f);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(bitmap);
            renderScript.destroy();
            mainHandler.post(listener::onBlurOperationFinished);
        }).start();
    }
}
