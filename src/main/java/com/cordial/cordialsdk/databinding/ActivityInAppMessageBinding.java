/*
 * Binds activity_in_app_message, which has a card and a web view under a FrameLayout root.
 * Inflation follows the same detach-then-add path as the other bindings. bind looks up each
 * required child by id and fails with the name of the first one it cannot find.
 */
package com.cordial.cordialsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cordial.cordialsdk.R;

/**
 * Views of activity_in_app_message: the full-screen parent, the card and its web view.
 */
public final class ActivityInAppMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvInAppMessage;

  @NonNull
  public final FrameLayout vgInAppParent;

  @NonNull
  public final WebView wvInAppMessage;

  private ActivityInAppMessageBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvInAppMessage, @NonNull FrameLayout vgInAppParent,
      @NonNull WebView wvInAppMessage) {
    this.rootView = rootView;
    this.cvInAppMessage = cvInAppMessage;
    this.vgInAppParent = vgInAppParent;
    this.wvInAppMessage = wvInAppMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppMessageBinding bind(@NonNull View rootView) {
    int id;
    // Inside this labeled block, id always holds the most recent id looked up. Breaking out of the
    // block therefore reports exactly the id that was missing.
    missingId: {
      id = R.id.cvInAppMessage;
      CardView cvInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvInAppMessage == null) {
        break missingId;
      }

      // The parent field is the root view itself, cast the same way as rootView, so both fields
      // refer to one object.
      FrameLayout vgInAppParent = (FrameLayout) rootView;

      id = R.id.wvInAppMessage;
      WebView wvInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (wvInAppMessage == null) {
        break missingId;
      }

      return new ActivityInAppMessageBinding((FrameLayout) rootView, cvInAppMessage, vgInAppParent,
          wvInAppMessage);
    }
    // The numeric id is turned into its resource name so the message can name the view. A missing
    // view is reported as a NullPointerException and never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
