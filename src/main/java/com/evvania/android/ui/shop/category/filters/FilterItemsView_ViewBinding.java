/*
 * Binds FilterItemsView's recycler and clear-filters button fields and forwards debounced clicks
 * on that button to onClearFiltersButtonClicked; unbind() nulls the fields and removes the click
 * listener.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class FilterItemsView_ViewBinding implements Unbinder {
  private FilterItemsView target;

  /**
   * Keeps the clear-filters button so unbind can detach its click listener after the target's
   * fields are nulled.
   */
  private View view2131361997;

  @UiThread
  public FilterItemsView_ViewBinding(final FilterItemsView target, View source) {
    this.target = target;

    View view;
    target.filtersRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'filtersRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_filters_button, "field 'clearFiltersButton' and method 'onClearFiltersButtonClicked'");
    target.clearFiltersButton = Utils.castView(view, R.id.clear_filters_button, "field 'clearFiltersButton'", ActionButton.class);
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFiltersButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemsView target = this.target;
    // The target is nulled first, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtersRecyclerView = null;
    target.clearFiltersButton = null;

    view2131361997.setOnClickListener(null);
    view2131361997 = null;
  }
}
