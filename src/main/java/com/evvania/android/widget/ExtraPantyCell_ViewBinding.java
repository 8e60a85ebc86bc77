/*
 * Connects an ExtraPantyCell to its thumbnail, radio button, label and two price views found under
 * a source view, and clears all five on unbind. Each lookup checks that the view exists and has
 * the expected type, so a layout missing any of them makes the constructor throw.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ExtraPantyCell_ViewBinding implements Unbinder {
  private ExtraPantyCell target;

  @UiThread
  public ExtraPantyCell_ViewBinding(ExtraPantyCell target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'imageView'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view, "field 'labelTextView'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view_discount, "field 'discountedPriceTextView'", TextView.class);
    target.fullPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'fullPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraPantyCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields again.
    this.target = null;

    target.imageView = null;
    target.radioButton = null;
    target.labelTextView = null;
    target.discountedPriceTextView = null;
    target.fullPriceTextView = null;
  }
}
