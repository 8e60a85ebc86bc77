/*
 * Binds BraGuideView's top radio group, an AMRadioGroup, and its container layout by ID, and
 * releases both on unbind. Each lookup fails during construction if the ID is absent or the view
 * has another type.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class BraGuideView_ViewBinding implements Unbinder {
    private BraGuideView target;

    @UiThread
    public BraGuideView_ViewBinding(BraGuideView target, View source) {
        this.target = target;

        target.topRadioGroup = Utils.findRequiredViewAsType(source, R.id.top_radio_group, "field 'topRadioGroup'", AMRadioGroup.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BraGuideView target = this.target;
        // The first unbind clears the target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topRadioGroup = null;
        target.containerLayout = null;
    }
}
