/*
 * Binds the recommendation step: a label, a RadioGroup and its yes and no RadioButtons. inflate
 * attaches the step's layout to the supplied parent and binds against that parent, so getRoot
 * returns the parent itself rather than a new view. bind finds each child by id and throws a
 * NullPointerException that names the first one absent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

public final class WidgetReviewPage2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton noRadioButton;

  /**
   * This field is looked up with the same R.id.recommendLabel constant that the review row binding
   * uses, so both layouts share that id.
   */
  @NonNull
  public final TextView recommendLabel;

  @NonNull
  public final RadioGroup recommendationRadioGroup;

  @NonNull
  public final RadioButton yesRadioButton;

  private WidgetReviewPage2Binding(@NonNull View rootView, @NonNull RadioButton noRadioButton,
      @NonNull TextView recommendLabel, @NonNull RadioGroup recommendationRadioGroup,
      @NonNull RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.noRadioButton = noRadioButton;
    this.recommendLabel = recommendLabel;
    this.recommendationRadioGroup = recommendationRadioGroup;
    this.yesRadioButton = yesRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewPage2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why the next line binds
    // parent instead of a returned view. Calling inflate twice on the same parent adds the views
    // twice.
    inflater.inflate(R.layout.widget_review_page2, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewPage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order no button, label, group, yes button. The radio buttons are
      // searched for in rootView's subtree, not through the group.
      id = R.id.noRadioButton;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = R.id.recommendLabel;
      TextView recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }

      id = R.id.recommendationRadioGroup;
      RadioGroup recommendationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendationRadioGroup == null) {
        break missingId;
      }

      id = R.id.yesRadioButton;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      return new WidgetReviewPage2Binding(rootView, noRadioButton, recommendLabel,
          recommendationRadioGroup, yesRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
