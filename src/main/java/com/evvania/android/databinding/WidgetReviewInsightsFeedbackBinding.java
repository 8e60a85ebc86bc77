/*
 * Binds the feedback row of the review insights layout: a container and two image buttons for
 * negative and positive feedback. inflate places the layout into the caller's parent and binds
 * that parent. bind resolves the container and then each button by id, and throws an exception
 * naming the first one missing, so a returned binding always holds all three.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetReviewInsightsFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout feedbackRateContentLayout;

  /**
   * Found by id like the other views, so it is present in every returned binding.
   */
  @NonNull
  public final ImageButton negativeFeedbackButton;

  @NonNull
  public final ImageButton positiveFeedbackButton;

  /**
   * Private, so the only instances are those bind creates after checking every view.
   */
  private WidgetReviewInsightsFeedbackBinding(@NonNull View rootView,
      @NonNull LinearLayout feedbackRateContentLayout,
      @NonNull ImageButton negativeFeedbackButton, @NonNull ImageButton positiveFeedbackButton) {
    this.rootView = rootView;
    this.feedbackRateContentLayout = feedbackRateContentLayout;
    this.negativeFeedbackButton = negativeFeedbackButton;
    this.positiveFeedbackButton = positiveFeedbackButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewInsightsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and parent then becomes the bound root that getRoot
    // returns.
    inflater.inflate(R.layout.widget_review_insights_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewInsightsFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run from the container to the negative button to the positive button. If the
    // container is missing, neither button is looked up and the error names the container.
    missingId: {
      id = R.id.feedbackRateContentLayout;
      LinearLayout feedbackRateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRateContentLayout == null) {
        break missingId;
      }

      id = R.id.negativeFeedbackButton;
      ImageButton negativeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackButton;
      ImageButton positiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field is non-null.
      return new WidgetReviewInsightsFeedbackBinding(rootView, feedbackRateContentLayout,
          negativeFeedbackButton, positiveFeedbackButton);
    }
    // For example, a layout where only the positive button is absent reports a name ending in
    // id/positiveFeedbackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
