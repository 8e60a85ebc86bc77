/*
 * Connects a ProductReviewWidget to views found under a source view: the constructor fills its
 * reviewCollapsed and reviewPager fields and sends clicks on the write-review button to
 * writeReviewButtonClicked, and unbind undoes both. The constructor runs first, and unbind may run
 * only once.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class ProductReviewWidget_ViewBinding implements Unbinder {
  private ProductReviewWidget target;

  /**
   * Holds the write-review button here rather than on the target, so unbind can still detach its
   * click listener.
   */
  private View view2131362894;

  public ProductReviewWidget_ViewBinding(final ProductReviewWidget target, View source) {
    this.target = target;

    View view;
    target.reviewCollapsed = Utils.findRequiredViewAsType(source, R.id.reviewCollapsed, "field 'reviewCollapsed'", ReviewCollapsedWidget.class);
    target.reviewPager = Utils.findRequiredViewAsType(source, R.id.reviewPager, "field 'reviewPager'", ReviewPager.class);
    view = Utils.findRequiredView(source, R.id.writeReviewButton, "method 'writeReviewButtonClicked'");
    view2131362894 = view;
    // The debouncing listener drops rapid repeat taps, and it keeps a reference to the target
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeReviewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductReviewWidget target = this.target;
    // A second call finds target already null and throws, instead of silently clearing a widget
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewCollapsed = null;
    target.reviewPager = null;

    view2131362894.setOnClickListener(null);
    view2131362894 = null;
  }
}
