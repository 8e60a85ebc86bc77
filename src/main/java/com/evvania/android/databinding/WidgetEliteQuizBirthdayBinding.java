/*
 * Wraps a birthday-quiz layout whose root is a LinearLayout, giving typed access to its title and
 * subtitle text views and its day, month and year input fields. The static bind method finds each
 * child by ID in a fixed order and hands the results to the private constructor, which only stores
 * them. Callers obtain an instance through bind and then read getRoot and the public fields.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetEliteQuizBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root view cast to LinearLayout, so this
   * is not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout dayTextField;

  @NonNull
  public final TextInputLayout monthTextField;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextInputLayout yearTextField;

  private WidgetEliteQuizBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextInputLayout dayTextField,
      @NonNull TextInputLayout monthTextField, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextInputLayout yearTextField) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dayTextField = dayTextField;
    this.monthTextField = monthTextField;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.yearTextField = yearTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to LinearLayout first, so a root of another type fails with ClassCastException
   * before any lookup, then requires all five children. The first missing child stops the search:
   * if monthTextField is absent, dayTextField is found, id is left at R.id.monthTextField, and the
   * thrown NullPointerException names that resource.
   */
  @NonNull
  public static WidgetEliteQuizBirthdayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies the missing view for
    // the message below.
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.dayTextField;
      TextInputLayout dayTextField = ViewBindings.findChildViewById(rootView, id);
      if (dayTextField == null) {
        break missingId;
      }

      id = R.id.monthTextField;
      TextInputLayout monthTextField = ViewBindings.findChildViewById(rootView, id);
      if (monthTextField == null) {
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

      id = R.id.yearTextField;
      TextInputLayout yearTextField = ViewBindings.findChildViewById(rootView, id);
      if (yearTextField == null) {
        break missingId;
      }

      return new WidgetEliteQuizBirthdayBinding((LinearLayout) rootView, contentLayout,
          dayTextField, monthTextField, subtitleTextView, titleTextView, yearTextField);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
