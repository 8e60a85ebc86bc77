/*
 * Gathers the survey screen's views under a RelativeLayout root: the survey view, an animated
 * progress bar, a dismiss button, two bottom sticky sections and the confirmation layout. inflate
 * creates this tree from activity_survey and passes it to bind. bind fetches the six children in
 * field order and returns them together with the root. If a child is missing, bind throws a
 * NullPointerException with that child's resource name and no binding is created, so every public
 * field of a returned instance is non-null.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.survey.experience.widget.SurveyView;
import com.evvania.android.widget.AnimatedProgressBar;
import com.evvania.android.widget.BottomStickyContainerView;

/**
 * Views of activity_survey: the questions, their progress, the submit and close sections and the
 * confirmation shown once the survey is sent.
 */
public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomStickyContainerView closeSection;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final BottomStickyContainerView submitSection;

  @NonNull
  public final LinearLayout surveyConfirmationView;

  @NonNull
  public final AnimatedProgressBar surveyProgressBar;

  @NonNull
  public final SurveyView surveyView;

  /**
   * closeSection and submitSection share the type BottomStickyContainerView, so swapping them here
   * or in bind's call would still compile. Argument order therefore matters.
   */
  private ActivitySurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomStickyContainerView closeSection, @NonNull ImageButton dismissButton,
      @NonNull BottomStickyContainerView submitSection,
      @NonNull LinearLayout surveyConfirmationView, @NonNull AnimatedProgressBar surveyProgressBar,
      @NonNull SurveyView surveyView) {
    this.rootView = rootView;
    this.closeSection = closeSection;
    this.dismissButton = dismissButton;
    this.submitSection = submitSection;
    this.surveyConfirmationView = surveyConfirmationView;
    this.surveyProgressBar = surveyProgressBar;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself for bind; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.closeSection;
      // Each lookup searches only below rootView. A view with this id but another class throws
      // ClassCastException at this assignment rather than giving null.
      BottomStickyContainerView closeSection = ViewBindings.findChildViewById(rootView, id);
      if (closeSection == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.submitSection;
      BottomStickyContainerView submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      id = R.id.surveyConfirmationView;
      LinearLayout surveyConfirmationView = ViewBindings.findChildViewById(rootView, id);
      if (surveyConfirmationView == null) {
        break missingId;
      }

      id = R.id.surveyProgressBar;
      AnimatedProgressBar surveyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressBar == null) {
        break missingId;
      }

      id = R.id.surveyView;
      SurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all six children are found; a root of another
      // type throws ClassCastException here.
      return new ActivitySurveyBinding((RelativeLayout) rootView, closeSection, dismissButton,
          submitSection, surveyConfirmationView, surveyProgressBar, surveyView);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
