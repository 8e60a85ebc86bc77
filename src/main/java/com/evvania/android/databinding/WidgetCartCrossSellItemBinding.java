/*
 * Binds one cross-sell item whose root is a LinearLayout: bind resolves seven child views by id in
 * a fixed order and throws, naming the first one that is absent. The root is stored twice, as the
 * private field returned by getRoot and as contentLayout.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;

public final class WidgetCartCrossSellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addToBagButton;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView socialTextView;

  @NonNull
  public final ImageView sustainableBadge;

  /**
   * Private, so bind is the only entry point, and every field is non-null once an instance exists.
   */
  private WidgetCartCrossSellItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addToBagButton, @NonNull TextView captionTextView,
      @NonNull LinearLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull TextView socialTextView, @NonNull ImageView sustainableBadge) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.captionTextView = captionTextView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.socialTextView = socialTextView;
    this.sustainableBadge = sustainableBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartCrossSellItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out to the shared
    // throw after the block, while a complete set returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.addToBagButton;
      MaterialButton addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root; the cast throws ClassCastException
      // if the root is not a LinearLayout, but only after addToBagButton and captionTextView have
      // been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      // The declared type requires an AspectRatioImageView; any other view under this id fails the
      // assignment with ClassCastException.
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.socialTextView;
      TextView socialTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialTextView == null) {
        break missingId;
      }

      id = R.id.sustainableBadge;
      ImageView sustainableBadge = ViewBindings.findChildViewById(rootView, id);
      if (sustainableBadge == null) {
        break missingId;
      }

      return new WidgetCartCrossSellItemBinding((LinearLayout) rootView, addToBagButton,
          captionTextView, contentLayout, imageView, nameTextView, priceTextView, socialTextView,
          sustainableBadge);
    }
    // For example, an item layout lacking sustainableBadge passes the six earlier lookups and ends
    // here, with the message built from that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
