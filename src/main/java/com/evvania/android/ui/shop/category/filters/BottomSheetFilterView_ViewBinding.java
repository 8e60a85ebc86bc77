/*
 * Connects BottomSheetFilterView's annotated fields to views in its inflated layout and routes
 * clicks on the styles button to onStylesButtonClicked; unbind() reverses this. Each lookup throws
 * if a required id is missing or has the wrong type, so the layout and the field types must stay
 * in step.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.RefreshProgressBar;

public class BottomSheetFilterView_ViewBinding implements Unbinder {
  private BottomSheetFilterView target;

  /**
   * Keeps the styles button view so unbind can detach its click listener after the target's fields
   * are nulled.
   */
  private View view2131362721;

  @UiThread
  public BottomSheetFilterView_ViewBinding(final BottomSheetFilterView target, View source) {
    this.target = target;

    View view;
    target.refreshProgressBar = Utils.findRequiredViewAsType(source, R.id.refresh_progress_bar, "field 'refreshProgressBar'", RefreshProgressBar.class);
    view = Utils.findRequiredView(source, R.id.style_button, "field 'stylesButton' and method 'onStylesButtonClicked'");
    target.stylesButton = Utils.castView(view, R.id.style_button, "field 'stylesButton'", ActionButton.class);
    view2131362721 = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a double
    // tap does not send onDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStylesButtonClicked();
      }
    });
    target.filterItemsView = Utils.findRequiredViewAsType(source, R.id.filter_items_view, "field 'filterItemsView'", FilterItemsView.class);
    target.filterAttributesView = Utils.findRequiredViewAsType(source, R.id.filter_attributes_view, "field 'filterAttributesView'", FilterAttributesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFilterView target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshProgressBar = null;
    target.stylesButton = null;
    target.filterItemsView = null;
    target.filterAttributesView = null;

    view2131362721.setOnClickListener(null);
    view2131362721 = null;
  }
}
