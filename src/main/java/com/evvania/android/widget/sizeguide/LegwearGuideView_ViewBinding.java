/*
 * Binds the single image view of a LegwearGuideView by ID and type. On unbind it nulls that field
 * and drops the target, so a second unbind throws IllegalStateException. The lookup fails during
 * construction if the view is absent.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class LegwearGuideView_ViewBinding implements Unbinder {
    private LegwearGuideView target;

    @UiThread
    public LegwearGuideView_ViewBinding(LegwearGuideView target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LegwearGuideView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
