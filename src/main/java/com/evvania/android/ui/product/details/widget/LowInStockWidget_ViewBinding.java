/*
 * Wires a LowInStockWidget's two text-view fields to the views with matching ids under a source
 * view, and later clears them. Construction looks both up and fails if either is missing or of the
 * wrong type; unbind can run once, after which the target is released.
 */
package com.evvania.android.ui.product.details.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class LowInStockWidget_ViewBinding implements Unbinder
{
    private LowInStockWidget target;

    @UiThread
    public LowInStockWidget_ViewBinding(LowInStockWidget target, View source)
    {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.product_low_in_stock_title, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.product_low_in_stock_subtitle, "field 'subtitleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LowInStockWidget target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
    }
}
