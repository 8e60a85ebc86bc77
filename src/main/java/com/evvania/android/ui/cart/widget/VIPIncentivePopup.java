/*
 * Shows a tap-to-dismiss popup, inflated from vip_incentive_popup, just below an anchor view. Its
 * width comes from a fixed dimension and its height wraps the content.
 */
package com.evvania.android.ui.cart.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvania.android.R;

public class VIPIncentivePopup {

    public static void display(Activity activity, View anchorView) {
        // Returns silently when the activity is finishing, the anchor is null or the anchor has no
        // window token, since a PopupWindow cannot be shown without one.
        if (activity.isFinishing() || anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        final PopupWindow popup = new PopupWindow(activity);
        View popupView = activity.getLayoutInflater().inflate(R.layout.vip_incentive_popup, null);
        popup.setContentView(popupView);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.vip_incentive_popup_width));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setAnimationStyle(R.style.OfferPopupAnimation);
        popup.getContentView().setOnClickListener(v -> popup.dismiss());

        int xMargin = anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_s);
        // Example: an anchor left of 48px and a margin_s of 16px give an x offset of 32px from the
        // anchor's left edge, with no vertical offset.
        popup.showAsDropDown(anchorView, anchorView.getLeft() - xMargin, 0);
    }
}
