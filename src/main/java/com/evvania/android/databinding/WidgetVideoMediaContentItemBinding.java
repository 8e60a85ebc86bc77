/*
 * Binds a media item layout whose root ConstraintLayout also serves as its content container, plus
 * an aspect-ratio image, an ExoPlayer view and a volume icon. Callers inflate the layout and pass
 * its root to bind. bind resolves the three children by ID in order and throws, naming the first
 * one that is missing. getRoot and contentLayout return the same object.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class WidgetVideoMediaContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView volumeImageView;

  private WidgetVideoMediaContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull PlayerView playerView, @NonNull ImageView volumeImageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.playerView = playerView;
    this.volumeImageView = volumeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideoMediaContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself rather than a child lookup, so it can never be reported
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The remaining lookups run in the order image, player, volume icon; the first null breaks
      // out with id still set to that view's ID.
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

      id = R.id.volumeImageView;
      ImageView volumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (volumeImageView == null) {
        break missingId;
      }

      return new WidgetVideoMediaContentItemBinding((ConstraintLayout) rootView, contentLayout,
          imageView, playerView, volumeImageView);
    }
    // Reached only through break; converts the failing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
