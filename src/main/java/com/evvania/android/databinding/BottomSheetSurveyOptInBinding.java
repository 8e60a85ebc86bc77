/*
 * Binds the survey opt-in sheet: a LinearLayout root with a title, a subtitle and a submit button.
 * inflate creates the tree and calls bind. bind checks the three children in order and throws
 * naming the first absent id. The root is stored both as rootView and as dialogContent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class BottomSheetSurveyOptInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as the root, passed twice by bind.
   */
  @NonNull
  public final LinearLayout dialogContent;

  /**
   * The app's own MaterialButton type, so the layout must declare that class under this id or the
   * assignment fails with a cast error.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetSurveyOptInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.submitButton = submitButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveyOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveyOptInBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException instead of
      // the missing-view error.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.submitButton;
      // Checked first: with submitButton and titleTextView both missing, only submitButton appears
      // in the error.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      return new BottomSheetSurveyOptInBinding((LinearLayout) rootView, dialogContent, submitButton,
          subtitleTextView, titleTextView);
    }
    // Only reached by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
