/*
 * Binds the address section's title, description, edit icon, container and empty-state text by id,
 * and routes taps on the container to the view's click method; unbind clears all of it.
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

public class CheckoutSummaryAddressSectionView_ViewBinding implements Unbinder {
  private CheckoutSummaryAddressSectionView target;

  /**
   * Kept only so unbind can remove the click listener from the container.
   */
  private View addressContainerView;

  public CheckoutSummaryAddressSectionView_ViewBinding(final CheckoutSummaryAddressSectionView target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.editIconImageView = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'editIconImageView'", ImageView.class);
    // One lookup serves both the field and the click handler, then is cast to SkeletonView; the
    // cast fails at bind time if the view has another type.
    View view = Utils.findRequiredView(source, R.id.container_address, "field 'addressContainer' and method 'onAddressContainerClicked'");
    target.addressContainer = Utils.castView(view, R.id.container_address, "field 'addressContainer'", SkeletonView.class);
    addressContainerView = view;
    // The debouncing listener drops clicks that come too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressContainerClicked();
      }
    });
    target.emptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutSummaryAddressSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.editIconImageView = null;
    target.addressContainer = null;
    target.emptyStateTextView = null;

    addressContainerView.setOnClickListener(null);
    addressContainerView = null;
  }
}
