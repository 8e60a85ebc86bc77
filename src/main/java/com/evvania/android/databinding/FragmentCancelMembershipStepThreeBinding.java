/*
 * Binds the fragment_cancel_membership_step_three layout: a ScrollView root with a cancel button,
 * a disclaimer check box, a loss label and a perks widget. inflate builds the tree and calls bind.
 * bind fetches the four children in order and either returns a fully populated binding or throws,
 * naming the first absent ID.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionPerksWidget;
import com.evvania.android.widget.MaterialButton;

public final class FragmentCancelMembershipStepThreeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton cancelMembershipButton;

  @NonNull
  public final CheckBox disclaimerCheckBox;

  @NonNull
  public final TextView membershipLossLabel;

  @NonNull
  public final UnsubscriptionPerksWidget perksWidget;

  /**
   * Arguments arrive already checked by bind, so every field is non-null for the life of the
   * object.
   */
  private FragmentCancelMembershipStepThreeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton cancelMembershipButton, @NonNull CheckBox disclaimerCheckBox,
      @NonNull TextView membershipLossLabel, @NonNull UnsubscriptionPerksWidget perksWidget) {
    this.rootView = rootView;
    this.cancelMembershipButton = cancelMembershipButton;
    this.disclaimerCheckBox = disclaimerCheckBox;
    this.membershipLossLabel = membershipLossLabel;
    this.perksWidget = perksWidget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelMembershipStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_cancel_membership_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelMembershipStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelMembershipButton, disclaimerCheckBox, membershipLossLabel,
    // perksWidget. If the last two are both missing, the message names only membershipLossLabel.
    missingId: {
      id = R.id.cancelMembershipButton;
      MaterialButton cancelMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelMembershipButton == null) {
        break missingId;
      }

      id = R.id.disclaimerCheckBox;
      CheckBox disclaimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheckBox == null) {
        break missingId;
      }

      id = R.id.membershipLossLabel;
      TextView membershipLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (membershipLossLabel == null) {
        break missingId;
      }

      id = R.id.perksWidget;
      // A view with this ID but a different class than UnsubscriptionPerksWidget throws
      // ClassCastException at this assignment rather than taking the null path.
      UnsubscriptionPerksWidget perksWidget = ViewBindings.findChildViewById(rootView, id);
      if (perksWidget == null) {
        break missingId;
      }

      return new FragmentCancelMembershipStepThreeBinding((ScrollView) rootView,
          cancelMembershipButton, disclaimerCheckBox, membershipLossLabel, perksWidget);
    }
    // id holds whichever of the four IDs failed last, which is the first missing one in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
