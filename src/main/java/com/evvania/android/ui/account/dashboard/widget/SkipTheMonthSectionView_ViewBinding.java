/*
 * Connects SkipTheMonthSectionView's three view fields to children of a source view by id. Each
 * lookup throws if the view is missing or has the wrong type. Clicks on the button go through a
 * debouncing listener to skipTheMonthButtonClick. unbind undoes this by clearing the fields and
 * the button's listener, and it can run only once.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class SkipTheMonthSectionView_ViewBinding implements Unbinder {
  private SkipTheMonthSectionView target;

  /**
   * Holds the button so that unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View view2131362672;

  @UiThread
  public SkipTheMonthSectionView_ViewBinding(SkipTheMonthSectionView target, View source) {
    this.target = target;

    View view;
    target.skipTheMonthLabel = Utils.findRequiredViewAsType(source, R.id.skipTheMonthLabel, "field 'skipTheMonthLabel'", TextView.class);
    // One lookup serves both as the field value and as the click source, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.skipTheMonthButton, "field 'skipTheMonthButton' and method 'skipTheMonthButtonClick'");
    target.skipTheMonthButton = Utils.castView(view, R.id.skipTheMonthButton, "field 'skipTheMonthButton'", ActionButton.class);
    view2131362672 = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // calling the view's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipTheMonthButtonClick();
      }
    });
    target.skipTheMonthDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.skipTheMonthDescriptionTextView, "field 'skipTheMonthDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipTheMonthSectionView target = this.target;
    // The first call nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTheMonthLabel = null;
    target.skipTheMonthButton = null;
    target.skipTheMonthDescriptionTextView = null;

    view2131362672.setOnClickListener(null);
    view2131362672 = null;
  }
}
