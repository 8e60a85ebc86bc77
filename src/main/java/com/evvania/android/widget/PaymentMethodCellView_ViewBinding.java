/*
 * Binds PaymentMethodCellView's four view fields and routes clicks on content_view to
 * onCellClicked through a DebouncingOnClickListener, which drops rapid repeat clicks. The clicked
 * view is also kept in contentViewClickSource so unbind() can remove its listener after nulling
 * the fields; a second unbind() throws IllegalStateException.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class PaymentMethodCellView_ViewBinding implements Unbinder {
  private PaymentMethodCellView target;

  /**
   * Held apart from target.contentView, which unbind() nulls first, so the listener can still be
   * removed.
   */
  private View contentViewClickSource;

  @UiThread
  public PaymentMethodCellView_ViewBinding(PaymentMethodCellView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onCellClicked'");
    target.contentView = view;
    contentViewClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target passed to the constructor rather than this.target, so clicks keep
        // reaching the row until unbind removes the listener.
        target.onCellClicked();
      }
    });
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.expiredLabel = Utils.findRequiredViewAsType(source, R.id.expired_label, "field 'expiredLabel'", TextView.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu, "field 'menuButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodCellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.radioButton = null;
    target.expiredLabel = null;
    target.menuButton = null;

    contentViewClickSource.setOnClickListener(null);
    contentViewClickSource = null;
  }
}
