/*
 * Binds the image view and progress bar of a ProductSlideView by resource id and nulls them on
 * unbind. A second unbind throws because the target is gone.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductSlideView_ViewBinding implements Unbinder {
  private ProductSlideView target;

  public ProductSlideView_ViewBinding(ProductSlideView target, View source) {
    this.target = target;

    // Requires the view at this id to be an AspectRatioImageView, otherwise the lookup fails
    // naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", AspectRatioImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProductSlideView target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
