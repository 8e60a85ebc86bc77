/*
 * Binds the payment section's views by id and makes both the payment container and the empty-state
 * text call the view's onPaymentContainerClicked, so tapping the add-card prompt has the same
 * effect as tapping the row. Unbind clears every field and both click listeners.
 */
package com.evvania.android.ui.checkout.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.SkeletonView;

public class CheckoutSummaryPaymentSectionView_ViewBinding implements Unbinder {
  private CheckoutSummaryPaymentSectionView target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View paymentContainerClickView;
  private View emptyStateClickView;

  public CheckoutSummaryPaymentSectionView_ViewBinding(final CheckoutSummaryPaymentSectionView target,
      View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing, and the cast after it fails if
    // the view is of another type.
    View view = Utils.findRequiredView(source, R.id.container_payment, "field 'paymentContainer' and method 'onPaymentContainerClicked'");
    target.paymentContainer = Utils.castView(view, R.id.container_payment, "field 'paymentContainer'", SkeletonView.class);
    paymentContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentContainerClicked();
      }
    });
    // The view local is reused for the second clickable view; the first one was already stored
    // before this line overwrites it.
    view = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyStateTextView' and method 'onPaymentContainerClicked'");
    target.emptyStateTextView = Utils.castView(view, R.id.empty_state, "field 'emptyStateTextView'", TextView.class);
    emptyStateClickView = view;
    // Debounced like the container, dropping clicks that follow too soon after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentContainerClicked();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.editIconImageView = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'editIconImageView'", ImageView.class);
    target.cardTypeIconImageView = Utils.findRequiredViewAsType(source, R.id.card_type_icon, "field 'cardTypeIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckoutSummaryPaymentSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a later unbind call throw rather than repeat the clearing.
    this.target = null;

    target.paymentContainer = null;
    target.emptyStateTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.editIconImageView = null;
    target.cardTypeIconImageView = null;

    paymentContainerClickView.setOnClickListener(null);
    paymentContainerClickView = null;
    emptyStateClickView.setOnClickListener(null);
    emptyStateClickView = null;
  }
}
