/*
 * Fills FilterView's four bound fields from the source view by id, with each view required and
 * checked against its declared type. It routes clicks on the two buttons to the view's handlers.
 * unbind reverses this: it clears the fields, detaches both click listeners and throws if called a
 * second time.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View showStylesButtonView;

  private View clearFiltersButtonView;

  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filters_container, "field 'filtersContainer'", LinearLayout.class);
    target.refreshProgressBar = Utils.findRequiredViewAsType(source, R.id.refresh_progress_layout, "field 'refreshProgressBar'", RefreshProgressBar.class);
    view = Utils.findRequiredView(source, R.id.showStylesButton, "field 'showStylesButton' and method 'onShowStylesButtonClicked'");
    target.showStylesButton = Utils.castView(view, R.id.showStylesButton, "field 'showStylesButton'", ActionButton.class);
    showStylesButtonView = view;
    // A debouncing listener ignores a click that comes right after another one, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowStylesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFiltersButton, "field 'clearFiltersButton' and method 'onClearFiltersButtonClicked'");
    target.clearFiltersButton = Utils.castView(view, R.id.clearFiltersButton, "field 'clearFiltersButton'", Button.class);
    clearFiltersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFiltersButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtersContainer = null;
    target.refreshProgressBar = null;
    target.showStylesButton = null;
    target.clearFiltersButton = null;

    showStylesButtonView.setOnClickListener(null);
    showStylesButtonView = null;
    clearFiltersButtonView.setOnClickListener(null);
    clearFiltersButtonView = null;
  }
}
