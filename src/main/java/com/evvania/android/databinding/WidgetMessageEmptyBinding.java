/*
 * Binds the empty-state layout for messages, made of an allow-notifications button, a Lottie
 * animation view, a title and a subtitle. inflate adds the layout to a caller's parent and then
 * binds that parent, making the parent the root. bind finds the four children below the root in a
 * fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException with the first missing id's name.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.airbnb.lottie.LottieAnimationView;

public final class WidgetMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the app's own MaterialButton class from com.evvania.android.widget, so the view with this
   * id must be of that class.
   */
  @NonNull
  public final MaterialButton allowNotificationsButton;

  /**
   * The Lottie library's animation view; this binding only holds the reference and starts or
   * configures nothing.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetMessageEmptyBinding(@NonNull View rootView,
      @NonNull MaterialButton allowNotificationsButton,
      @NonNull LottieAnimationView animationView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.allowNotificationsButton = allowNotificationsButton;
    this.animationView = animationView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call adds the layout to parent again, so a second call on the same parent leaves
   * duplicate ids in it.
   */
  @NonNull
  public static WidgetMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a clear NullPointerException with the message "parent" before any inflation, because
    // @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the new views to parent, which is why parent is
    // what gets bound.
    inflater.inflate(R.layout.widget_message_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetMessageEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Checked in the order allowNotificationsButton, animationView, subtitleTextView,
    // titleTextView. A layout without the animation and the title reports animationView.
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

      // Reached only after all four lookups returned non-null views.
      return new WidgetMessageEmptyBinding(rootView, allowNotificationsButton, animationView,
          subtitleTextView, titleTextView);
    }
    // getResourceName produces the full name of the failed id, which makes the message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
