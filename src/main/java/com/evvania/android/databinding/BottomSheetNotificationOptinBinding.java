/*
 * Wraps the notification opt-in bottom sheet's views in a binding object with non-null fields for
 * its allow button, animation and drawer handle. inflate and bind follow a two-step path: inflate
 * the layout detached and optionally attach it, then resolve each child by id and throw on the
 * first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.airbnb.lottie.LottieAnimationView;

public final class BottomSheetNotificationOptinBinding implements ViewBinding {
  /**
   * Same LinearLayout as dialogContent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allowNotificationsButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  private BottomSheetNotificationOptinBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allowNotificationsButton, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView) {
    this.rootView = rootView;
    this.allowNotificationsButton = allowNotificationsButton;
    this.animationView = animationView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the addView below does the
    // attaching, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_optin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationOptinBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block jumps to the throw below with id holding the view that was not
    // found.
    missingId: {
      id = R.id.allowNotificationsButton;
      MaterialButton allowNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (allowNotificationsButton == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Cast, not looked up, because the search covers only views beneath the root; placing it
      // between lookups does not change the result, since the cast never breaks to the error path.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      return new BottomSheetNotificationOptinBinding((LinearLayout) rootView,
          allowNotificationsButton, animationView, dialogContent, drawerHandleImageView);
    }
    // Builds the message from the resource name of id, e.g. package:id/animationView when only the
    // animation is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
