/*
 * Binds a FrameLayout-rooted item to the single PromoBarWidget inside it. Only bind is offered, so
 * the caller supplies an already inflated view, and bind throws when the widget's id is absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.promobar.PromoBarWidget;

public final class WidgetPromoBarItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PromoBarWidget promoBarWidget;

    private WidgetPromoBarItemBinding(@NonNull FrameLayout rootView, @NonNull PromoBarWidget promoBarWidget) {
        this.rootView = rootView;
        this.promoBarWidget = promoBarWidget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPromoBarItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promoBarWidget;
            PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
            if (promoBarWidget == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the lookup succeeds. A root of another
            // type therefore passes the id check and then fails with ClassCastException.
            return new WidgetPromoBarItemBinding((FrameLayout) rootView, promoBarWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
