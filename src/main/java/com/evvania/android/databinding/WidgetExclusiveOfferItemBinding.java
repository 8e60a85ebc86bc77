/*
 * Wraps an exclusive-offer item layout whose root is a MaterialCardView, exposing the card as
 * contentLayout and an AspectRatioImageView inside it. The static bind method casts the root,
 * looks up the image view, and passes both to the private constructor.
 */
package com.evvania.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class WidgetExclusiveOfferItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: the card itself serves as the content layout, and bind fills both
   * from one cast.
   */
  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  private WidgetExclusiveOfferItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentLayout, @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The labeled block guards only the single image lookup; if imageView is missing, id is
   * R.id.imageView and the exception names it.
   */
  @NonNull
  public static WidgetExclusiveOfferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast happens before the lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even if the image view is present.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WidgetExclusiveOfferItemBinding((MaterialCardView) rootView, contentLayout,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
