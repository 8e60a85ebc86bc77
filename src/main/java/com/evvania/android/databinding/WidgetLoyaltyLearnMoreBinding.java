package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * Views of the loyalty learn-more card: its two links.
 */
public final class WidgetLoyaltyLearnMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView learnMoreAboutTheProgramTextView;

  @NonNull
  public final TextView termsAndConditionsTextView;

  private WidgetLoyaltyLearnMoreBinding(@NonNull View rootView,
      @NonNull TextView learnMoreAboutTheProgramTextView,
      @NonNull TextView termsAndConditionsTextView) {
    this.rootView = rootView;
    this.learnMoreAboutTheProgramTextView = learnMoreAboutTheProgramTextView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, and parent is
   * what gets bound and what getRoot returns.
   */
  @NonNull
  public static WidgetLoyaltyLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_loyalty_learn_more, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLoyaltyLearnMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.learnMoreAboutTheProgramTextView;
      TextView learnMoreAboutTheProgramTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreAboutTheProgramTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      return new WidgetLoyaltyLearnMoreBinding(rootView, learnMoreAboutTheProgramTextView,
          termsAndConditionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
