/*
 * Binds a video item layout whose root is a FrameLayout and exposes the content container, the
 * Vimeo player view, the volume card and its icon as final fields. There is no inflate method
 * here, so callers inflate the layout themselves and pass the resulting root to bind. bind looks
 * up the four children in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. When all four are found, it casts the root to FrameLayout and builds
 * the binding.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.vimeo.VimeoPlayerView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get no layout-specific API through this field.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final VimeoPlayerView playerView;

  @NonNull
  public final MaterialCardView volumeButton;

  @NonNull
  public final ImageView volumeImageView;

  private WidgetVideoItemBinding(@NonNull FrameLayout rootView, @NonNull View contentLayout,
      @NonNull VimeoPlayerView playerView, @NonNull MaterialCardView volumeButton,
      @NonNull ImageView volumeImageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playerView = playerView;
    this.volumeButton = volumeButton;
    this.volumeImageView = volumeImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so leaving the block by break keeps the failing ID; for
    // example, a missing volume card leaves id at R.id.volumeButton.
    missingId: {
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      VimeoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.volumeButton;
      MaterialCardView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.volumeImageView;
      ImageView volumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (volumeImageView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error below.
      return new WidgetVideoItemBinding((FrameLayout) rootView, contentLayout, playerView,
          volumeButton, volumeImageView);
    }
    // Reached only through break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
