/*
 * Gives typed access to the eleven public views of the bottom_sheet_product_notify_stock layout
 * plus its root. inflate creates the tree and calls bind, which looks up ten children by id in a
 * fixed order and takes dialogContent as the root by cast. If any lookup fails, bind throws a
 * NullPointerException naming the first id it could not find. Once built, the binding's final
 * fields all point into that one tree, and getRoot returns the same RelativeLayout as
 * dialogContent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetProductNotifyStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmationImageView;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  /**
   * Declared as the app's own MaterialButton widget class, so the view under this id must be that
   * class; any other button type fails the cast in bind.
   */
  @NonNull
  public final MaterialButton notifyMeButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout optionsContentLayout;

  @NonNull
  public final TextView sizeGuideTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind once all ten lookups have succeeded; the root is
   * passed twice, as rootView and as dialogContent.
   */
  private BottomSheetProductNotifyStockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmationImageView, @NonNull LinearLayout confirmationLayout,
      @NonNull FrameLayout contentLayout, @NonNull RelativeLayout dialogContent,
      @NonNull ImageView drawerHandleImageView, @NonNull MaterialButton notifyMeButton,
      @NonNull LinearLayout optionsContainer, @NonNull LinearLayout optionsContentLayout,
      @NonNull TextView sizeGuideTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.confirmationImageView = confirmationImageView;
    this.confirmationLayout = confirmationLayout;
    this.contentLayout = contentLayout;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.notifyMeButton = notifyMeButton;
    this.optionsContainer = optionsContainer;
    this.optionsContentLayout = optionsContentLayout;
    this.sizeGuideTextView = sizeGuideTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductNotifyStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent without adding the root. The flag is honoured by the explicit addView that follows,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_product_notify_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductNotifyStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records the id before searching, so that if the search fails, id names the missing
    // view; with notifyMeButton and titleTextView both absent, the message reports notifyMeButton,
    // the earlier of the two.
    missingId: {
      id = R.id.confirmationImageView;
      // The view's class is inferred from the variable type, so a view found under this id but of
      // another class raises ClassCastException rather than the missing-view error.
      ImageView confirmationImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationImageView == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is reused as dialogContent without a lookup; a root that is not a RelativeLayout
      // fails this cast.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.notifyMeButton;
      MaterialButton notifyMeButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeButton == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.optionsContentLayout;
      LinearLayout optionsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContentLayout == null) {
        break missingId;
      }

      id = R.id.sizeGuideTextView;
      TextView sizeGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetProductNotifyStockBinding((RelativeLayout) rootView,
          confirmationImageView, confirmationLayout, contentLayout, dialogContent,
          drawerHandleImageView, notifyMeButton, optionsContainer, optionsContentLayout,
          sizeGuideTextView, subtitleTextView, titleTextView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
