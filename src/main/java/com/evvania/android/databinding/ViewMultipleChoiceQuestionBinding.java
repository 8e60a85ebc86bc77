/*
 * Holds the title, subtitle and check-box container of the view_multiple_choice_question layout.
 * inflate puts the layout into the given parent and binds that parent, while bind alone works on a
 * view that already holds the layout. All three children must exist. The first absent one is
 * reported in a NullPointerException, checked in the order container, subtitle, title.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class ViewMultipleChoiceQuestionBinding implements ViewBinding {
  private final View rootView;

  /**
   * Typed as a plain LinearLayout, so the binding gives no check-box API here; individual boxes
   * must be reached through this container's children.
   */
  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewMultipleChoiceQuestionBinding(@NonNull View rootView,
      @NonNull LinearLayout checkBoxGroup, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_multiple_choice_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkBoxGroup;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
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

      return new ViewMultipleChoiceQuestionBinding(rootView, checkBoxGroup, subtitleTextView,
          titleTextView);
    }
    // For example, if only the subtitle is missing, id holds R.id.subtitleTextView when control
    // breaks out, and the message ends in id/subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
