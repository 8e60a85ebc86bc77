/*
 * Binds a creator card: a MaterialCardView root, also exposed as contentLayout, that holds a
 * handle TextView, an AspectRatioImageView and an ExoPlayer PlayerView. bind resolves the three
 * children in that order and returns the wrapper only when all are present. The first absent child
 * ends the search and is named in a thrown NullPointerException.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetForYouCreatorItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TextView handleTextView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final PlayerView playerView;

  private WidgetForYouCreatorItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentLayout, @NonNull TextView handleTextView,
      @NonNull AspectRatioImageView imageView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.handleTextView = handleTextView;
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouCreatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting here makes a root of the wrong type fail with ClassCastException ahead of any
      // lookup; contentLayout and rootView end up as one object.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.handleTextView;
      TextView handleTextView = ViewBindings.findChildViewById(rootView, id);
      if (handleTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // playerView is searched last, so it is reached only once both the handle and the image are
      // found. A view carrying this id that is not a PlayerView fails the cast on assignment.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new WidgetForYouCreatorItemBinding((MaterialCardView) rootView, contentLayout,
          handleTextView, imageView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
