/*
 * Binds a quiz answer item whose root is a LinearLayout, giving typed references to a
 * MaterialCardView, a check box image, an AspectRatioImageView, a title and a subtitle, and the
 * root again as contentLayout. bind resolves the five children by id in a fixed order and hands
 * them to the private constructor, or throws naming the first missing one. getRoot returns the
 * root given to bind.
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
import com.google.android.material.card.MaterialCardView;

public final class WidgetEliteQuizAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView checkBoxImageView;

  /**
   * Always the root view: bind fills it by casting rootView, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteQuizAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView checkBoxImageView,
      @NonNull LinearLayout contentLayout, @NonNull AspectRatioImageView imageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkBoxImageView = checkBoxImageView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteQuizAnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBoxImageView;
      ImageView checkBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImageView == null) {
        break missingId;
      }

      // This cast runs after the cardView and checkBoxImageView checks, so a root that is not a
      // LinearLayout but contains both fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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
        // Example: with only titleTextView absent, the four earlier lookups succeed and the break
        // leaves id at its id, so the thrown message names titleTextView.
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; the cast above already
      // guarantees this one succeeds.
      return new WidgetEliteQuizAnswerItemBinding((LinearLayout) rootView, cardView,
          checkBoxImageView, contentLayout, imageView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
