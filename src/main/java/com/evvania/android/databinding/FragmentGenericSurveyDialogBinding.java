/*
 * Binds the survey dialog layout, which has a LinearLayout root and four required children. The
 * pager and progress bar are custom widget classes, so each lookup also checks that class when the
 * result is assigned. inflate builds the tree unattached and then hands it to bind. bind walks the
 * ids in a fixed order and throws naming the first one it cannot find; the binding is made only
 * when all four are present.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AnimatedProgressBar;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.NonSwipeableViewPager;

/**
 * Views of fragment_generic_survey_dialog: the question pager, its progress, the thank you page
 * and the button that moves on.
 */
public final class FragmentGenericSurveyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmationContainer;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AnimatedProgressBar progressBar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private FragmentGenericSurveyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmationContainer, @NonNull MaterialButton continueButton,
      @NonNull AnimatedProgressBar progressBar, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.confirmationContainer = confirmationContainer;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericSurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericSurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_generic_survey_dialog, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericSurveyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failed lookup breaks out here, with id left at that view's id.
    missingId: {
      // First in order: if every child is missing, the message names confirmationContainer.
      id = R.id.confirmationContainer;
      LinearLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Assigning to AnimatedProgressBar means a plain ProgressBar under this id throws
      // ClassCastException here.
      AnimatedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Likewise, the view under this id must be a NonSwipeableViewPager, or the assignment
      // throws.
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new FragmentGenericSurveyDialogBinding((LinearLayout) rootView, confirmationContainer,
          continueButton, progressBar, viewPager);
    }
    // id holds the first lookup that came back empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
