/*
 * Binds the written part of a review: a title label and two Material TextInputLayout fields, one
 * for the review title and one for its content. inflate attaches the step's layout to the supplied
 * parent and binds against that parent. bind finds each view by id and throws a
 * NullPointerException that names the first one missing.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class WidgetReviewPage4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the TextInputLayout wrapper, not the text field itself. Typed text is read through its
   * inner EditText, which this binding does not hold.
   */
  @NonNull
  public final TextInputLayout reviewContentTextField;

  @NonNull
  public final TextInputLayout reviewTitleTextField;

  @NonNull
  public final TextView titleLabel;

  private WidgetReviewPage4Binding(@NonNull View rootView,
      @NonNull TextInputLayout reviewContentTextField,
      @NonNull TextInputLayout reviewTitleTextField, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.reviewContentTextField = reviewContentTextField;
    this.reviewTitleTextField = reviewTitleTextField;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewPage4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_page4, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewPage4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order content field, title field, label. For example, if only titleLabel
      // is absent, both fields are found first and the message names titleLabel.
      id = R.id.reviewContentTextField;
      TextInputLayout reviewContentTextField = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentTextField == null) {
        break missingId;
      }

      id = R.id.reviewTitleTextField;
      TextInputLayout reviewTitleTextField = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTextField == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new WidgetReviewPage4Binding(rootView, reviewContentTextField, reviewTitleTextField,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
