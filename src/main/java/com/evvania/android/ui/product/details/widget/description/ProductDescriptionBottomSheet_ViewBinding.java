/*
 * Binds ProductDescriptionBottomSheet's two text fields to their views by resource id, and clears
 * them on unbind. A missing view, or one of the wrong type, fails at bind time with the field name
 * in the message.
 */
package com.evvania.android.ui.product.details.widget.description;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductDescriptionBottomSheet_ViewBinding implements Unbinder {
  private ProductDescriptionBottomSheet target;

  @UiThread
  public ProductDescriptionBottomSheet_ViewBinding(ProductDescriptionBottomSheet target, View source) {
    this.target = target;

    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.detailsTextView, "field 'detailsTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescriptionBottomSheet target = this.target;
    // Guards against a double unbind by dropping the target reference before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTextView = null;
    target.descriptionTextView = null;
  }
}
