/*
 * Binds the star-products swipe widget: a card stack, like and dislike floating action buttons in
 * a container, a progress bar, and title and subtitle text views. inflate adds the layout's views
 * into a caller-supplied parent and then binds that parent; bind alone looks the eight children up
 * under any given view. The private constructor only stores the root and the views that bind
 * found.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class WidgetEliteStarProductsBinding implements ViewBinding {
  /**
   * Typed as plain View, not a specific layout class, because bind stores whatever view it
   * receives without a cast; after inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final FloatingActionButton dislikeButton;

  @NonNull
  public final FloatingActionButton likeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final RelativeLayout swipeCardWidget;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteStarProductsBinding(@NonNull View rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull CardStackView cardStackView,
      @NonNull FloatingActionButton dislikeButton, @NonNull FloatingActionButton likeButton,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleTextView,
      @NonNull RelativeLayout swipeCardWidget, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cardStackView = cardStackView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.swipeCardWidget = swipeCardWidget;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent despite the Nullable annotation: a null parent throws
   * NullPointerException with the message "parent" before anything is inflated.
   */
  @NonNull
  public static WidgetEliteStarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, LayoutInflater attaches the inflated views to it, so the children
    // end up inside the parent.
    inflater.inflate(R.layout.widget_elite_star_products, parent);
    // Binds the parent rather than the inflated result, so getRoot returns the caller's parent and
    // the lookups search everything under it.
    return bind(parent);
  }

  /**
   * Looks up buttonsContainer, cardStackView, dislikeButton, likeButton, progressBar,
   * subtitleTextView, swipeCardWidget and titleTextView in that order, and all eight must be
   * found. If, say, progressBar is missing, the first four are found, id is R.id.progressBar at
   * the break, and the exception names that resource. The root is not cast, so no type constraint
   * applies to it.
   */
  @NonNull
  public static WidgetEliteStarProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      FloatingActionButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.likeButton;
      FloatingActionButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.swipeCardWidget;
      RelativeLayout swipeCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardWidget == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is passed as the plain View it was given, matching the View-typed field and
      // getRoot.
      return new WidgetEliteStarProductsBinding(rootView, buttonsContainer, cardStackView,
          dislikeButton, likeButton, progressBar, subtitleTextView, swipeCardWidget, titleTextView);
    }
    // Runs only on the failure path; id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
