/*
 * Binds the fit step: a label, a FitRatingWidget, a RadioGroup and three options, namely runs
 * small, true to size and runs large. Each option has its own RadioButton and TextView label.
 * inflate puts the step's layout into the given parent and binds against that parent, which then
 * serves as the root. bind resolves all nine children by id in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. No instance is built unless every
 * lookup succeeds.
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
import com.evvania.android.widget.FitRatingWidget;

import java.util.Objects;

public final class WidgetReviewPage3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fitLabel;

  @NonNull
  public final RadioGroup fitRadioGroup;

  @NonNull
  public final FitRatingWidget fitRatingView;

  /**
   * Each option pairs a TextView label, like this one, with a separate RadioButton. The binding
   * holds both but links them in no way, so any click or checked-state connection between them has
   * to be made by the caller.
   */
  @NonNull
  public final TextView runsLargeLabel;

  @NonNull
  public final RadioButton runsLargeRadioButton;

  @NonNull
  public final TextView runsSmallLabel;

  @NonNull
  public final RadioButton runsSmallRadioButton;

  @NonNull
  public final TextView trueToSizeLabel;

  @NonNull
  public final RadioButton trueToSizeRadioButton;

  private WidgetReviewPage3Binding(@NonNull View rootView, @NonNull TextView fitLabel,
      @NonNull RadioGroup fitRadioGroup, @NonNull FitRatingWidget fitRatingView,
      @NonNull TextView runsLargeLabel, @NonNull RadioButton runsLargeRadioButton,
      @NonNull TextView runsSmallLabel, @NonNull RadioButton runsSmallRadioButton,
      @NonNull TextView trueToSizeLabel, @NonNull RadioButton trueToSizeRadioButton) {
    this.rootView = rootView;
    this.fitLabel = fitLabel;
    this.fitRadioGroup = fitRadioGroup;
    this.fitRatingView = fitRatingView;
    this.runsLargeLabel = runsLargeLabel;
    this.runsLargeRadioButton = runsLargeRadioButton;
    this.runsSmallLabel = runsSmallLabel;
    this.runsSmallRadioButton = runsSmallRadioButton;
    this.trueToSizeLabel = trueToSizeLabel;
    this.trueToSizeRadioButton = trueToSizeRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewPage3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, with a NullPointerException whose
    // message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_review_page3, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewPage3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids. If both trueToSizeLabel and
      // fitRadioGroup are missing, the exception names fitRadioGroup because it is tried second.
      id = R.id.fitLabel;
      TextView fitLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitLabel == null) {
        break missingId;
      }

      id = R.id.fitRadioGroup;
      RadioGroup fitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fitRadioGroup == null) {
        break missingId;
      }

      id = R.id.fitRatingView;
      FitRatingWidget fitRatingView = ViewBindings.findChildViewById(rootView, id);
      if (fitRatingView == null) {
        break missingId;
      }

      id = R.id.runsLargeLabel;
      TextView runsLargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsLargeLabel == null) {
        break missingId;
      }

      id = R.id.runsLargeRadioButton;
      RadioButton runsLargeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (runsLargeRadioButton == null) {
        break missingId;
      }

      id = R.id.runsSmallLabel;
      TextView runsSmallLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsSmallLabel == null) {
        break missingId;
      }

      id = R.id.runsSmallRadioButton;
      RadioButton runsSmallRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (runsSmallRadioButton == null) {
        break missingId;
      }

      id = R.id.trueToSizeLabel;
      TextView trueToSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (trueToSizeLabel == null) {
        break missingId;
      }

      id = R.id.trueToSizeRadioButton;
      RadioButton trueToSizeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (trueToSizeRadioButton == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned views, so every public field is
      // set and the @NonNull marks hold.
      return new WidgetReviewPage3Binding(rootView, fitLabel, fitRadioGroup, fitRatingView,
          runsLargeLabel, runsLargeRadioButton, runsSmallLabel, runsSmallRadioButton,
          trueToSizeLabel, trueToSizeRadioButton);
    }
    // id here is the last value assigned before the break, which is exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
