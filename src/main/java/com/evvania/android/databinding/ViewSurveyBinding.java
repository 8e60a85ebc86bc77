/*
 * Binds the survey layout's six question views and the LinearLayout that holds them. The question
 * views are an opinion scale, a multiple choice, a yes/no, two fourth-question views (an opinion
 * scale and a short text) and a closing short text. inflate attaches the layout to the caller's
 * parent and passes that parent to bind. bind looks up each id in a fixed order and either builds
 * the binding through the private constructor or throws. All fields are final and set once, so a
 * binding keeps the views that were present when bind ran.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.survey.experience.widget.SurveyMultipleChoiceView;
import com.evvania.android.ui.survey.experience.widget.SurveyOpinionScaleView;
import com.evvania.android.ui.survey.experience.widget.SurveyShortTextView;
import com.evvania.android.ui.survey.experience.widget.SurveyYesNoView;

/**
 * Views of view_survey, a merge layout: inflate puts them into the SurveyView passed as parent,
 * and getRoot returns that parent.
 */
public final class ViewSurveyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurveyOpinionScaleView question1View;

  @NonNull
  public final SurveyMultipleChoiceView question2View;

  @NonNull
  public final SurveyYesNoView question3View;

  /**
   * Both question-4 views are bound and required, so bind throws if either id is missing from the
   * layout.
   */
  @NonNull
  public final SurveyOpinionScaleView question4ViewHappyCustomer;

  @NonNull
  public final SurveyShortTextView question4ViewUnhappyCustomer;

  @NonNull
  public final SurveyShortTextView question5View;

  /**
   * Looked up last, so a layout missing both this container and any question view reports the
   * question view instead.
   */
  @NonNull
  public final LinearLayout questionsContainer;

  private ViewSurveyBinding(@NonNull View rootView, @NonNull SurveyOpinionScaleView question1View,
      @NonNull SurveyMultipleChoiceView question2View, @NonNull SurveyYesNoView question3View,
      @NonNull SurveyOpinionScaleView question4ViewHappyCustomer,
      @NonNull SurveyShortTextView question4ViewUnhappyCustomer,
      @NonNull SurveyShortTextView question5View, @NonNull LinearLayout questionsContainer) {
    this.rootView = rootView;
    this.question1View = question1View;
    this.question2View = question2View;
    this.question3View = question3View;
    this.question4ViewHappyCustomer = question4ViewHappyCustomer;
    this.question4ViewUnhappyCustomer = question4ViewUnhappyCustomer;
    this.question5View = question5View;
    this.questionsContainer = questionsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejecting null here gives a clear message before the inflater or bind would touch the
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merge layout goes straight into parent, which then serves as the root.
    inflater.inflate(R.layout.view_survey, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSurveyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order is question1 through question5, then the container. That order decides
      // which id the error names when several views are absent.
      id = R.id.question1View;
      SurveyOpinionScaleView question1View = ViewBindings.findChildViewById(rootView, id);
      if (question1View == null) {
        break missingId;
      }

      id = R.id.question2View;
      SurveyMultipleChoiceView question2View = ViewBindings.findChildViewById(rootView, id);
      if (question2View == null) {
        break missingId;
      }

      id = R.id.question3View;
      SurveyYesNoView question3View = ViewBindings.findChildViewById(rootView, id);
      if (question3View == null) {
        break missingId;
      }

      id = R.id.question4ViewHappyCustomer;
      SurveyOpinionScaleView question4ViewHappyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (question4ViewHappyCustomer == null) {
        break missingId;
      }

      id = R.id.question4ViewUnhappyCustomer;
      SurveyShortTextView question4ViewUnhappyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (question4ViewUnhappyCustomer == null) {
        break missingId;
      }

      id = R.id.question5View;
      SurveyShortTextView question5View = ViewBindings.findChildViewById(rootView, id);
      if (question5View == null) {
        break missingId;
      }

      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups returned a view, which is why
      // every field can carry @NonNull.
      return new ViewSurveyBinding(rootView, question1View, question2View, question3View,
          question4ViewHappyCustomer, question4ViewUnhappyCustomer, question5View,
          questionsContainer);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
