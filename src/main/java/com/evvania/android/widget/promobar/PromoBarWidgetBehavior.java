package com.evvania.android.widget.promobar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Brings a promo bar that was moved off screen back to its place.
 */
public class PromoBarWidgetBehavior extends CoordinatorLayout.Behavior<View> {

    public void slideDown(View child) {
        child.animate().translationY(0).start();
    }
}
