/*
 * Attaches a debounced click listener to the OK button that calls onOKButtonClicked, and removes
 * that listener on unbind.
 */
package com.evvania.android.ui.account.membership.unsubscription.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class UnsubscriptionConfirmationView_ViewBinding implements Unbinder {
  private UnsubscriptionConfirmationView target;

  private View okButtonView;

  public UnsubscriptionConfirmationView_ViewBinding(final UnsubscriptionConfirmationView target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if okButton is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOKButtonClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw. The button reference is kept only so
    // that its listener can be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
