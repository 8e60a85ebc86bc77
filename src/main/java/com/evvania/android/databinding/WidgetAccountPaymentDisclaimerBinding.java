/*
 * Binds a disclaimer layout whose root is a LinearLayout: bind casts the given view, then finds
 * the one required text view under it, throwing with that id's resource name if it is absent.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetAccountPaymentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  private WidgetAccountPaymentDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView disclaimerTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAccountPaymentDisclaimerBinding bind(@NonNull View rootView) {
    // The root doubles as contentLayout, so getRoot and contentLayout return the same object; a
    // view that is not a LinearLayout fails here with ClassCastException before any lookup.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      return new WidgetAccountPaymentDisclaimerBinding((LinearLayout) rootView, contentLayout,
          disclaimerTextView);
    }
    // Only disclaimerTextView can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
