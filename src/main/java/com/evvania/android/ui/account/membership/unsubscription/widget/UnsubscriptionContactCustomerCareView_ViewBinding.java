/*
 * Looks up both contact buttons in the inflated layout, stores them in the view's fields, and
 * attaches debounced click listeners that call the matching handlers. unbind reverses all of this.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class UnsubscriptionContactCustomerCareView_ViewBinding implements Unbinder {
  private UnsubscriptionContactCustomerCareView target;

  private View messengerButtonView;

  private View dialButtonView;

  public UnsubscriptionContactCustomerCareView_ViewBinding(
      final UnsubscriptionContactCustomerCareView target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and it fails with this
    // description if the id is absent.
    view = Utils.findRequiredView(source, R.id.messengerButton, "field 'messengerButton' and method 'onMessengerButtonClicked'");
    // castView fails if the view found is not an ActionButton.
    target.messengerButton = Utils.castView(view, R.id.messengerButton, "field 'messengerButton'", ActionButton.class);
    // The raw view is kept here so that unbind can remove its listener even after the target's
    // field is cleared.
    messengerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessengerButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialButton, "field 'dialButton' and method 'onDialButtonClicked'");
    target.dialButton = Utils.castView(view, R.id.dialButton, "field 'dialButton'", ActionButton.class);
    dialButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled; a second
    // unbind throws.
    UnsubscriptionContactCustomerCareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messengerButton = null;
    target.dialButton = null;

    messengerButtonView.setOnClickListener(null);
    messengerButtonView = null;
    dialButtonView.setOnClickListener(null);
    dialButtonView = null;
  }
}
