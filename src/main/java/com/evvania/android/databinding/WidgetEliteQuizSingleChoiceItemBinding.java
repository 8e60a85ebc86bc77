/*
 * Wraps a single-choice quiz item layout whose root is a LinearLayout, exposing two
 * RadioButtonWidget answers, an AspectRatioImageView, and title and subtitle text views. The
 * static bind method looks each child up by ID in a fixed order and passes them to the private
 * constructor, which only stores them. Callers get an instance through bind and then use getRoot
 * and the public fields.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.RadioButtonWidget;

public final class WidgetEliteQuizSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the two answer views; bind requires both answer1 and answer2, so a layout offering
   * only one answer cannot be bound.
   */
  @NonNull
  public final RadioButtonWidget answer1;

  @NonNull
  public final RadioButtonWidget answer2;

  /**
   * Declared as AspectRatioImageView, so the view found under R.id.imageView must be of that type.
   */
  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteQuizSingleChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButtonWidget answer1, @NonNull RadioButtonWidget answer2,
      @NonNull AspectRatioImageView imageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks answer1, answer2, imageView, subtitleTextView and titleTextView in that order and stops
   * at the first that is not found. For example, with both answers present but no image view, id
   * is R.id.imageView when the search breaks, and the exception names that resource. The root is
   * cast to LinearLayout only after all five are found.
   */
  @NonNull
  public static WidgetEliteQuizSingleChoiceItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.answer1;
      RadioButtonWidget answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      RadioButtonWidget answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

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
        break missingId;
      }

      return new WidgetEliteQuizSingleChoiceItemBinding((LinearLayout) rootView, answer1, answer2,
          imageView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
