/*
 * Binds a survey card: a MaterialCardView root holding a close button, a title, a description and
 * a submit button. bind looks each child up by resource ID in a fixed order, casts the root only
 * once all four are found, and passes everything to the private constructor. getRoot then returns
 * the card.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCategorySurveyItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleTextView;

  private WidgetCategorySurveyItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeButton, @NonNull TextView descriptionTextView,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategorySurveyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each missing-child check breaks out of the labelled block with id still set to the ID just
      // tried. The first absent child, for example the description, is the one reported, and later
      // ones are skipped.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // This is com.evvania.android.widget.MaterialButton, so the layout must use that class for
      // the assignment to succeed.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after all four
      // children were found.
      return new WidgetCategorySurveyItemBinding((MaterialCardView) rootView, closeButton,
          descriptionTextView, submitButton, titleTextView);
    }
    // Reached only through a break; getResourceName turns the int ID into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
