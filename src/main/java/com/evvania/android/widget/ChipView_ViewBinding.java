/*
 * Binds ChipView's label field and hooks the layout's close view to onCloseClicked through a
 * debouncing click listener. The close view is kept so unbind can detach the listener; unbind runs
 * only once.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ChipView_ViewBinding implements Unbinder {
  private ChipView target;

  /**
   * Held only so unbind can remove the click listener, since the chip has no field for this view.
   */
  private View closeView;

  public ChipView_ViewBinding(ChipView target, View source) {
    this.target = target;

    View view;
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeView, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so one tap gives one
    // close callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;

    // Removing the listener also drops the anonymous listener's reference to the chip.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
