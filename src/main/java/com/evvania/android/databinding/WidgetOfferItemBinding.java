/*
 * Gives typed access to the views of an offer card whose root is a MaterialCardView: a button, a
 * disclaimer, a content background, an image and the offer text. bind looks up the five children
 * in a fixed order and reuses the root itself as contentLayout. There is no inflate method, so
 * callers must inflate the layout themselves and pass its root to bind. A missing child ends bind
 * with a NullPointerException naming it.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetOfferItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final RelativeLayout offerContentBackground;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final TextView offerTextView;

  private WidgetOfferItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView contentLayout, @NonNull TextView disclaimerTextView,
      @NonNull RelativeLayout offerContentBackground, @NonNull ImageView offerImageView,
      @NonNull TextView offerTextView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.offerContentBackground = offerContentBackground;
    this.offerImageView = offerImageView;
    this.offerTextView = offerTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // The label marks where every failed lookup lands; each break skips the return below and goes
    // to the throw, with id naming the view that was missing.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // contentLayout is the card root, not a child, so no lookup is made; the cast throws
      // ClassCastException for a non-card root, but only after the button lookup, so a missing
      // button still reports as a missing id first.
      MaterialCardView contentLayout = (MaterialCardView) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.offerContentBackground;
      RelativeLayout offerContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (offerContentBackground == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      ImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      // The root is cast once more here, so rootView and contentLayout hold the same card object.
      return new WidgetOfferItemBinding((MaterialCardView) rootView, button, contentLayout,
          disclaimerTextView, offerContentBackground, offerImageView, offerTextView);
    }
    // Reached only through a break; if the disclaimer is missing, for example, the message ends
    // with its package:id/disclaimerTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
