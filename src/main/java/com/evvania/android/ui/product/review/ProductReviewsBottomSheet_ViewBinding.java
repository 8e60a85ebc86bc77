/*
 * Pulls the progress bar, reviews list and title text out of the view given as source and stores
 * them in a ProductReviewsBottomSheet's fields; unbind nulls all three and refuses a second call.
 */
package com.evvania.android.ui.product.review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductReviewsBottomSheet_ViewBinding implements Unbinder {
  private ProductReviewsBottomSheet target;

  @UiThread
  public ProductReviewsBottomSheet_ViewBinding(ProductReviewsBottomSheet target, View source) {
    this.target = target;

    // All three ids must exist under source with matching classes, or the constructor fails on the
    // first missing one.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewsBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.titleTextView = null;
  }
}
