/*
 * Binds the bottom_sheet_loyalty_ccpa layout to typed fields for its disclaimer text, dismiss
 * button, drawer handle and a LoyaltyBannerWidget header. inflate creates the layout and passes
 * its root to bind. bind resolves those four children by id in order and returns a binding only
 * once all are found. The first missing id is reported in a NullPointerException.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.loyalty.dashboard.widget.LoyaltyBannerWidget;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetLoyaltyCcpaBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind stores in dialogContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final LoyaltyBannerWidget headerBannerWidget;

  private BottomSheetLoyaltyCcpaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull TextView disclaimerTextView,
      @NonNull MaterialButton dismissButton, @NonNull ImageView drawerHandleImageView,
      @NonNull LoyaltyBannerWidget headerBannerWidget) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.disclaimerTextView = disclaimerTextView;
    this.dismissButton = dismissButton;
    this.drawerHandleImageView = drawerHandleImageView;
    this.headerBannerWidget = headerBannerWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only takes layout parameters from parent. The addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty_ccpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyCcpaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the absent view's id past the
    // constructor to the error path.
    missingId: {
      // The root is cast directly, never looked up, so it cannot cause the break; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.headerBannerWidget;
      // The generic lookup takes its type from this variable, so a view under this id that is not
      // a LoyaltyBannerWidget throws ClassCastException here rather than returning null.
      LoyaltyBannerWidget headerBannerWidget = ViewBindings.findChildViewById(rootView, id);
      if (headerBannerWidget == null) {
        break missingId;
      }

      return new BottomSheetLoyaltyCcpaBinding((LinearLayout) rootView, dialogContent,
          disclaimerTextView, dismissButton, drawerHandleImageView, headerBannerWidget);
    }
    // If only headerBannerWidget is missing, id is R.id.headerBannerWidget, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
