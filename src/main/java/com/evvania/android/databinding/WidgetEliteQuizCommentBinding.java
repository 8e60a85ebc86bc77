/*
 * Wraps a comment-quiz layout whose root is a LinearLayout, exposing its title text view and its
 * comment input field. The static bind method looks up both children and passes them, with the
 * root, to the private constructor.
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

public final class WidgetEliteQuizCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout commentTextField;

  /**
   * The root view itself cast to LinearLayout, not a separate child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleTextView;

  private WidgetEliteQuizCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout commentTextField, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.commentTextField = commentTextField;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up commentTextField before casting the root, so a missing comment field throws
   * NullPointerException even when the root is not a LinearLayout. Otherwise the cast runs next
   * and a wrong root type fails with ClassCastException before titleTextView is looked up.
   */
  @NonNull
  public static WidgetEliteQuizCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentTextField;
      TextInputLayout commentTextField = ViewBindings.findChildViewById(rootView, id);
      if (commentTextField == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetEliteQuizCommentBinding((LinearLayout) rootView, commentTextField,
          contentLayout, titleTextView);
    }
    // id still holds the ID of the lookup that returned null, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
