/*
 * Binds four views of the collection survey dialog layout into the fragment's fields, and clears
 * them again. The constructor looks up each view under the given source view. It fails at once if
 * a view is missing or of the wrong class. unbind may then run only once, because a second call
 * finds no target and throws.
 */
package com.evvania.android.ui.survey.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.NonSwipeableViewPager;
import com.evvania.android.widget.SimpleProgressBar;

public class CollectionSurveyDialogFragment_ViewBinding implements Unbinder {
  private CollectionSurveyDialogFragment target;

  public CollectionSurveyDialogFragment_ViewBinding(CollectionSurveyDialogFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.survey_view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.survey_progress_bar, "field 'progressBar'", SimpleProgressBar.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", ActionButton.class);
    target.confirmationContainer = Utils.findRequiredView(source, R.id.confirmation_layout, "field 'confirmationContainer'");
  }

  @Override
  public void unbind() {
    CollectionSurveyDialogFragment target = this.target;
    // A null target means unbind already ran, so a double unbind throws instead of quietly nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.progressBar = null;
    target.continueButton = null;
    target.confirmationContainer = null;
  }
}
