/*
 * Binds the feedback and shopping-policy text views of a cart legal disclaimer section. inflate
 * adds the layout's views to the given parent and passes that parent to bind. bind finds both text
 * views by id and either builds the binding or throws, naming the missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetCartLegalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final TextView shoppingPolicyTextView;

  private WidgetCartLegalDisclaimerBinding(@NonNull View rootView,
      @NonNull TextView feedbackTextView, @NonNull TextView shoppingPolicyTextView) {
    this.rootView = rootView;
    this.feedbackTextView = feedbackTextView;
    this.shoppingPolicyTextView = shoppingPolicyTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartLegalDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because NonNull is only an annotation; without this check, a null parent would fail
    // later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the views to it, so parent becomes the root
    // that bind searches and getRoot returns.
    inflater.inflate(R.layout.widget_cart_legal_disclaimer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCartLegalDisclaimerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Looked up first, so if both views are absent, the error names feedbackTextView.
      id = R.id.feedbackTextView;
      TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextView == null) {
        break missingId;
      }

      id = R.id.shoppingPolicyTextView;
      TextView shoppingPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingPolicyTextView == null) {
        break missingId;
      }

      return new WidgetCartLegalDisclaimerBinding(rootView, feedbackTextView, shoppingPolicyTextView);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
