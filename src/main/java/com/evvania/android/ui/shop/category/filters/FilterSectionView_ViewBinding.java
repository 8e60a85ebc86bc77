/*
 * Binds FilterSectionView's title, arrow icon and active-filter chip by id and type and clears
 * them on unbind.
 */
package com.evvania.android.ui.shop.category.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ChipView;

public class FilterSectionView_ViewBinding implements Unbinder {
  private FilterSectionView target;

  @UiThread
  public FilterSectionView_ViewBinding(FilterSectionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.activeFilterChipView = Utils.findRequiredViewAsType(source, R.id.activeFilterChipView, "field 'activeFilterChipView'", ChipView.class);
  }

  @Override
  public void unbind() {
    FilterSectionView target = this.target;
    // This guard lets unbind run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.iconImageView = null;
    target.activeFilterChipView = null;
  }
}
