/*
 * Binds a LinearLayout root to one MaterialButton and three numbered steps, each with its own
 * LinearLayout, title TextView, description TextView and AspectRatioImageView. bind fetches
 * thirteen children by id in a fixed order and stops at the first one it cannot find, throwing
 * with that view's resource name. Only when all are found does it build the binding. The root is
 * also exposed as contentLayout, so callers can reach it either way.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AspectRatioImageView;
import com.evvania.android.widget.MaterialButton;

public final class WidgetEliteOnboardingHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * step1, step2 and step3 are found by their own ids like any other child. The number in each
   * name is the only thing tying a step layout to the title, description and image fields with the
   * same number.
   */
  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final TextView step1DescriptionTextView;

  @NonNull
  public final AspectRatioImageView step1ImageView;

  @NonNull
  public final TextView step1TitleTextView;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final AspectRatioImageView step2ImageView;

  @NonNull
  public final TextView step2TitleTextView;

  @NonNull
  public final LinearLayout step3;

  @NonNull
  public final TextView step3DescriptionTextView;

  @NonNull
  public final AspectRatioImageView step3ImageView;

  @NonNull
  public final TextView step3TitleTextView;

  /**
   * Every parameter is stored unchanged. The constructor is private, so bind, which has already
   * null-checked each child, is the only caller.
   */
  private WidgetEliteOnboardingHowItWorksBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout step1, @NonNull TextView step1DescriptionTextView,
      @NonNull AspectRatioImageView step1ImageView, @NonNull TextView step1TitleTextView,
      @NonNull LinearLayout step2, @NonNull TextView step2DescriptionTextView,
      @NonNull AspectRatioImageView step2ImageView, @NonNull TextView step2TitleTextView,
      @NonNull LinearLayout step3, @NonNull TextView step3DescriptionTextView,
      @NonNull AspectRatioImageView step3ImageView, @NonNull TextView step3TitleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.step1 = step1;
    this.step1DescriptionTextView = step1DescriptionTextView;
    this.step1ImageView = step1ImageView;
    this.step1TitleTextView = step1TitleTextView;
    this.step2 = step2;
    this.step2DescriptionTextView = step2DescriptionTextView;
    this.step2ImageView = step2ImageView;
    this.step2TitleTextView = step2TitleTextView;
    this.step3 = step3;
    this.step3DescriptionTextView = step3DescriptionTextView;
    this.step3ImageView = step3ImageView;
    this.step3TitleTextView = step3TitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEliteOnboardingHowItWorksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // button is the first lookup, so a layout lacking it reports button even if every step view
      // is also missing.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type shows up only once button has been
      // found. A root that lacks button throws the missing-view NullPointerException first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Steps are checked group by group in number order: layout, description, image, then title.
      // Within a group, a missing layout is reported before its description, image or title views.
      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1DescriptionTextView;
      TextView step1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step1ImageView;
      AspectRatioImageView step1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step1ImageView == null) {
        break missingId;
      }

      id = R.id.step1TitleTextView;
      TextView step1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1TitleTextView == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2DescriptionTextView;
      TextView step2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step2ImageView;
      AspectRatioImageView step2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step2ImageView == null) {
        break missingId;
      }

      id = R.id.step2TitleTextView;
      TextView step2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2TitleTextView == null) {
        break missingId;
      }

      id = R.id.step3;
      LinearLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3DescriptionTextView;
      TextView step3DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step3DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step3ImageView;
      AspectRatioImageView step3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step3ImageView == null) {
        break missingId;
      }

      id = R.id.step3TitleTextView;
      TextView step3TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step3TitleTextView == null) {
        break missingId;
      }

      // All thirteen children are non-null here. The root is cast once more to match the
      // constructor's LinearLayout parameter.
      return new WidgetEliteOnboardingHowItWorksBinding((LinearLayout) rootView, button,
          contentLayout, step1, step1DescriptionTextView, step1ImageView, step1TitleTextView, step2,
          step2DescriptionTextView, step2ImageView, step2TitleTextView, step3,
          step3DescriptionTextView, step3ImageView, step3TitleTextView);
    }
    // id still holds whichever lookup failed, so getResourceName yields that view's
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
