/*
 * Binds CategoryActivity's promo bar and filter button by id, on top of the base activity's
 * bindings, and clears them again on unbind.
 */
package com.evvania.android.ui.shop.category;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;
import com.evvania.android.ui.shop.category.filters.FilterButton;
import com.evvania.android.widget.promobar.PromoBarWidget;

public class CategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CategoryActivity target;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    // The base class binds its own fields first; unbind runs in reverse order, clearing this
    // class's fields before calling super.unbind.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // field name appears in that error.
    target.promoBarWidget = Utils.findRequiredViewAsType(source, R.id.promo_bar_widget, "field 'promoBarWidget'", PromoBarWidget.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", FilterButton.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // Nulling target first means unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoBarWidget = null;
    target.filterButton = null;

    super.unbind();
  }
}
