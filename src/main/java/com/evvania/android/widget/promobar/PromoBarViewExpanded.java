/*
 * Wraps one PromoBarWidget in a FrameLayout with equal padding on all sides and exposes it through
 * getPromoBarView. When the layout params belong to a CoordinatorLayout, slideDown hands this view
 * to its behavior to animate.
 */
package com.evvania.android.widget.promobar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvania.android.R;

public class PromoBarViewExpanded extends FrameLayout {
    private PromoBarWidget promoBarView;

    public PromoBarViewExpanded(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Padding is set before the child is added, so the widget is laid out inside the spacing_m
        // inset.
        setupPadding();
        setupPromoBarView();
    }

    private void setupPadding() {
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_m);
        setPadding(padding, padding, padding, padding);
    }

    private void setupPromoBarView() {
        promoBarView = new PromoBarWidget(getContext());
        addView(promoBarView);
    }

    public PromoBarWidget getPromoBarView() {
        return promoBarView;
    }

    public void slideDown() {
        // Outside a CoordinatorLayout there is no behavior to call, so the call does nothing.
        if (!(getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }

        // The slide is delegated to the attached PromoBarWidgetBehavior, acting on this whole
        // padded container.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) getLayoutParams()).getBehavior();

        ((PromoBarWidgetBehavior) behavior).slideDown(this);
    }
}
