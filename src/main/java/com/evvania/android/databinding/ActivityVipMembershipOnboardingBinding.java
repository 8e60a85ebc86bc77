/*
 * Holds typed references to the views of the VIP membership onboarding layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind resolves each required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. All fields are final and set once in
 * the private constructor, and the layout root doubles as the manage-membership container.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;

public final class ActivityVipMembershipOnboardingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: the root carries this id, so bind reuses it instead of searching.
   */
  @NonNull
  public final LinearLayout manageMembershipContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView storeCreditInfoTextView;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final CheckBox termsAndConditionsCheckBox;

  private ActivityVipMembershipOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton getStartedButton, @NonNull ImageView imageView,
      @NonNull LinearLayout manageMembershipContainer, @NonNull ScrollView scrollView,
      @NonNull TextView storeCreditInfoTextView, @NonNull MaterialButton subscribeButton,
      @NonNull CheckBox termsAndConditionsCheckBox) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.imageView = imageView;
    this.manageMembershipContainer = manageMembershipContainer;
    this.scrollView = scrollView;
    this.storeCreditInfoTextView = storeCreditInfoTextView;
    this.subscribeButton = subscribeButton;
    this.termsAndConditionsCheckBox = termsAndConditionsCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMembershipOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMembershipOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // returns the new root rather than the parent. The root is added by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_membership_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMembershipOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id pointing at the absent
    // view. For example, if imageView is missing, getStartedButton was already found and id equals
    // R.id.imageView when the exception is built.
    missingId: {
      id = R.id.getStartedButton;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, and id is left untouched, so a later
      // failure still reports the right id.
      LinearLayout manageMembershipContainer = (LinearLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeCreditInfoTextView;
      TextView storeCreditInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeCreditInfoTextView == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCheckBox;
      CheckBox termsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCheckBox == null) {
        break missingId;
      }

      return new ActivityVipMembershipOnboardingBinding((LinearLayout) rootView, getStartedButton,
          imageView, manageMembershipContainer, scrollView, storeCreditInfoTextView,
          subscribeButton, termsAndConditionsCheckBox);
    }
    // getResourceName gives the package-qualified name in package:type/entry form, so the message
    // says which layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
