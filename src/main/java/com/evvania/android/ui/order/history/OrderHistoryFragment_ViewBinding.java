/*
 * Binds OrderHistoryFragment's empty view, progress bar, list and start-shopping button to a root
 * view, and clears them in unbind. Each lookup is required, so a layout missing any of these ids
 * fails in the constructor rather than later. The button's debounced listener forwards clicks to
 * onStartShoppingButtonClicked.
 */
package com.evvania.android.ui.order.history;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
    private OrderHistoryFragment target;

    /**
     * Held only so unbind can remove the button's listener and drop the reference.
     */
    private View view7f0a0393;

    @UiThread
    public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
        this.target = target;

        View view;
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.startShoppingButton, "method 'onStartShoppingButtonClicked'");
        view7f0a0393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartShoppingButtonClicked();
            }
        });
    }

    /**
     * Overrides must call this method, and a second call throws since target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.progressBar = null;
        target.recyclerView = null;

        view7f0a0393.setOnClickListener(null);
        view7f0a0393 = null;
    }
}
