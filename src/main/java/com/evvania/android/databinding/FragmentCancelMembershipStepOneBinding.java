/*
 * Binds the fragment_cancel_membership_step_one layout, whose ScrollView root holds two buttons,
 * an image, a survey radio group, several text views and a reward points widget. inflate inflates
 * the layout and passes the root to bind. bind resolves ten children one by one and only then
 * constructs the binding, so a caller gets either every reference set or an exception. Callers
 * reach the views through the public final fields and the root through getRoot().
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.RewardPointsWidget;

public final class FragmentCancelMembershipStepOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton abandonUnsubscriptionButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView giftPerkImageView;

  @NonNull
  public final TextView membershipIncentiveDescriptionTextView;

  @NonNull
  public final TextView membershipIncentiveTitleTextView;

  @NonNull
  public final RewardPointsWidget rewardPointsWidget;

  @NonNull
  public final TextView surveyDescriptionTextView;

  @NonNull
  public final RadioGroup surveyRadioGroup;

  @NonNull
  public final TextView surveyTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private and reached only from bind, which has already checked every
   * argument for null, so the NonNull marks on the fields hold for any instance.
   */
  private FragmentCancelMembershipStepOneBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton abandonUnsubscriptionButton, @NonNull MaterialButton continueButton,
      @NonNull ImageView giftPerkImageView, @NonNull TextView membershipIncentiveDescriptionTextView,
      @NonNull TextView membershipIncentiveTitleTextView,
      @NonNull RewardPointsWidget rewardPointsWidget,
      @NonNull TextView surveyDescriptionTextView, @NonNull RadioGroup surveyRadioGroup,
      @NonNull TextView surveyTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.abandonUnsubscriptionButton = abandonUnsubscriptionButton;
    this.continueButton = continueButton;
    this.giftPerkImageView = giftPerkImageView;
    this.membershipIncentiveDescriptionTextView = membershipIncentiveDescriptionTextView;
    this.membershipIncentiveTitleTextView = membershipIncentiveTitleTextView;
    this.rewardPointsWidget = rewardPointsWidget;
    this.surveyDescriptionTextView = surveyDescriptionTextView;
    this.surveyRadioGroup = surveyRadioGroup;
    this.surveyTitleTextView = surveyTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelMembershipStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_membership_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelMembershipStepOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing the result, so at a break id names the view that
    // failed. For example, with abandonUnsubscriptionButton present but continueButton missing,
    // the error names continueButton and no later lookup runs.
    missingId: {
      id = R.id.abandonUnsubscriptionButton;
      MaterialButton abandonUnsubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (abandonUnsubscriptionButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.giftPerkImageView;
      ImageView giftPerkImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftPerkImageView == null) {
        break missingId;
      }

      id = R.id.membershipIncentiveDescriptionTextView;
      TextView membershipIncentiveDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (membershipIncentiveDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.membershipIncentiveTitleTextView;
      TextView membershipIncentiveTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (membershipIncentiveTitleTextView == null) {
        break missingId;
      }

      id = R.id.rewardPointsWidget;
      // The lookup's result is cast to the declared type on assignment. A view with this ID but a
      // different class therefore throws ClassCastException instead of taking the missing-view
      // path.
      RewardPointsWidget rewardPointsWidget = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsWidget == null) {
        break missingId;
      }

      id = R.id.surveyDescriptionTextView;
      TextView surveyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.surveyRadioGroup;
      RadioGroup surveyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (surveyRadioGroup == null) {
        break missingId;
      }

      id = R.id.surveyTitleTextView;
      TextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all ten lookups succeed.
      return new FragmentCancelMembershipStepOneBinding((ScrollView) rootView,
          abandonUnsubscriptionButton, continueButton, giftPerkImageView,
          membershipIncentiveDescriptionTextView, membershipIncentiveTitleTextView,
          rewardPointsWidget, surveyDescriptionTextView, surveyRadioGroup, surveyTitleTextView,
          titleTextView);
    }
    // This line is reached only through a break, so id is always one of the ten IDs looked up
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
