/*
 * Gives typed access to the animation view, switch and title of the notification opt-in layout.
 * inflate places the layout's views directly into the given parent and binds that parent. bind
 * checks the three children in order, animation, switch, title, and throws on the first one
 * absent, so a holder never carries a missing view.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.airbnb.lottie.LottieAnimationView;

public final class WidgetNotificationOptinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Switch switchWidget;

  @NonNull
  public final TextView titleTextView;

  private WidgetNotificationOptinBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull Switch switchWidget,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.switchWidget = switchWidget;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationOptinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named error, since the annotation alone does not block a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views there, which is why bind receives parent
    // rather than a returned view.
    inflater.inflate(R.layout.widget_notification_optin, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNotificationOptinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it always names the view that could not
    // be found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetNotificationOptinBinding(rootView, animationView,
          switchWidget, titleTextView);
    }
    // getResourceName converts the int id into its package:type/entry name, so the error reads as
    // a view name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
