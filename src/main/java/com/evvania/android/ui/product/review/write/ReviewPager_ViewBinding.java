/*
 * Connects a ReviewPager to its ViewPager, page indicator and cancel and submit buttons under a
 * source view. Clicks go to onReviewCanceled and onSubmitReview. unbind nulls the four fields and
 * detaches both listeners, and throws if the bindings were already cleared.
 */
package com.evvania.android.ui.product.review.write;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.gallery.PageIndicator;

public class ReviewPager_ViewBinding implements Unbinder {
  private ReviewPager target;

  /**
   * These two fields keep the cancel and submit buttons only so unbind can remove their click
   * listeners after the target's fields are nulled.
   */
  private View view2131361952;
  private View view2131362725;

  public ReviewPager_ViewBinding(final ReviewPager target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    // One lookup serves both the cancelButton field, through castView, and the click handler, so a
    // missing id fails here before any listener is set.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onReviewCanceled'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewCanceled();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitReview'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view2131362725 = view;
    // The debouncing listener drops rapid repeat taps, so one tap cannot submit the same review
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitReview();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
    target.cancelButton = null;
    target.submitButton = null;

    // The listeners are removed through the fields held here, because the target's button fields
    // were nulled above.
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131362725.setOnClickListener(null);
    view2131362725 = null;
  }
}
