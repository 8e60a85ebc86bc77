/*
 * Binds the size guide bottom sheet's tab strip and pager from an inflated view, and clears both
 * references again on unbind.
 */
package com.evvania.android.ui.product.sizeguide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public class SizeGuideBottomSheet_ViewBinding implements Unbinder {
  private SizeGuideBottomSheet target;

  public SizeGuideBottomSheet_ViewBinding(SizeGuideBottomSheet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from source or the view has another
    // type, so the layout must contain both views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BottomSheetViewPager.class);
  }

  @Override
  public void unbind() {
    SizeGuideBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
