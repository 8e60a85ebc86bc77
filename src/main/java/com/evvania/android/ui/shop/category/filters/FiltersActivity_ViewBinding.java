/*
 * Looks up the required FilterView by id when it is constructed and stores it in the activity's
 * field. unbind clears that field and throws if called twice.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
  }
}
