/*
 * inflate creates the layout detached from any parent, may then attach it, and hands the root to
 * bind. bind finds the button, image, player and two text views by id in a fixed order, throwing
 * with the name of the first one absent. It then stores them with the root in final fields.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * One hero carousel page. The root FrameLayout is contentLayout; the other five views are
 * required children.
 */
public final class WidgetShopHeroCarouselItemBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both fields are filled from the root in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetShopHeroCarouselItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull FrameLayout contentLayout,
      @NonNull AspectRatioImageView imageView, @NonNull PlayerView playerView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.playerView = playerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unresolved until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShopHeroCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.widget_shop_hero_carousel_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShopHeroCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button is checked first, so if it and later views are missing, the message names button.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself is the content layout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Lookups resume after the root cast above. A root that is not a FrameLayout fails there
      // with ClassCastException, not with the missing-view message.
      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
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

      // Reached only when all five lookups succeeded; the return skips the throw after the block.
      return new WidgetShopHeroCarouselItemBinding((FrameLayout) rootView, button, contentLayout,
          imageView, playerView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the id's package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
